/*
 * Each verification status has one FbsIcon built once at file level, and the extension properties
 * on the empty VerificationIcons object hand back that same shared instance on every read.
 */
package com

import androidx.compose.ui.res.painterResource
import com.pellaza.pa.markets.R

/** The verification screens' status icons, as extension properties like those of FbsIcons. */
object VerificationIcons

/**
 * The lambda calls the composable painterResource, so the drawable is resolved only when the icon
 * is composed.
 */
private val completedIcon = FbsIcon { painterResource(R.drawable.ic_verification_completed) }

private val inProgressIcon = FbsIcon { painterResource(R.drawable.ic_verification_in_progress) }

private val userBannedIcon = FbsIcon { painterResource(R.drawable.ic_verification_user_banned) }

val VerificationIcons.verificationCompleted: FbsIcon get() = completedIcon

val VerificationIcons.verificationInProgress: FbsIcon get() = inProgressIcon

val VerificationIcons.userBanned: FbsIcon get() = userBannedIcon
