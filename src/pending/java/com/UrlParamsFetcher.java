/*
 * Sends an HTTPS GET to a base URL with query parameters and returns the status code together with
 * the body text. buildUrl turns the parameter map into a query string and attaches it to the base.
 * Headers collected through addHeader apply to later fetchResponse calls. fetchResponse opens the
 * connection, reads the whole body as UTF-8 and always closes the stream and the connection.
 */
package com;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class UrlParamsFetcher {
    public final String baseUrl;
    public final HashMap queryParams;
    public final HashMap requestHeaders;

    public UrlParamsFetcher(String str, HashMap hashMap) {
        this.baseUrl = str;
        this.queryParams = hashMap;
        this.requestHeaders = new HashMap();
    }

    /**
     * Values are URL-encoded as UTF-8 and null values become empty; keys are appended as they are.
     * Parameter order follows HashMap iteration and is not fixed.
     */
    public static String buildUrl(String str, HashMap hashMap) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator it = hashMap.entrySet().iterator();
        // The first entry is taken before any hasNext check, so the map must hold at least one
        // entry.
        Map.Entry entry = (Map.Entry) it.next();
        sb.append((String) entry.getKey());
        sb.append("=");
        sb.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
        while (it.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it.next();
            sb.append("&");
            sb.append((String) entry2.getKey());
            sb.append("=");
            sb.append(entry2.getValue() != null ? URLEncoder.encode((String) entry2.getValue(), "UTF-8") : "");
        }
        String sb2 = sb.toString();
        // If the base already holds "?", the query is added after "&", unless the base already
        // ends in "&". Otherwise "?" goes between them: base "x?a=1" with b set to "c d" becomes
        // "x?a=1&b=c+d".
        return sb2.isEmpty() ? str : str.contains("?") ? StringConcat.concat(str, !str.endsWith("&") ? "&".concat(sb2) : sb2) : StringJoin.join(str, "?", sb2);
    }

    public final IndexedLabel fetchResponse() throws IOException {
        TaskRunner.Builder runner = TaskRunner.DEFAULT;
        runner.getClass();
        // BlockingThreadAssertion is run through TaskRunner.DEFAULT before any network work
        // starts.
        TaskRunner.Builder.run(new RunnableWrapper(runner), BlockingThreadAssertion.INSTANCE);
        String body = null;
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        try {
            String buildUrl = buildUrl(this.baseUrl, this.queryParams);
            Log.isLoggable("FirebaseCrashlytics", 2);
            httpsURLConnection = (HttpsURLConnection) new URL(buildUrl).openConnection();
            // Read and connect timeouts are each 10000 ms, so a silent server fails the call with
            // an IOException rather than hanging.
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            // Only headers added before this call are sent.
            for (Map.Entry entry : (Set<Map.Entry>) this.requestHeaders.entrySet()) {
                httpsURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            httpsURLConnection.connect();
            int responseCode = httpsURLConnection.getResponseCode();
            // Under HttpURLConnection rules, a status of 400 or above makes this call throw, so
            // such responses surface as an IOException instead of a returned result.
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // The body is read in chunks of up to 8192 chars; it stays null if the connection
                // returns no stream.
                char[] cArr = new char[8192];
                StringBuilder sb = new StringBuilder();
                while (true) {
                    int read = bufferedReader.read(cArr);
                    if (read == -1) {
                        break;
                    }
                    sb.append(cArr, 0, read);
                }
                body = sb.toString();
            }
            return new IndexedLabel(responseCode, body);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }

    /**
     * Adding the same header name again replaces its earlier value.
     */
    public final void addHeader(String str, String str2) {
        this.requestHeaders.put(str, str2);
    }
}
