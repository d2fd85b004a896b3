/*
 * Declares an Error subclass for unimplemented operations, with a default message.
 */
package com

public class NotImplementedError(message: String = "An operation is not implemented.") : Error(message)
