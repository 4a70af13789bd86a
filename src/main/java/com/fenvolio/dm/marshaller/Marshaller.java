package com.fenvolio.dm.marshaller;

/**
 * Turns an object into the form that is sent as a message payload.
 */
public interface Marshaller
{
    /**
     * JavaMarshaller rejects classes that have no registered name.
     */
    public Object marshal (Object o);
}
