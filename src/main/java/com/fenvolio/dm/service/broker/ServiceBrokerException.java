package com.fenvolio.dm.service.broker;

/**
 * The service broker exception is thrown where the service broker can't
 * manage to return a service for whatever reason.
 */
public class ServiceBrokerException extends RuntimeException
{
    /**
	 * For serialization reasons.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Revision keyword string kept as a public constant and not read anywhere in this class.
	 */
	public static final String VERSION_ID = "$Id: ServiceBrokerException.java,v 1.1 2006/02/28 14:38:22 devuser Exp $";

    /**
     * Instantiate a new instance of this class with no
     * particular details.
     */
    public ServiceBrokerException ()
    {
    }


    /**
     * Instantiate a new instance of this class with a
     * particular message describing the exception.
     *
     * @param a_message an instance of String describing the
     * exception.
     */
    public ServiceBrokerException (String a_message)
    {
        // Message-only form, for when the broker returns no usable result and there is no
        // underlying exception to chain.
        super(a_message);
    }


    /**
     * Instantiate a new instance of this class with a
     * particular Throwable that initiated this exception.
     *
     * @param a_e an instance of Throwable, the root cause of
     * this exception.
     */
    public ServiceBrokerException (Throwable a_e)
    {
        // The cause's own toString() becomes the message, so logs still show why the lookup
        // failed.
        super(a_e);
    }


    /**
     * Instantiate a new instance of this class with a
     * particular message and Throwable that initiated this
     * exception.
     *
     * @param a_message an instance of String describing the
     * exception.
     * @param a_e an instance of Throwable, the root cause of
     * this exception.
     */
    public ServiceBrokerException (String a_message, Throwable a_e)
    {
        // Keeps both a readable summary and the underlying cause in the stack trace.
        super(a_message, a_e);
    }
}
