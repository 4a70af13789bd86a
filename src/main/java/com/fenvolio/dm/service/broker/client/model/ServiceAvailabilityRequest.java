/*
 * Holds the service types being asked for and an optional entity the request is made on behalf of;
 * the requestor fills it in and marshals it under NAME.
 */
package com.fenvolio.dm.service.broker.client.model;

import java.util.HashSet;
import java.util.Set;

public class ServiceAvailabilityRequest
{
    public static final String VERSION_ID = "$Id: ServiceAvailabilityRequest.java,v 1.4 2006/05/24 11:34:46 devuser Exp $";

    /**
     * Key registered with the Java marshaller for this class in the requestor's constructor.
     */
    public static final String NAME = "service-broker-availability-request";
    private static final long serialVersionUID = 1L;
    /**
     * A HashSet, so adding the same type twice keeps a single entry.
     */
    private Set services = new HashSet();
    private String onBehalfOfEntity = null;

    ServiceAvailabilityRequest () {}
    
    public void addService (String service)
    {
        if (service == null) { throw new IllegalArgumentException("Cannot request a null service"); }
        this.services.add(service);
    }
    
    public void addServices (Set services)
    {
        if (services == null) { throw new IllegalArgumentException("Cannot request a null set of services"); }
        // Rejecting an empty set here means a request built through addServices always carries at
        // least one type.
        if (services.isEmpty()) { throw new IllegalArgumentException("Cannot request an empty set of services"); }
        this.services.addAll(services);
    }
    
    public Set getServices ()
    {
    	// Returns the live set, so changes made by the caller alter this request.
    	return services;
    }
    
    public void setOnBehalfOfEntity (String onBehalfOfEntity)
    {
    	this.onBehalfOfEntity = onBehalfOfEntity;
    }
    
    public String getOnBehalfOfEntity ()
    {
    	return onBehalfOfEntity;
    }

    public String toString (){
        return new StringBuffer()
                .append("service-availability-request [")
                .append("on-behalf-of=").append(onBehalfOfEntity).append(", ")
                .append("services=").append(services)
                .append("]")
                .toString();
    }
}
