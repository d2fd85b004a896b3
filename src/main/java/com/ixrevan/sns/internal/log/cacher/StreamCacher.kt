/*
 * Adds suspending calls, which may throw IOException, to write a payload to a stream and read one
 * back.
 */
package com.ixrevan.sns.internal.log.cacher

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

interface StreamCacher<Payload> : PayloadSender<Payload> {

    @Throws(IOException::class)
    suspend fun writePayload(value: Payload, outputStream: OutputStream)

    @Throws(IOException::class)
    suspend fun readPayload(inputStream: InputStream): Boolean

}
