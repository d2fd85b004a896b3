/*
 * A checked exception that carries a message and, optionally, the underlying cause that triggered
 * it.
 */
package com;

public class ScheduleException extends Exception {

    public ScheduleException(String message) {
        super(message);
    }

    public ScheduleException(String message, Throwable cause) {
        super(message, cause);
    }

}
