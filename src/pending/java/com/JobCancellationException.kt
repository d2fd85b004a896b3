/*
 * Defines a cancellation exception that records the cancelled job and compares by value. Two
 * instances are equal when message, job and cause match, and hashCode combines the same three
 * fields.
 */
package com

import java.util.concurrent.CancellationException

/**
 * [CancellationException] that carries the cancelled [job]. Its stack trace is always left empty.
 */
public class JobCancellationException(
    message: String,
    cause: Throwable?,
    @JvmField
    @Transient
    public val job: AsyncResult,
) : CancellationException(message) {

    init {
        // The cause is attached with initCause because the CancellationException superclass
        // constructor here takes only a message.
        if (cause != null) initCause(cause)
    }

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }

    override fun hashCode(): Int {
        var result = message!!.hashCode()
        // Multiplying by 31 before each addition makes the field order matter in the combined
        // hash.
        result = 31 * result + ((job ?: DefaultJobHandle)?.hashCode() ?: 0)
        result = 31 * result + (cause?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean =
        other === this ||
            other is JobCancellationException &&
            other.message == message &&
            (other.job ?: DefaultJobHandle) == (job ?: DefaultJobHandle) &&
            other.cause == cause

    override fun toString(): String =
        "${super.toString()}; job=${job ?: DefaultJobHandle}"
}
