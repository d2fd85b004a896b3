/*
 * Gives a serializer for the file from fileProvider, which is asked again on each call. Any
 * extension other than preferences_pb, for example data.pb, fails the check with an
 * IllegalStateException.
 */
package com

import java.io.File

private class PreferencesFileProducer(
    private val fileProvider: () -> File,
) : () -> OkioSerializer {

    override fun invoke(): OkioSerializer {
        val file = fileProvider()
        check(file.extension == "preferences_pb") {
            "File extension for file: $file does not match required extension " +
                "for Preferences file: preferences_pb"
        }
        return OkioSerializer.fromFile(file.absoluteFile)
    }
}
