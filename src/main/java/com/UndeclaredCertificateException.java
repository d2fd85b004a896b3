/*
 * A checked exception with no message, fields or methods of its own.
 */
package com;

public final class UndeclaredCertificateException extends Exception {
}
