package com;

/**
 * The credentials of the AI analytics service.
 */
public final class AiCredentials {
    public final String token;

    public AiCredentials(String token) {
        this.token = token;
    }
}
