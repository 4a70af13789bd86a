package com.fenvolio.dm.util;

import java.util.UUID;

/**
 * Generates globally unique ids.
 */
public class GuidGenerator
{
    public static String getId ()
    {
        // A random UUID, 36 characters with hyphens, new on every call.
        return UUID.randomUUID().toString();
    }
}
