package com;

/** Why no credentials could be read with the entered PIN. */
public enum InvalidCredentials implements CredentialsResult {
    WRONG_PIN,
    CIPHERING_ERROR,
    ATTEMPTS_EXPIRED,
    UNKNOWN
}
