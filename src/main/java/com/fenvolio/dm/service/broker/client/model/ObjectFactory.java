/*
 * Creates the broker client model objects, whose constructors are package-private, so code outside
 * this package, such as the requestor and the unmarshaller, obtains new empty instances here.
 */
package com.fenvolio.dm.service.broker.client.model;

import com.fenvolio.dm.util.logging.Logger;

public class ObjectFactory
{
	private static final Logger LOG = Logger.getLogger(ObjectFactory.class);
	
    public static final String VERSION_ID = "Object:$";

    public static ServiceAvailabilityRequest createServiceAvailabilityRequest ()
    {
        return new ServiceAvailabilityRequest();
    }

    public static ServiceAvailabilityResponse createServiceAvailabilityResponse ()
    {
        return new ServiceAvailabilityResponse();
    }
    
    public static Service createService ()
    {
    	return new Service();
    }
}
