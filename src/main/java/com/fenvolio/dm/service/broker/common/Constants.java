package com.fenvolio.dm.service.broker.common;

/**
 * This interface contains constants used by the broker.
 */
public interface Constants extends com.fenvolio.dm.service.broker.marshallers.Constants
    {
    /**
     * This field hides the VERSION_ID inherited from the marshallers Constants, so an unqualified
     * VERSION_ID in an implementing class reads this file's string. The parent's value stays
     * reachable only by naming that interface. The keys below share the BROKER prefix, except
     * PING_ID, so renaming BROKER changes every prefixed property name looked up.
     */
    final static String  VERSION_ID =
        "$Id: Constants.java,v 1.11 2006/07/28 09:42:06 devone Exp $";

    /** The basename of all broker related resources. */
    final static String  BROKER = "com.fenvolio.dm.service-broker.";

    /** The amount of time between heartbeats. */
    final static String  UPDATE_INTERVAL = BROKER + "update-interval";

    /** The amount of time between broker stats outputs to log. */
    final static String  LOG_INTERVAL = BROKER + "log-interval";

    /** The broker provider id. */
    final static String  BROKER_ID = BROKER + "broker-provider";

    /** The services supported by this broker. */
    final static String  SERVICE_TYPES = BROKER + "services";

    /** The maximum amount of time for a service to respond to a request. */
    final static String  REQUEST_TIMEOUT = BROKER + "request-timeout";

    /** The algorithm used to calculate service load. */
    final static String  LOAD_ALGORITHM_CLASS = BROKER + "load-algorithm-class";

    /** The number of receiver threads to start. */
    final static String  RECEIVER_THREAD_COUNT = BROKER + "receiver-thread-count";

    /** The real origin id. */
    final static String  REAL_ORIGIN_ID = BROKER + "real-origin-id";

    /** The id used to ping the service layer. */
    final static String  PING_ID = "service-ping-id";
    }
