/*
 * Adds nothing to Utf8Validator and behaves exactly as it does.
 */
package com;

public final class NoOpSubscriber extends Utf8Validator {
}
