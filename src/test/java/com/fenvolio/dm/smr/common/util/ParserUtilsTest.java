/*
 * Checks that a composite uid splits back at its last ':', so the uid host:a keeps its own ':',
 * and that a string without ':' is rejected.
 */
package com.fenvolio.dm.smr.common.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ParserUtilsTest
{
    @Test
    public void compositeSplitsBackIntoUidAndIdentity ()
    {
        String composite = ParserUtils.getStringCompositUid("host:a", "7");
        assertEquals("host:a", new String(ParserUtils.getUid(composite)));
        assertEquals("7", new String(ParserUtils.getIdentity(composite)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsStringWithoutSeparator ()
    {
        ParserUtils.getUid("no-separator");
    }
}
