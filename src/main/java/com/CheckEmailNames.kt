package com

/** The enter-email screen's state and actions under the names its screen gives them. */
typealias CheckEmailState = com.dorledor.auth.checkEmail.ScreenState

typealias CheckEmailEvent = com.dorledor.auth.checkEmail.ScreenAction
