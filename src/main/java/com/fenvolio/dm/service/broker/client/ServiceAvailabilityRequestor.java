/*
 * Sends service availability requests to a service broker through a message router client and
 * turns each reply into Service objects. Every public request builds a ServiceAvailabilityRequest
 * and hands it to the private request. That method marshals it, sends it to the broker uid with a
 * new correlation id, waits up to the timeout for the reply and unmarshals it into a
 * ServiceAvailabilityResponse. The three-argument constructor wires a Java marshaller and a
 * ServiceResponseUnmarshaller itself. With the no-argument constructor, the setters must be called
 * before any request. Instances hold mutable configuration and take no locks.
 */
package com.fenvolio.dm.service.broker.client;

import com.fenvolio.dm.marshaller.Marshaller;
import com.fenvolio.dm.marshaller.Unmarshaller;
import com.fenvolio.dm.marshaller.impl.java.JavaMarshaller;
import com.fenvolio.dm.router.api.Message;
import com.fenvolio.dm.router.api.MessageRouterClient;
import com.fenvolio.dm.service.broker.ServiceBrokerException;
import com.fenvolio.dm.service.broker.client.marshallers.ServiceResponseUnmarshaller;
import com.fenvolio.dm.service.broker.client.model.ObjectFactory;
import com.fenvolio.dm.service.broker.client.model.Service;
import com.fenvolio.dm.service.broker.client.model.ServiceAvailabilityRequest;
import com.fenvolio.dm.service.broker.client.model.ServiceAvailabilityResponse;
import com.fenvolio.dm.service.broker.common.Constants;
import com.fenvolio.dm.smr.common.Protocol;
import com.fenvolio.dm.smr.common.util.ParserUtils;
import com.fenvolio.dm.util.GuidGenerator;
import com.fenvolio.dm.util.logging.Logger;

import java.io.Serializable;
import java.util.Set;

/**
 * This class is responsible for making the request for a service.
 * 
 * <b>Pitfall</b>
 * 
 * This class is NOT thread safe.
 */
@SuppressWarnings("unchecked")
public class ServiceAvailabilityRequestor
{
	private static final Logger LOG = Logger.getLogger(ServiceAvailabilityRequestor.class);
	
    public static final String VERSION_ID =
        "$Id: ServiceAvailabilityRequestor.java,v 1.20 2006/10/11 08:28:57 devuser Exp $";

    private static final long serialVersionUID = 1L;
    
	/**
	 * Router used both to create the outgoing message and to send it and wait for the reply.
	 */
	private MessageRouterClient mrc = null;
	
	private Marshaller requestMarshaller = null;
	
	private Unmarshaller responseUnmarshaller = null;
	
	private String serviceBrokerUid = null;
	
	/**
	 * Passed unchanged to sendAndReceive; it stays zero until set, since setTimeout rejects zero
	 * and negative values.
	 */
	private long timeout;
	
	/**
	 * Leaves every collaborator null and the timeout zero, so setMrc, setRequestMarshaller,
	 * setResponseUnmarshaller, setServiceBrokerUid and setTimeout must all run before a request.
	 */
	public ServiceAvailabilityRequestor() {}
	
	public void setMrc (MessageRouterClient mrc)
	{
		if (mrc == null) { throw new IllegalArgumentException("message router instance cannot be null"); }
		this.mrc = mrc;
	}
	
	public void setRequestMarshaller (Marshaller marshaller)
	{
		if (marshaller == null) { throw new IllegalArgumentException("request marshaller instance cannot be null"); }
		this.requestMarshaller = marshaller;		
	}
	
	public void setResponseUnmarshaller (Unmarshaller unmarshaller)
	{
		if (unmarshaller == null) { throw new IllegalArgumentException("response unmarshaller instance cannot be null"); }
		this.responseUnmarshaller = unmarshaller;
	}
	
	public void setServiceBrokerUid (String uid)
	{
		if (uid == null) { throw new IllegalArgumentException("service broker uid cannot be null"); }
		this.serviceBrokerUid = uid;
	}
	
	public void setTimeout (long timeout)
	{
		if (timeout <= 0) { throw new IllegalArgumentException("timeout must be greater than zero"); }
		this.timeout = timeout;
	}
	
	/**
	 * Construct an new instance of this object with the
	 * essential ingredients for requesting services.
	 */
	public ServiceAvailabilityRequestor (MessageRouterClient mrc, String serviceBrokerUid_a, long timeout_a)
	{
		setMrc(mrc);
		setServiceBrokerUid(serviceBrokerUid_a);
		setTimeout(timeout_a);
		
		// Registers ServiceAvailabilityRequest under its NAME with the Java marshaller before it
		// is used; whatever marshal returns is later cast to Serializable when it is put on the
		// message.
		JavaMarshaller jm = new JavaMarshaller(null);
		jm.registerMapping(ServiceAvailabilityRequest.NAME, ServiceAvailabilityRequest.class);
		setRequestMarshaller(jm);
		setResponseUnmarshaller(new ServiceResponseUnmarshaller());
	}


	/**
	 * Requests a service from the service broker.
	 */
    public Service request (String serviceType)
    {
        return request(null, serviceType);
    }

    public Service ping (String serviceType)
    {
        // Sends PING_ID as the on-behalf-of entity; otherwise the same as a normal single-type
        // request.
        return request(Constants.PING_ID, serviceType);
    }


	/**
	 * Requests a service from the service broker.
	 */
    public Service request (String onBehalfOfEntity, String serviceType)
    {
		// addService rejects a null serviceType with IllegalArgumentException; a null
		// onBehalfOfEntity is stored as is, which matches the field's default.
		ServiceAvailabilityRequest sar = ObjectFactory.createServiceAvailabilityRequest();
        sar.addService(serviceType);
        sar.setOnBehalfOfEntity(onBehalfOfEntity);
		Set results = (Set)request(sar);
		// Returns an arbitrary element if the broker sent several.
		if (results.isEmpty())
		{
			// A non-null but empty set reaches this point, because the private request only
			// rejects a null set.
			throw new ServiceBrokerException ("Failed to retrieve any services "
												+ "[types=" + sar.getServices() + "]");
		}
		return (Service)results.iterator().next();	
    }

	/**
	 * Requests a service from the service broker.
	 */
    public Set request (Set serviceTypes)
    {
        return request(null, serviceTypes);
    }

	/**
	 * Requests a service from the service broker.
	 */
    public Set request (String onBehalfOfEntity, Set serviceTypes)
    {
		ServiceAvailabilityRequest sar = ObjectFactory.createServiceAvailabilityRequest();
        // addServices rejects a null or empty set, so this request always carries at least one
        // type by the time it reaches the private request.
        sar.addServices(serviceTypes);
        // Only a non-null entity is copied; null leaves the field at its default of null.
        if (onBehalfOfEntity != null) { sar.setOnBehalfOfEntity(onBehalfOfEntity); }
        return (Set)request(sar);	
    }

    /**
     * Shared by all public requests: it checks the request and the configured codecs, then makes
     * one blocking round trip and returns the non-null set of Service objects from the reply.
     */
    private Object request (ServiceAvailabilityRequest sar)
    {
        if (sar.getServices().isEmpty())
        {
            throw new IllegalArgumentException("Service request cannot have an empty set"
                                               + "of services in the request");
        }

		// Catches a no-argument instance whose marshaller or unmarshaller was never set.
		if (requestMarshaller == null)
		{
			throw new IllegalStateException ("Service request marshaller is null");
		}

		if (responseUnmarshaller == null)
		{
			throw new IllegalStateException ("Service response unmarshaller is null");
		}

		Message message = mrc.create();
		message.setObjectPayload((Serializable)requestMarshaller.marshal(sar));
		// Each call sets a newly generated correlation id on its message.
		message.setCorrelationId(GuidGenerator.getId());
		// The destination is the composite of the broker uid and the Protocol.ONE value, built the
		// same way for every request.
		String anyServerUid = ParserUtils.getStringCompositUid(serviceBrokerUid, new String(Protocol.ONE));
		message.setDestinations(anyServerUid);
		// Blocks for up to the configured timeout waiting for the reply message.
		Message m = mrc.sendAndReceive(message, timeout);
		
		// The result is cast to ServiceAvailabilityResponse, so an unmarshaller given to
		// setResponseUnmarshaller must return that type.
		ServiceAvailabilityResponse response =
			(ServiceAvailabilityResponse)responseUnmarshaller.unmarshal(m.getPayload());		
		Set results = response.getServices();
		
		if (LOG.isDebugEnabled())
		{
			LOG.debug("Received service availability response [response=" + response + "]");
		}
		
		// ServiceResponseUnmarshaller never leaves this set null, since setServices rejects null;
		// this check covers other unmarshallers. An empty set passes and is left to the callers.
		if (results == null)
		{
			throw new ServiceBrokerException ("Failed to retrieve any services "
												+ "[types=" + sar.getServices() + "]");
		}
		
		return results;
    }
}
