package com

import okhttp3.ResponseBody

/** Turns a failed response's body and HTTP status into the error the caller gets. */
interface ResponseMapper {
    fun mapError(response: ResponseBody?, status: Int): VerificationError
}
