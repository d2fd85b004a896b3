/*
 * Creates stream encoders for a fixed set of encoding types, and every encoder shares one
 * byte-content encoder and one decoder factory. A request for a type outside the set fails with
 * IllegalArgumentException.
 */
package com;

import java.util.Set;

public final class EncodingFactory implements EncoderFactory {
  public final Set<EncodingType> supportedEncodings;
  
  public final ByteContent encoder;
  
  public final DecoderFactory decoderFactory;
  
  public EncodingFactory(Set paramSet, ByteContent paramByteContent, DecoderFactory paramDecoderFactory) {
    this.supportedEncodings = paramSet;
    this.encoder = paramByteContent;
    this.decoderFactory = paramDecoderFactory;
  }
  
  @Override
  public final StreamEncoder create(String paramString, EncodingType paramEncodingType, EncodeContext paramEncodeContext) {
    // Only types contained in the constructor's set pass; the name and context are forwarded as
    // given.
    if (this.supportedEncodings.contains(paramEncodingType))
      return new StreamEncoder<>(this.encoder, paramString, paramEncodingType, paramEncodeContext, this.decoderFactory); 
    // The message lists the whole supported set, so the caller can see which types would have
    // worked.
    throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", new Object[] { paramEncodingType, this.supportedEncodings }));
  }
}
