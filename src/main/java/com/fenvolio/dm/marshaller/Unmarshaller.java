package com.fenvolio.dm.marshaller;

/**
 * Turns a received message payload back into an object.
 */
public interface Unmarshaller
{
    /**
     * The payload is what Message.getPayload returned; the result type depends on the
     * implementation.
     */
    public Object unmarshal (Object payload);
}
