/*
 * Keeps one set of login credentials in SecureStorage as a plain type marker plus two values
 * encrypted under the caller's PIN, each under a fixed key. save writes the marker and both
 * values, and load decrypts both with the PIN and rebuilds the matching credentials object. A
 * failed load raises a stored attempt counter, and a successful load or save resets it.
 * hasCredentials only checks that both encrypted keys exist.
 */
package com;

import com.pellaza.coreSecurity.EmailPassCredentials;
import com.pellaza.coreSecurity.PinCredentials;
import com.pellaza.coreSecurity.SocialCredentials;
import com.pellaza.coreSecurity.ValidCredentials;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class CredentialStore2 implements CredentialsRepository {

    @NotNull
    public final SecureStorage storage;

    public CredentialStore2(@NotNull SecureStorage secureStorage) {
        storage = secureStorage;
    }

    @Override
    public final boolean hasCredentials() {
        SecureStorage secureStorage = storage;
        // Every save branch writes both keys, so if either is missing there is nothing usable to
        // load; TYPE_KEY is not checked here.
        return secureStorage.contains("EMAIL_KEY") && secureStorage.contains("PASSWORD_KEY");
    }

    @Override
    @NotNull
    public final CredentialsResult load(@NotNull String keyPin) {
        SecureStorage secureStorage = storage;
        // Counts this attempt on top of the stored failures, starting from 0: stored 3 gives 4,
        // which is still allowed, and stored 4 gives 5, which marks attempts as expired.
        int attempts = secureStorage.getInt(0, "ATTEMPTS_KEY") + 1;

        boolean attemptsExpired = attempts >= 5;

        CryptoResult emailResult = secureStorage.read("EMAIL_KEY", keyPin);
        CryptoResult passwordResult = secureStorage.read("PASSWORD_KEY", keyPin);

        String emailValue = null;
        String passwordValue = null;

        ErrorHolder<CredentialsResult> resultHolder = new ErrorHolder<>();
        // Stays UNKNOWN unless a read reports a decode error; a password error overwrites an email
        // error, and an expired count overwrites both.
        resultHolder.value = InvalidCredentials.UNKNOWN;

        if (emailResult instanceof DecryptedValue) {
            emailValue = ((DecryptedValue) emailResult).value;
        } else if (emailResult instanceof DecodeErrorResult) {
            resultHolder.value = ((DecodeErrorResult) emailResult).error == ErrorCode.WRONG_PIN ?
                    InvalidCredentials.WRONG_PIN : InvalidCredentials.CIPHERING_ERROR;
            Unit unit = Unit.INSTANCE;
        }

        if (passwordResult instanceof DecryptedValue) {
            passwordValue = ((DecryptedValue) passwordResult).value;
        } else if (passwordResult instanceof DecodeErrorResult) {
            resultHolder.value = ((DecodeErrorResult) passwordResult).error == ErrorCode.WRONG_PIN ?
                    InvalidCredentials.WRONG_PIN : InvalidCredentials.CIPHERING_ERROR;
            Unit unit2 = Unit.INSTANCE;
        }

        if (attemptsExpired) {
            resultHolder.value = InvalidCredentials.ATTEMPTS_EXPIRED;
        }

        // A failed load only stores the raised counter and returns the error, so the expired state
        // affects failures alone; if both values decrypt, credentials are returned even at five
        // attempts.
        if (emailValue == null || passwordValue == null) {
            secureStorage.setInt("ATTEMPTS_KEY", attempts, false);
            return resultHolder.value;
        }

        secureStorage.setBoolean("ATTEMPTS_KEY", false);
        // "email" is passed as the fallback; a "social" token comes back through the email slot,
        // and "pin_check" ignores the decrypted values.
        String type = secureStorage.getString("TYPE_KEY", "email");
        
        if (type != null) {
            switch (type) {
                case "email":
                    return new EmailPassCredentials(emailValue, passwordValue);
                case "social":
                    return new SocialCredentials(emailValue);
                case "pin_check":
                    return new PinCredentials();
            }
        }
        
        Logger3.INSTANCE.log(3, null, null, () -> "Unsupported credential type: " + type);
        // Reached only for an unrecognised type, and returns UNKNOWN, or ATTEMPTS_EXPIRED if the
        // count had reached five.
        return resultHolder.value;
    }

    @Override
    public final void save(@NotNull ValidCredentials credentials, @NotNull String keyPin) {
        SecureStorage secureStorage = storage;
        
        if (credentials instanceof EmailPassCredentials) {
            secureStorage.setString("TYPE_KEY", "email", false);
            EmailPassCredentials emailPass = (EmailPassCredentials) credentials;
            secureStorage.write("EMAIL_KEY", emailPass.getEmail(), keyPin);
            secureStorage.write("PASSWORD_KEY", emailPass.getPassword(), keyPin);
        } else if (credentials instanceof SocialCredentials) {
            secureStorage.setString("TYPE_KEY", "social", false);
            secureStorage.write("EMAIL_KEY", ((SocialCredentials) credentials).getToken(), keyPin);
            secureStorage.write("PASSWORD_KEY", "", keyPin);
        } else if (credentials instanceof PinCredentials) {
            secureStorage.setString("TYPE_KEY", "pin_check", false);
            // A fixed value is stored so that both keys exist and hasCredentials reports true;
            // load only needs it to decrypt.
            secureStorage.write("EMAIL_KEY", "03e0d9b8c3d9b71d147934c5", keyPin);
            secureStorage.write("PASSWORD_KEY", "", keyPin);
        } else {
            // Thrown before anything is written, so the attempt counter keeps its value.
            throw new ClosingDealException(0);
        }
        secureStorage.setBoolean("ATTEMPTS_KEY", false);
    }

    @Override
    public final void clear() {
        SecureStorage secureStorage = storage;
        secureStorage.setBoolean("TYPE_KEY", false);
        secureStorage.setBoolean("EMAIL_KEY", false);
        secureStorage.setBoolean("PASSWORD_KEY", false);
    }
}
