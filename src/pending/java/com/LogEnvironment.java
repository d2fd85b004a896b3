/*
 * Log environment constants, each storing an explicit number from 0 (unknown) to 3 (prod) that
 * getNumber returns.
 */
package com;

public enum LogEnvironment implements Numbered {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);
    
    public final int number;

    LogEnvironment(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
