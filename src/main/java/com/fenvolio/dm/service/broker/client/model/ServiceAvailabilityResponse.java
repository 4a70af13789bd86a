/*
 * Carries the set of Service objects returned by the broker; ServiceResponseUnmarshaller fills it
 * through setServices.
 */
package com.fenvolio.dm.service.broker.client.model;

import java.util.HashSet;
import java.util.Set;

public class ServiceAvailabilityResponse
{
    public static final String VERSION_ID = "$Id: ServiceAvailabilityResponse.java,v 1.1 2006/04/27 11:48:36 devuser Exp $";
    /**
     * Key under which the unmarshaller expects the response fields in the payload map.
     */
    public static final String NAME = "service-broker-availability-response";
    private static final long serialVersionUID = 1L;
    private Set services = new HashSet();
    
    ServiceAvailabilityResponse () {}
    
    public void setServices (Set services)
    {
    	if (services == null) { throw new IllegalArgumentException("set of services cannot be null"); }
    	// Keeps the given set itself, so later addService calls add to the caller's set.
    	this.services = services;
    }
    
    public void addService (Service service)
    {
        if (service == null) { throw new IllegalArgumentException("service cannot be null"); }
        this.services.add(service);
    }
    
    public Set getServices ()
    {
    	return services;
    }

    public String toString (){
        return new StringBuffer()
                .append("service-availability-response [")
                .append("services=").append(services)
                .append("]")
                .toString();
    }
}
