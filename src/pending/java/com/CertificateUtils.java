/*
 * Parses an encoded string into an X.509 certificate and checks one attribute of a certificate's
 * subject name. Parsing returns null on empty input, an empty decoded array, a non-X.509 result or
 * a certificate error, and only the error is logged. Matching finds the key in the subject DN text
 * and compares the value that follows it.
 */
package com;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Locale;

public final class CertificateUtils {
    public static X509Certificate parseCertificate(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        byte[] bytes = EncodingUtils.decode(str);
        if (bytes.length != 0) {
            try {
                Certificate generateCertificate = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(bytes));
                if (generateCertificate instanceof X509Certificate) {
                    return (X509Certificate) generateCertificate;
                }
                return null;
            } catch (CertificateException e) {
                CertLogger.INSTANCE.logError("X509CertUtil", "Failed to get cert: " + e.getMessage());
                return null;
            }
        }
        return null;
    }

    public static boolean matchesSubjectField(X509Certificate x509Certificate, String str, String str2) {
        if (x509Certificate == null || TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return false;
        }
        String name = x509Certificate.getSubjectDN().getName();
        // The key is searched for in an upper-cased copy of the name, so a lower-case key is not
        // found.
        int indexOf = name.toUpperCase(Locale.getDefault()).indexOf(str + "=");
        String str3 = null;
        if (indexOf != -1) {
            int indexOf2 = name.indexOf(",", indexOf);
            // The value starts just past the key and the equals sign. For example, with key CN in
            // "CN=host,O=Org", the start is 0+2+1=3, the comma is at 7, and the value is host.
            int length = indexOf + str.length() + 1;
            str3 = indexOf2 != -1 ? name.substring(length, indexOf2) : name.substring(length);
        }
        // A key that is not found leaves str3 null, so the result is false. Otherwise the
        // comparison is exact and case-sensitive.
        return str2.equals(str3);
    }
}
