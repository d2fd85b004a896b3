/*
 * Defines the closed set of one-shot UI events: a success toast, a back navigation, and a failure
 * toast that carries its error text. A sealed interface lets a `when` over these events cover
 * every case without an else branch.
 */
package com

sealed interface UiEvent2 {
  object ShowSuccessToast : UiEvent2 {
    override fun toString(): String {
      return "ShowSuccessToast"
    }

    override fun hashCode(): Int {
      // A fixed hash is consistent with equals because this object has only one instance.
      return -2096590936
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      // Any other ShowSuccessToast is this same singleton, so a type check is enough for equality.
      if (other !is ShowSuccessToast) {
        return false
      }
      return true
    }
  }

  object NavigateToPreviousScreen : UiEvent2 {
    override fun toString(): String {
      return "NavigateToPreviousScreen"
    }

    override fun hashCode(): Int {
      return 1012674134
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NavigateToPreviousScreen) {
        return false
      }
      return true
    }
  }

  data class ShowFailToast(
      val error: String,
  ) : UiEvent2 {
    override fun toString(): String {
      return "ShowFailToast(error=" + error + ")"
    }

    /**
     * Hashes only the error, which matches equals comparing only the error.
     */
    override fun hashCode(): Int {
      return error.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ShowFailToast) {
        return false
      }
      if (error != other.error) {
        return false
      }
      return true
    }
  }
}
