/*
 * An unchecked exception type that can be built with no message or with a given message.
 */
package com

internal class AppException : RuntimeException {
  constructor() : super()
  constructor(message: String) : super(message)
}
