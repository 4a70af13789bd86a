/*
 * Wraps the java.util.logging logger named after the given class and logs debug at FINE;
 * isDebugEnabled lets a caller skip building a message that FINE would drop.
 */
package com.fenvolio.dm.util.logging;

import java.util.logging.Level;

/**
 * A logger that hands on to java.util.logging, with debug as FINE.
 */
public class Logger
{
    private final java.util.logging.Logger logger;

    private Logger (java.util.logging.Logger logger)
    {
        this.logger = logger;
    }

    public static Logger getLogger (Class type)
    {
        return new Logger(java.util.logging.Logger.getLogger(type.getName()));
    }

    public boolean isDebugEnabled ()
    {
        return logger.isLoggable(Level.FINE);
    }

    public void debug (Object message)
    {
        logger.fine(String.valueOf(message));
    }
}
