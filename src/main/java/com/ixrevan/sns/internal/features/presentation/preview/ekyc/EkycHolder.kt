/*
 * Empty singleton passed to LogTags.tagOf when E-KYC initialization logs errors.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

internal object EkycHolder
