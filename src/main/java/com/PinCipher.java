/*
 * Encrypts and decrypts strings under a key derived from a user PIN. encrypt derives the key with
 * a given or fresh salt, lets the cipher create an IV, and returns the Base64 ciphertext with that
 * IV and salt. decrypt needs all three back, plus the PIN, to rebuild the same key. Failures come
 * back as result objects, not exceptions.
 */
package com;

import android.util.Base64;
import android.util.Pair;

import java.nio.charset.Charset;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

public final class PinCipher implements CipherSource {

    @NotNull
    public static final PinCipher instance = new PinCipher();

    @NotNull
    public static final Charset utf8Charset;

    // Derives a key from the PIN; a random 8-byte salt is generated when none is given.
    public static final Pair deriveKeyAndSalt(String str, byte[] bArr) throws NoSuchAlgorithmException, InvalidKeySpecException {
        SecretKeyFactory instance2 = SecretKeyFactory.getInstance(IndexChecks.decodeString(new byte[]{}, new byte[]{}));
        if (bArr == null) {
            bArr = new byte[8];
            new SecureRandom().nextBytes(bArr);
        }
        // 10240 iterations and a 256-bit key length; the same PIN and salt always reproduce the
        // same key bytes.
        PBEKeySpec pBEKeySpec = new PBEKeySpec(str.toCharArray(), bArr, 10240, 256);
        // The salt is returned next to the key so that a freshly generated one can be stored for
        // decryption.
        return new Pair(new SecretKeySpec(instance2.generateSecret(pBEKeySpec).getEncoded(), IndexChecks.decodeString(new byte[]{}, new byte[]{})), bArr);
    }

    static {
        Charset charsetForName;
        charsetForName = Charset.forName("UTF-8");
        utf8Charset = charsetForName;
    }

    @Override
    @NotNull
    public CryptoResult decrypt(@NotNull String str, @NotNull String str2, @NotNull byte[] bArr, @NotNull byte[] bArr2) {
        try {
            byte[] decode = Base64.decode(str, 0);
            Cipher instance2 = Cipher.getInstance(IndexChecks.decodeString(new byte[]{}, new byte[]{}));
            // Mode 2 is Cipher.DECRYPT_MODE; the IV must be the one reported by encrypt.
            instance2.init(2, (Key) deriveKeyAndSalt(str2, bArr2).first, new IvParameterSpec(bArr));
            return new DecryptedValue(new String(instance2.doFinal(decode), utf8Charset));
        } catch (Exception e) {
            ErrorCode errorCode = ErrorCode.WRONG_PIN;
            // A bad padding failure is reported as a wrong PIN, since a different PIN yields a
            // different key; every other exception becomes OTHER_ERR.
            if (!(e instanceof BadPaddingException)) {
                errorCode = ErrorCode.OTHER_ERR;
            }
            return new DecodeErrorResult(errorCode);
        }
    }

    @Override
    @NotNull
    public CryptoResult encrypt(@NotNull String str, @NotNull String str2, byte[] bArr) {
        try {
            Cipher instance2 = Cipher.getInstance(IndexChecks.decodeString(new byte[]{}, new byte[]{}));
            Pair deriveKeyAndSalt = deriveKeyAndSalt(str2, bArr);
            // Mode 1 is Cipher.ENCRYPT_MODE; no IV is supplied, so the cipher picks one, which the
            // next line reads back.
            instance2.init(1, (Key) deriveKeyAndSalt.first);
            byte[] iv = instance2.getParameters().getParameterSpec(IvParameterSpec.class).getIV();
            return new BinaryPayloadEntry(Base64.encodeToString(instance2.doFinal(str.getBytes(Charsets.UTF_8)), 0), iv, (byte[]) deriveKeyAndSalt.second);
        } catch (Exception e) {
            ErrorCode errorCode = ErrorCode.WRONG_PIN;
            return new EncodeErrorResult();
        }
    }
}
