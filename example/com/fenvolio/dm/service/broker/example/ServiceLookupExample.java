/*
 * Builds a StubServiceBroker that offers "quotes" to anyone and "news" only to entity alice. It
 * then asks it, through a ServiceAvailabilityRequestor, for the service types named on the command
 * line, and prints each service it gets back with its entity id.
 */
package com.fenvolio.dm.service.broker.example;

import com.fenvolio.dm.service.broker.client.ServiceAvailabilityRequestor;
import com.fenvolio.dm.service.broker.client.model.Service;
import com.fenvolio.dm.service.broker.stub.StubServiceBroker;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Looks up the service types given as arguments through the stand-in broker.
 */
public class ServiceLookupExample
{
    public static void main (String[] args)
    {
        if (args.length == 0)
        {
            System.out.println("usage: ServiceLookupExample SERVICE-TYPE [SERVICE-TYPE ...]");
            return;
        }
        // The uid given here is the same one handed to the requestor below, and the stub checks
        // that a request's destination uid equals it.
        StubServiceBroker broker = new StubServiceBroker("service-broker");
        broker.addService("quotes", "quote-server:2");
        broker.addService("news", "news-server:1", "alice");

        ServiceAvailabilityRequestor requestor = new ServiceAvailabilityRequestor(broker, "service-broker", 5000);
        // With one argument, the single-type request is wrapped in a singleton set so the loop
        // below serves both cases; with several, the types go as one set request, so a repeated
        // argument counts once.
        Set services = (args.length == 1)
            ? Collections.singleton(requestor.request(args[0]))
            : requestor.request(new HashSet(Arrays.asList(args)));
        for (Iterator i = services.iterator(); i.hasNext(); )
        {
            Service service = (Service)i.next();
            System.out.println(service + " entity-id=" + service.getEntityId());
        }
    }
}
