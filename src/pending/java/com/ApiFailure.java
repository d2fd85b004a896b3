/*
 * Exception for a failed API call that hands the given Status to its base class.
 */
package com;

import com.google.android.gms.common.api.Status;

public final class ApiFailure extends ApiStatusException {
   public ApiFailure(Status status) {
      super(status);
   }
}
