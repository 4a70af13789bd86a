/*
 * Checks that JavaMarshaller turns a registered response bean into a one-entry map keyed by its
 * registered name, with the nested services as a list of property maps, and that an unregistered
 * class is rejected.
 */
package com.fenvolio.dm.marshaller.impl.java;

import com.fenvolio.dm.service.broker.client.model.ObjectFactory;
import com.fenvolio.dm.service.broker.client.model.Service;
import com.fenvolio.dm.service.broker.client.model.ServiceAvailabilityResponse;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class JavaMarshallerTest
{
    @Test
    public void marshalsRegisteredBeanIntoNamedMapOfStringsListsAndMaps ()
    {
        Service service = ObjectFactory.createService();
        service.setType("quotes");
        service.setServerUid("quote-server");
        service.setServerIdentity("2");
        service.setKnownService(true);
        ServiceAvailabilityResponse response = ObjectFactory.createServiceAvailabilityResponse();
        response.addService(service);

        JavaMarshaller marshaller = new JavaMarshaller(Collections.singletonMap(ServiceAvailabilityResponse.NAME, ServiceAvailabilityResponse.class));
        // The expected map holds the non-null readable properties of Service; entityId reads as
        // the server uid and identity joined by ':', and every value, booleans included, is a
        // string.
        Map expected = new HashMap();
        expected.put("type", "quotes");
        expected.put("entityId", "quote-server:2");
        expected.put("knownService", "true");
        expected.put("permissioned", "false");
        assertEquals(Collections.singletonMap(ServiceAvailabilityResponse.NAME, Collections.singletonMap("services", Arrays.asList(expected))),
                     marshaller.marshal(response));
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsUnregisteredClass ()
    {
        // A null mapping table registers no names, so marshal throws before reading any property.
        new JavaMarshaller(null).marshal(ObjectFactory.createService());
    }
}
