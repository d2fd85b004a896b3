/*
 * Declares the calls an app-measurement backend must answer: logging events, generating event ids,
 * reading app and instance ids, reading and clearing user properties and conditional user
 * properties, tracking the current screen, and setting default event parameters and the user id.
 */
package com;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementProxy {
    void clearConditionalUserProperty(String str);

    long generateEventId();

    String getAppInstanceId();

    List getConditionalUserProperties(String str, String str2);

    int getMaxUserProperties(String str);

    String getCurrentScreenClass();

    String getCurrentScreenName();

    String getGmpAppId();

    Map getUserProperties(String str, String str2, boolean z);

    void logEvent(String str, String str2, Bundle bundle);

    void setConditionalUserPropertyDefaults(Bundle bundle);

    void setUserId(String str);

    void setDefaultEventParameters(String str, String str2, Bundle bundle);
}
