/*
 * Finds a certificate's issuer among a fixed group of certificates. The group is indexed by
 * subject name, and the issuer is confirmed by checking the signature.
 */
package com

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class CertificateIndex(
    vararg certificates: X509Certificate
) : CertificateIssuerLookup {

    /**
     * LinkedHashMap and mutableSetOf keep the order in which certificates were passed, so
     * candidates are tried in that order, and a certificate passed twice ends up in its set once.
     */
    private val certificatesBySubject: Map<X500Principal, Set<X509Certificate>> =
        LinkedHashMap<X500Principal, MutableSet<X509Certificate>>().apply {
            for (certificate in certificates) {
                val subject = certificate.subjectX500Principal

                getOrPut(subject) { mutableSetOf() }
                    .add(certificate)
            }
        }

    /**
     * Returns null when no certificate has the issuer name as its subject, or when no candidate
     * with that name verifies the signature.
     */
    override fun findIssuer(certificate: X509Certificate): X509Certificate? {
        val issuer: X500Principal = certificate.issuerX500Principal

        // The first candidate whose public key verifies the certificate's signature is its issuer.
        return certificatesBySubject[issuer]
            ?.firstOrNull { candidate ->
                try {
                    // Any exception from verify, such as a signature mismatch or an unsupported
                    // algorithm, only rules out this candidate.
                    certificate.verify(candidate.publicKey)
                    true
                } catch (e: Exception) {
                    false
                }
            }
    }

    override fun equals(other: Any?): Boolean {
        // Two indexes are equal when their subject-to-certificates maps are equal; insertion order
        // does not matter to map equality.
        return other === this || other is CertificateIndex && other.certificatesBySubject == this.certificatesBySubject
    }

    override fun hashCode(): Int = certificatesBySubject.hashCode()
}
