package com.fenvolio.dm.marshaller;

/**
 * This interface contains constants used by the marshaller layer.
 */
public interface Constants
    {
    }
