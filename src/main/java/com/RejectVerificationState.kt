/*
 * Closed set of outcomes for a rejected verification: one outcome carries a reason string and is
 * compared by that string, and the other two are stateless singletons.
 */
package com

sealed interface RejectVerificationState {

  class RejectReasonData(public val rejectReason: String) : RejectVerificationState {
    public override fun toString(): String {
      return "Data(rejectReason=" + this.rejectReason + ')'
    }

    public override fun hashCode(): Int {
      // Equal reasons give equal hashes, matching equals, so instances work as map keys.
      return this.rejectReason.hashCode()
    }

    public override operator fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      } else if (other !is RejectVerificationState.RejectReasonData) {
        return false
      } else if (this.rejectReason != other.rejectReason) {
        return false
      } else {
        return true
      }
    }
  }

  object Dismissed : RejectVerificationState
  object Ignored : RejectVerificationState
}
