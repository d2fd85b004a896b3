package com

/** The server's error code a failed call carries (its logic or validation error), else null. */
val Throwable.errorCode: Int?
    get() = when (this) {
        is VerificationError.LogicError -> error.gRPCErrorCode
        is VerificationError.ValidationError -> error.code
        else -> null
    }
