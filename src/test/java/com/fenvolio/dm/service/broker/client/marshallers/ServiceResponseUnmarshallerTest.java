/*
 * Feeds ServiceResponseUnmarshaller hand-built maps shaped like a marshalled
 * ServiceAvailabilityResponse and checks how each service's fields are read. It covers which
 * strings set the flags, what a missing entityId leaves, and that one service without a type fails
 * the whole response.
 */
package com.fenvolio.dm.service.broker.client.marshallers;

import com.fenvolio.dm.service.broker.client.model.Service;
import com.fenvolio.dm.service.broker.client.model.ServiceAvailabilityResponse;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ServiceResponseUnmarshallerTest
{
    private static Map reply (Map... services)
    {
        return Collections.singletonMap(ServiceAvailabilityResponse.NAME,
                                        Collections.singletonMap("services", Arrays.asList(services)));
    }

    /**
     * Arguments must come in key, value pairs, read two at a time.
     */
    private static Map service (String... keysAndValues)
    {
        Map service = new HashMap();
        for (int i = 0; i < keysAndValues.length; i += 2) { service.put(keysAndValues[i], keysAndValues[i + 1]); }
        return service;
    }

    private static Service only (Map reply)
    {
        Set services = ((ServiceAvailabilityResponse)new ServiceResponseUnmarshaller().unmarshal(reply)).getServices();
        assertEquals(1, services.size());
        return (Service)services.iterator().next();
    }

    @Test
    public void entityIdAndTrueFlagsAreRead ()
    {
        Service s = only(reply(service("type", "quotes", "entityId", "quote-server:2", "knownService", "true", "permissioned", "true")));
        assertEquals("quotes", s.getType());
        assertEquals("quote-server:2", s.getEntityId());
        assertTrue(s.isKnownService());
        assertTrue(s.isPermissioned());
    }

    @Test
    public void missingEntityIdKeepsDefaultsAndOnlyTrueSetsFlags ()
    {
        Service s = only(reply(service("type", "news", "knownService", "TRUE", "permissioned", "yes")));
        // Without entityId, the entity id keeps its default and reads ":1"; only the exact string
        // true sets a flag, so TRUE and yes leave both flags false.
        assertEquals(":1", s.getEntityId());
        assertFalse(s.isKnownService());
        assertFalse(s.isPermissioned());
    }

    @Test(expected = IllegalArgumentException.class)
    public void serviceWithoutTypeAbortsResponse ()
    {
        // The first service is valid, but the second has no type, and that alone makes unmarshal
        // throw for the whole reply.
        new ServiceResponseUnmarshaller().unmarshal(reply(service("type", "quotes"), service("entityId", "x:1")));
    }
}
