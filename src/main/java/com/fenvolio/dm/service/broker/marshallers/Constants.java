package com.fenvolio.dm.service.broker.marshallers;

/**
 * This interface contains constants used by the marshalling layer.
 */
public interface Constants extends com.fenvolio.dm.marshaller.Constants
    {
    /**
     * This hides any VERSION_ID from the marshaller Constants parent. A class that also implements
     * another interface declaring VERSION_ID outside this chain cannot use the simple name without
     * a compile error.
     */
    final static String  VERSION_ID =
        "$Id: Constants.java,v 1.2 2006/05/18 13:42:26 devtwo Exp $";

    /** The type used to signal that a client wishes to query service availability. */
    final static String  SERVICE_AVAILABILITY_REQUEST = "service-broker-availability-request";

    /** The type used to respond to a service availability request. */
    final static String  SERVICE_AVAILABILITY_RESPONSE = "service-broker-availability-response";

    /** The type used to signal that a client wishes to query service permission. */
    final static String  SERVICE_PERMISSION_REQUEST = "service-broker-permission-request";

    /** The type used to respond to a service permission request. */
    final static String  SERVICE_PERMISSION_RESPONSE = "service-broker-permission-response";
    }
