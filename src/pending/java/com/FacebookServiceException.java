/*
 * FacebookException that carries the FacebookRequestError behind a failed request.
 */
package com;

import com.facebook.FacebookRequestError;

import org.jetbrains.annotations.NotNull;

public final class FacebookServiceException extends FacebookException {

   private static final long serialVersionUID = 1L;

   @NotNull
   public final FacebookRequestError error;

   public FacebookServiceException(@NotNull FacebookRequestError requestError, String message) {
      super(message);
      this.error = requestError;
   }

   /**
    * Prints the error's fields with labels inside braces; the message comes from the error's a()
    * rather than from this exception's own message.
    */
   @Override
   @NotNull
   public final String toString() {
      FacebookRequestError error = this.error;
      StringBuilder builder = (new StringBuilder("{FacebookServiceException: httpResponseCode: ")).append(error.a_4).append(", facebookErrorCode: ").append(error.b_4).append(", facebookErrorType: ").append(error.d).append(", message: ");
      String message = error.a();
      builder = builder.append(message).append("}");
      return builder.toString();
   }
}
