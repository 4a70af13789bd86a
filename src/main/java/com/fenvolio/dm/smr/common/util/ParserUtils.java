/*
 * Joins a uid and an identity with ':' into a composite uid and splits one back at the last ':'. A
 * uid that itself contains ':' survives the round trip, but an identity containing ':' would be
 * split inside it.
 */
package com.fenvolio.dm.smr.common.util;

/**
 * Builds and splits composite uids of the form uid:identity; they split at the last ':'.
 */
public class ParserUtils
{
    private static final char SEPARATOR = ':';

    public static String getStringCompositUid (String uid, String identity)
    {
        return uid + SEPARATOR + identity;
    }

    public static byte[] getCompositUid (String uid, String identity)
    {
        return getStringCompositUid(uid, identity).getBytes();
    }

    public static byte[] getUid (String composite)
    {
        return composite.substring(0, separatorIndex(composite)).getBytes();
    }

    public static byte[] getIdentity (String composite)
    {
        return composite.substring(separatorIndex(composite) + 1).getBytes();
    }

    private static int separatorIndex (String composite)
    {
        // A string with no ':' is rejected here, before substring gets a negative index.
        int index = composite.lastIndexOf(SEPARATOR);
        if (index < 0) { throw new IllegalArgumentException("Not a composite uid [uid=" + composite + "]"); }
        return index;
    }
}
