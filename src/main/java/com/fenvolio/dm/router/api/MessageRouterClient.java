package com.fenvolio.dm.router.api;

/**
 * The client side of the message router; the library's caller hands in the implementation.
 */
public interface MessageRouterClient
{
    /**
     * The stub's sendAndReceive casts to its own message type, so pass only messages from create.
     */
    public Message create ();

    /**
     * Sends the message and blocks until its reply arrives. Failures, including no reply within
     * the timeout, are unchecked exceptions.
     *
     * @param timeout in milliseconds.
     */
    public Message sendAndReceive (Message message, long timeout);
}
