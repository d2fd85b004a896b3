/*
 * Immutable pair of a navigation request and its RequestConfig.
 */
package com;

public final class RequestWithConfig {
   public final NavigationHolder request;
   public final RequestConfig config;

   public RequestWithConfig(NavigationHolder request, RequestConfig config) {
      this.request = request;
      this.config = config;
   }
}
