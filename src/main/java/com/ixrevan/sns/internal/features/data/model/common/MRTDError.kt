/*
 * Closed set of MRTD error kinds, each carrying a camel-case string in value; UserCanceled carries
 * "userCancelled", spelled with a double l.
 */
package com.ixrevan.sns.internal.features.data.model.common

enum class MRTDError(val value: String) {
    Unknown("unknown"),
    ModuleNotFound("moduleNotFound"),
    ModuleMisconfigured("moduleMisconfigured"),
    HardwareUnavailable("hardwareUnavailable"),
    OsVersionUnsupported("osVersionUnsupported"),

    UserSkipped("userSkipped"),
    UserCanceled("userCancelled"),
    AccessDataMissing("accessDataMissing"),
    AccessDataRejected("accessDataRejected")
}
