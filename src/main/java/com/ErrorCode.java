package com;

/** Why the PIN cipher failed: a wrong PIN (bad padding) or any other error. */
public enum ErrorCode {
    WRONG_PIN,
    OTHER_ERR
}
