package com;

/**
 * The AI analytics service's settings. No access token ships with the app: the token is empty, so
 * the service refuses the app's requests until a real one is configured.
 */
public final class AiConfig {
    public static final String TOKEN = "";

    private AiConfig() {
    }
}
