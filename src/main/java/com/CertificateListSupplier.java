/*
 * Holds a certificate list and returns that same list, unchanged, every time it is invoked as a
 * no-argument Kotlin function.
 */
package com;

import java.security.cert.Certificate;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CertificateListSupplier extends kotlin.jvm.internal.Lambda implements Function0 {
   public final List<Certificate> certificates;

   public CertificateListSupplier(List<? extends Certificate> list) {
      super(0);
      this.certificates = (List<Certificate>) list;
   }

   @Override
   public final Object invoke() {
      return this.certificates;
   }
}
