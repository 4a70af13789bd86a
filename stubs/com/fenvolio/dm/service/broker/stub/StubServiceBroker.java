/*
 * STAND-IN: the message router with a service broker behind it, for the example and the tests.
 * Neither server is part of this library. It answers service availability requests from its own
 * table, added with addService, as the broker would.
 */
package com.fenvolio.dm.service.broker.stub;

import com.fenvolio.dm.marshaller.impl.java.JavaMarshaller;
import com.fenvolio.dm.router.api.Message;
import com.fenvolio.dm.router.api.MessageRouterClient;
import com.fenvolio.dm.service.broker.client.model.ObjectFactory;
import com.fenvolio.dm.service.broker.client.model.Service;
import com.fenvolio.dm.service.broker.client.model.ServiceAvailabilityResponse;
import com.fenvolio.dm.service.broker.marshallers.Constants;
import com.fenvolio.dm.smr.common.util.ParserUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StubServiceBroker implements MessageRouterClient
{
    private final String brokerUid;

    /** Service type to the composite entity id of the server offering it. */
    private final Map entityIds = new HashMap();

    /** Service type to the entities it is permitted for; empty when open to anyone. */
    private final Map permittedEntities = new HashMap();

    private final JavaMarshaller responseMarshaller = new JavaMarshaller(null);

    public StubServiceBroker (String brokerUid)
    {
        this.brokerUid = brokerUid;
        responseMarshaller.registerMapping(ServiceAvailabilityResponse.NAME, ServiceAvailabilityResponse.class);
    }

    public void addService (String type, String entityId, String... permitted)
    {
        entityIds.put(type, entityId);
        permittedEntities.put(type, new HashSet(Arrays.asList(permitted)));
    }

    public Message create ()
    {
        return new StubMessage();
    }

    public Message sendAndReceive (Message message, long timeout)
    {
        StubMessage request = (StubMessage)message;
        if (!brokerUid.equals(new String(ParserUtils.getUid(request.destinations))))
        {
            throw new IllegalStateException("No reply from " + request.destinations + " within " + timeout + " ms");
        }
        Map body = (Map)((Map)request.getPayload()).get(Constants.SERVICE_AVAILABILITY_REQUEST);
        String onBehalfOf = (String)body.get("onBehalfOfEntity");

        ServiceAvailabilityResponse response = ObjectFactory.createServiceAvailabilityResponse();
        for (Iterator i = ((List)body.get("services")).iterator(); i.hasNext(); )
        {
            String type = (String)i.next();
            Service service = ObjectFactory.createService();
            service.setType(type);
            String entityId = (String)entityIds.get(type);
            if (entityId != null)
            {
                Set permitted = (Set)permittedEntities.get(type);
                service.setServerUid(new String(ParserUtils.getUid(entityId)));
                service.setServerIdentity(new String(ParserUtils.getIdentity(entityId)));
                service.setKnownService(true);
                service.setPermissioned(permitted.isEmpty() || permitted.contains(onBehalfOf));
            }
            response.addService(service);
        }

        StubMessage reply = new StubMessage();
        reply.setCorrelationId(request.correlationId);
        reply.setObjectPayload((Serializable)responseMarshaller.marshal(response));
        return reply;
    }

    private static class StubMessage implements Message
    {
        private Serializable payload;
        private String correlationId;
        private String destinations;

        public void setObjectPayload (Serializable payload) { this.payload = payload; }

        public Object getPayload () { return payload; }

        public void setCorrelationId (String correlationId) { this.correlationId = correlationId; }

        public void setDestinations (String destinations) { this.destinations = destinations; }
    }
}
