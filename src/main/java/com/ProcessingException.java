/*
 * Unchecked exception that carries only a message, with no cause attached.
 */
package com;

public final class ProcessingException extends RuntimeException
{
    public ProcessingException(String str)
    {
        super(str);
    }
}
