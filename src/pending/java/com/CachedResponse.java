/*
 * ResponseBody that reuses a delegate's status code, headers and content type but serves a body
 * string supplied by the caller. The three delegate values are read once, in the constructor, and
 * the getters return what was read then instead of asking the delegate again.
 */
package com;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class CachedResponse implements ResponseBody {
   public final ResponseBody delegate;
   @NotNull
   public final String body;
   public final String contentType;
   public final Integer statusCode;
   public final Map<String, String> headers;

   public CachedResponse(ResponseBody delegate, String body) {
      this.delegate = delegate;
      this.statusCode = delegate.getStatusCode();
      this.headers = delegate.getHeaders();
      this.body = body;
      this.contentType = delegate.getContentType();
   }

   @Override
   public final Map<String, String> getHeaders() {
      return this.headers;
   }

   @Override
   public final String getContentType() {
      return this.contentType;
   }

   @Override
   @NotNull
   public final String getBody() {
      return this.body;
   }

   @Override
   public final Integer getStatusCode() {
      return this.statusCode;
   }
}
