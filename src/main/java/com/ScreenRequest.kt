/*
 * A ViewModel that keeps a name and an AnalyticsTracker privately and exposes a mutable result
 * string that starts as null.
 */
package com

internal class ScreenRequest(
  private val name: String,
  private val source: AnalyticsTracker
) : BaseViewModel() {

  var result: String? = null

}
