/*
 * Turns a failed HttpURLConnection response into a readable error message, and disconnects the
 * connection on close. readErrorMessage returns null for a 2xx response. For any other response it
 * returns the URL, the status code and the error body; if reading fails, it returns the exception
 * message. Read the message before calling close, since close disconnects.
 */
package com;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class ErrorBodyReader implements Closeable {
    @NonNull
    public final HttpURLConnection connection;

    public ErrorBodyReader(@NonNull HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    public final String readErrorMessage() {
        HttpURLConnection httpURLConnection = this.connection;
        // Stays true when getResponseCode throws, so the message is still built.
        boolean failed = true;
        try {
            // Integer division sorts statuses into classes: e.g. 204 / 100 == 2 means success,
            // while 404 / 100 == 4 means failure.
            if (httpURLConnection.getResponseCode() / 100 == 2) {
                failed = false;
            }
        } catch (IOException ignored) {
        }
        if (!failed) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("Unable to fetch ");
            sb.append(httpURLConnection.getURL());
            sb.append(". Failed with ");
            // This second call can throw again, which goes to the IOException handler below.
            sb.append(httpURLConnection.getResponseCode());
            sb.append("\n");
            // getErrorStream can be null when the server sent no body; then there is no body to
            // append.
            InputStream errorStream = httpURLConnection.getErrorStream();
            if (errorStream == null) {
                return sb.toString();
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder sb2 = new StringBuilder();
            try {
                // Each body line is appended with a trailing newline, e.g. "Unable to fetch <url>.
                // Failed with 404\n" followed by "Not found\n".
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb2.append(readLine);
                    sb2.append('\n');
                }
            } catch (Throwable th) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
                throw th;
            }
            try {
                bufferedReader.close();
            } catch (Exception ignored) {
            }
            return sb.append(sb2.toString()).toString();
        } catch (IOException e) {
            // The error is logged, and its message then stands in for the body.
            ErrorLogger.log("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.connection.disconnect();
    }
}
