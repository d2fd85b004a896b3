/*
 * Sealed root for the credential types that are both CredentialsResult and Parcelable.
 */
package com.pellaza.coreSecurity

import android.os.Parcelable

import com.CredentialsResult

sealed interface ValidCredentials : CredentialsResult, Parcelable
