package com

/** The outside sign-in providers; [value] is the name the server and the stored preference use. */
enum class SocialProvider(@JvmField val value: String) {
    GOOGLE("google"),
    FACEBOOK("facebook"),
    ;

    companion object {
        /** The provider of this [value], or null for an unknown one. */
        fun fromValue(value: String?): SocialProvider? = entries.firstOrNull { it.value == value }
    }
}
