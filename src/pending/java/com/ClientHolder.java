/*
 * Keeps one ApiClient reference, set in the constructor and never replaced.
 */
package com;

public final class ClientHolder {
    public final ApiClient client;

    public ClientHolder(ApiClient client) {
        this.client = client;
    }
}
