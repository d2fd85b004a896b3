// Stand-in for the Clarity SDK's log levels (Clarity is not served): the ones the app sets.
package com.microsoft.clarity.models;

public enum LogLevel {
    Verbose,
    Warning
}
