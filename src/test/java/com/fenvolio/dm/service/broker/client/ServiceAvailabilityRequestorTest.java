/*
 * Exercises ServiceAvailabilityRequestor against a StubServiceBroker that answers from its own
 * table: single and set requests, requests on behalf of an entity, ping, and a requestor wired
 * through setters. The broker offers quotes to anyone and news only to alice, while weather is
 * never added and so stands for an unknown type. setUp builds a fresh broker and requestor for
 * each test, sharing the uid service-broker.
 */
package com.fenvolio.dm.service.broker.client;

import com.fenvolio.dm.marshaller.impl.java.JavaMarshaller;
import com.fenvolio.dm.service.broker.ServiceBrokerException;
import com.fenvolio.dm.service.broker.client.marshallers.ServiceResponseUnmarshaller;
import com.fenvolio.dm.service.broker.client.model.ObjectFactory;
import com.fenvolio.dm.service.broker.client.model.Service;
import com.fenvolio.dm.service.broker.client.model.ServiceAvailabilityRequest;
import com.fenvolio.dm.service.broker.stub.StubServiceBroker;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ServiceAvailabilityRequestorTest
{
    private StubServiceBroker broker;
    private ServiceAvailabilityRequestor requestor;

    @Before
    public void setUp ()
    {
        broker = new StubServiceBroker("service-broker");
        broker.addService("quotes", "quote-server:2");
        broker.addService("news", "news-server:1", "alice");
        requestor = new ServiceAvailabilityRequestor(broker, "service-broker", 5000);
    }

    /**
     * Collects the types of the returned services, so a set request can be compared with the set
     * of types asked for.
     */
    private static Set types (Set services)
    {
        Set types = new HashSet();
        for (Iterator i = services.iterator(); i.hasNext(); ) { types.add(((Service)i.next()).getType()); }
        return types;
    }

    @Test
    public void requestReturnsServerOfKnownTypeAndFlagsUnknownType ()
    {
        Service quotes = requestor.request("quotes");
        assertEquals("quotes", quotes.getType());
        assertEquals("quote-server:2", quotes.getEntityId());
        assertTrue(quotes.isKnownService());
        assertFalse(requestor.request("weather").isKnownService());

        // With an unmarshaller that yields an empty response, the reply holds no service, and
        // request reports this as ServiceBrokerException.
        requestor.setResponseUnmarshaller(payload -> ObjectFactory.createServiceAvailabilityResponse());
        try { requestor.request("quotes"); fail("no services in reply"); }
        catch (ServiceBrokerException expected) {}
    }

    @Test
    public void requestOnBehalfOfEntityIsPermissionedOnlyForListedEntity ()
    {
        // news lists only alice, so the reply for alice is permissioned and the one for bob is
        // not.
        assertTrue(requestor.request("alice", "news").isPermissioned());
        assertFalse(requestor.request("bob", "news").isPermissioned());
    }

    @Test
    public void pingIsAnsweredWithServer ()
    {
        assertEquals("news-server:1", requestor.ping("news").getEntityId());
    }

    @Test
    public void requestForSetReturnsOneServicePerType ()
    {
        Set requested = new HashSet(Arrays.asList("quotes", "news", "weather"));
        // weather is unknown but still comes back with its type, so the types in the reply equal
        // the types asked for, with or without an entity.
        assertEquals(requested, types(requestor.request(requested)));
        assertEquals(requested, types(requestor.request("alice", requested)));
    }

    @Test
    public void setterWiredRequestorGivesSameAnswerAndRejectsMistakes ()
    {
        ServiceAvailabilityRequestor wired = new ServiceAvailabilityRequestor();
        wired.setMrc(broker);
        wired.setServiceBrokerUid("service-broker");
        wired.setTimeout(5000);
        wired.setResponseUnmarshaller(new ServiceResponseUnmarshaller());
        // Until a request marshaller is set, the setter-wired requestor refuses to send, with
        // IllegalStateException.
        try { wired.request("quotes"); fail("no request marshaller"); }
        catch (IllegalStateException expected) {}

        wired.setRequestMarshaller(new JavaMarshaller(Collections.singletonMap(ServiceAvailabilityRequest.NAME, ServiceAvailabilityRequest.class)));
        // The two answers are compared through toString, so equal text is all this checks.
        assertEquals(requestor.request("quotes").toString(), wired.request("quotes").toString());

        // A zero timeout and an empty set of types are both rejected with
        // IllegalArgumentException.
        try { wired.setTimeout(0); fail("zero timeout"); }
        catch (IllegalArgumentException expected) {}
        try { wired.request(new HashSet()); fail("empty set"); }
        catch (IllegalArgumentException expected) {}
    }
}
