/*
 * Turns a reply payload into a ServiceAvailabilityResponse of Service objects. The payload is a
 * map holding a nested map under the response NAME, and that nested map has a services list of
 * per-service maps. Each entry's entityId is split into server uid and identity, and its string
 * flags become booleans.
 */
package com.fenvolio.dm.service.broker.client.marshallers;

import com.fenvolio.dm.marshaller.Unmarshaller;
import com.fenvolio.dm.service.broker.client.model.ObjectFactory;
import com.fenvolio.dm.service.broker.client.model.Service;
import com.fenvolio.dm.service.broker.client.model.ServiceAvailabilityResponse;
import com.fenvolio.dm.smr.common.util.ParserUtils;
import com.fenvolio.dm.util.logging.Logger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServiceResponseUnmarshaller implements Unmarshaller
{
	private static final Logger LOG = Logger.getLogger(ServiceResponseUnmarshaller.class);

    public static final String VERSION_ID =
        "$Id: ServiceResponseUnmarshaller.java,v 1.3 2006/05/18 13:51:28 devuser Exp $";
        
    private static final long serialVersionUID = 1L;
    
	public Object unmarshal (Object payload)
	{
		Map map = (Map)payload;
		// A payload without this key, or a nested map without a services list, fails with a null
		// pointer exception.
		Map omap = (Map)map.get(ServiceAvailabilityResponse.NAME);

		// Construct a set of service and return it.
		
        ServiceAvailabilityResponse sar = ObjectFactory.createServiceAvailabilityResponse();
		List serviceList = (List)omap.get("services");
		// Service equality ignores the two flags, so entries with the same type, uid and identity
		// collapse into one, and HashSet keeps the first one added.
		Set services = new HashSet();
		Map service = null;
		Service s = null;
			
		for (Iterator i = serviceList.iterator(); i.hasNext(); )
		{
			s = ObjectFactory.createService();
			
			service = (Map)i.next();
			
			// Map the composite entity id onto the server uid and identity.
			
			String compositeId = (String)service.get("entityId");			
			// Without an entityId the Service keeps its empty server uid and default identity.
			if (null != compositeId)
			{
				String uid = new String(ParserUtils.getUid(compositeId));
				String identity = new String(ParserUtils.getIdentity(compositeId));
				s.setServerUid(uid);
				s.setServerIdentity(identity);
			}

			// A missing type makes setType throw IllegalArgumentException and aborts the whole
			// unmarshal.
			s.setType((String)service.get("type"));
			// Only the exact string true gives true; TRUE, yes or a missing value all give false.
			s.setKnownService("true".equals((String)service.get("knownService")));
			s.setPermissioned("true".equals((String)service.get("permissioned")));
			services.add(s);
		}
		
		sar.setServices(services);
		
		if (LOG.isDebugEnabled())
		{
			LOG.debug("Unmarshalled object [src=" + payload
					+ ", dest=" + sar + "]");
		}
		
		return sar;
    }
}
