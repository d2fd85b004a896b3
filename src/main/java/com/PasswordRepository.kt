package com

/** The password calls of the server's API. */
class PasswordRepository(@JvmField val api: PasswordApi)
