/*
 * Identifies an application by its id and Android app info. Its printed form also shows the device
 * model, the OS release, a fixed SDK version string and the production log environment.
 */
package com

import android.os.Build

class ApplicationInfo2(val appId: String, val androidAppInfo: AndroidAppInfo) {

    override fun toString(): String {
        return "ApplicationInfo(appId=${this.appId}, deviceModel=${Build.MODEL}, sessionSdkVersion=2.1.2, osVersion=${Build.VERSION.RELEASE}, logEnvironment=${LogEnvironment.LOG_ENVIRONMENT_PROD}, androidAppInfo=${this.androidAppInfo})"
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is ApplicationInfo2) {
            return false
        }
        if (this.appId != obj.appId) {
            return false
        }
        return this.androidAppInfo == obj.androidAppInfo
    }

    override fun hashCode(): Int {
        // This hash also mixes in device and constant fields that equals ignores. Those are the
        // same for every instance in a process, so equal objects still hash alike.
        return ((((this.appId.hashCode() * 0x1F + Build.MODEL.hashCode()) * 0x1F + "2.1.2".hashCode()) * 0x1F + Build.VERSION.RELEASE.hashCode()) * 0x1F + LogEnvironment.LOG_ENVIRONMENT_PROD.hashCode()) * 0x1F + this.androidAppInfo.hashCode()
    }
}
