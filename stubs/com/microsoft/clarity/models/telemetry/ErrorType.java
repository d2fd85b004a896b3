// Stand-in for the Clarity SDK's error kinds (Clarity is not served): the ones its actions report.
package com.microsoft.clarity.models.telemetry;

public enum ErrorType {
    Initialization,
    Masking,
    SettingUserProvidedScreenName,
    StartNewClaritySession
}
