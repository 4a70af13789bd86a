package com.fenvolio.dm.smr.common;

/**
 * Protocol values shared by the servers and their clients.
 */
public interface Protocol
    {
    /** The identity that means any server of a uid. */
    final static byte[] ONE = "1".getBytes();
    }
