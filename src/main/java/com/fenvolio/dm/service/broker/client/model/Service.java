package com.fenvolio.dm.service.broker.client.model;

import com.fenvolio.dm.smr.common.util.ParserUtils;
import com.fenvolio.dm.util.logging.Logger;

/**
 * This is a simple bean the represents a service.
 */
public class Service
{
	private static final Logger LOG = Logger.getLogger(Service.class);
	
    public static final String VERSION_ID =
        "$Id: Service.java,v 1.3 2006/05/18 13:42:26 devuser Exp $";

    private static final long serialVersionUID = 1L;
	
	private String type = null;
	private String serverUid = "";
	/**
	 * Used when the response carries no entityId, so getEntityId still yields a composite uid.
	 */
	private static final String DEFAULT_ANY_SERVER_IDENTITY = "1";
	private String serverIdentity = DEFAULT_ANY_SERVER_IDENTITY;
	private boolean knownService = false;
	private boolean permissioned = false;
	
	/**
	 * Package-private so that instances come from ObjectFactory.
	 */
	Service () {}
	
	public void setType (String type)
	{
		if (type == null)
		{
			throw new IllegalArgumentException("Cannot specify a null type");
		}
		this.type = type;
	}
	
	public void setServerUid (String serverUid)
	{
		if (serverUid == null)
		{
			throw new IllegalArgumentException("Cannot specify a null server uid");
		}
		this.serverUid = serverUid;
	}
	
	public void setServerIdentity (String serverIdentity)
	{
		if (serverIdentity == null)
		{
			throw new IllegalArgumentException("Cannot specify a null server identity");
		}
		this.serverIdentity = serverIdentity;
	}
	
	public void setKnownService (boolean knownService)
	{
		this.knownService = knownService;
	}
	
	public void setPermissioned (boolean permissioned)
	{
		this.permissioned = permissioned;
	}
	
	public String getType ()
	{
		return type;
	}
	
	public String getEntityId ()
	{
		// With defaults this combines the empty uid with identity "1".
		return new String(ParserUtils.getCompositUid(serverUid, serverIdentity));
	}
	
	public boolean isKnownService ()
	{
		return knownService;
	}
	
	public boolean isPermissioned ()
	{
		return permissioned;
	}
	
    /**
     * Equality occurs when either:
     * 1) The objects are the same reference.
     * 2) The server identity, server uid and type are all equal.
     *
     * @param o an instance of Object that we are testing for equality
     * to this object.
     * @return true when either of the above two points occur.
     */
    public boolean equals (Object o)
    {
        if (this == o) { return true; }
        if (!(o instanceof Service)) { return false; }

        Service service = (Service)o;

		// Any of these fields might be null, so compare carefully.
		
        if (this.serverIdentity != null ? !this.serverIdentity.equals(service.serverIdentity) : service.serverIdentity != null) return false;
        if (this.serverUid != null ? !this.serverUid.equals(service.serverUid) : service.serverUid != null) return false;
        if (this.type != null ? !this.type.equals(service.type) : service.type != null) return false;

        return true;
    }

    public int hashCode (){
        // Hashes only on type, which stays consistent with equals because equal services share a
        // type. Services of the same type on different servers share a bucket.
        return (type != null ? type.hashCode() : 0);
    }

    public String toString (){
        return (new StringBuffer())
            .append("service [")
            .append("known-service=").append(knownService).append(", ")
            .append("permissioned=").append(permissioned).append(", ")
            .append("type=").append(type).append(", ")
            .append("server-uid=").append(serverUid).append(", ")
            .append("server-identity=").append(serverIdentity)
            .append("]")
            .toString();
    }
}
