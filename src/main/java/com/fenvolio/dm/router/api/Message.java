package com.fenvolio.dm.router.api;

import java.io.Serializable;

/**
 * A message carried by the message router.
 */
public interface Message
{
    /**
     * Takes Serializable, but getPayload returns Object, so readers must cast.
     */
    public void setObjectPayload (Serializable payload);

    public Object getPayload ();

    public void setCorrelationId (String correlationId);

    /**
     * @param destinations the composite uid of the receiver.
     */
    public void setDestinations (String destinations);
}
