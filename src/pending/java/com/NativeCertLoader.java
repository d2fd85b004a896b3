/*
 * Makes sure the native core-module-android library is loaded, then builds client-certificate TLS
 * socket factories from key and certificate text read through the native certificate manager.
 * Loading first tries System.loadLibrary; on UnsatisfiedLinkError it extracts the library from the
 * app package into a private file and loads that file by path. Keys and certificates are paired by
 * index, and each pair gets its own key store, default trust managers and TLSv1.2 context,
 * returned as SslClientConfig entries. Any throwable, checked or not, leaves the method unchanged
 * through sneakyThrow.
 */
package com;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.pellaza.coreNetwork.mtls.NdkCloudflareCertManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.zip.ZipFile;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class NativeCertLoader implements SslFactorySource {
    /**
     * alertStrings is only null-checked. Returns one config per key-certificate pair, which may be
     * none.
     */
    public static ArrayList createSslSocketFactories(AlertStrings alertStrings, Context context) {
        try {
            alertStrings.getClass();
            // A new loader is made on each call, and the already-loaded check consults that
            // loader's loadedLibraries set.
            CoreModuleLoader coreModuleLoader = new CoreModuleLoader();
            CoreModuleLoader.logFormatted("Beginning load of %s...", "core-module-android");
            SystemLibraryLoader systemLoader = coreModuleLoader.nativeLoader;
            HashSet<String> loadedLibraries = coreModuleLoader.loadedLibraries;
            if (loadedLibraries.contains("core-module-android")) {
                CoreModuleLoader.logFormatted("%s already loaded previously!", "core-module-android");
            } else {
                try {
                    systemLoader.getClass();
                    // Searches the app's normal native library path; an UnsatisfiedLinkError falls
                    // through to the re-link path below instead of ending the method.
                    System.loadLibrary("core-module-android");
                    loadedLibraries.add("core-module-android");
                    CoreModuleLoader.logFormatted("%s (%s) was loaded normally!", "core-module-android", null);
                } catch (UnsatisfiedLinkError e) {
                    CoreModuleLoader.logFormatted("Loading the library normally failed: %s", Log.getStackTraceString(e));
                    CoreModuleLoader.logFormatted("%s (%s) was not loaded normally, re-linking...", "core-module-android", null);
                    File libraryFile = coreModuleLoader.getLibraryFile(context);
                    // Extraction runs only when the target file is missing; an existing file is
                    // loaded as it is, with no check of its contents.
                    if (!libraryFile.exists()) {
                        // Mode 0 is MODE_PRIVATE. Files in this directory that the filter accepts
                        // for the mapped name are deleted unless they are the target path, which
                        // leaves the target as the only match.
                        File dir = context.getDir("lib", 0);
                        String librarySoName = coreModuleLoader.getLibraryFile(context).getAbsolutePath();
                        systemLoader.getClass();
                        String mapLibraryName = System.mapLibraryName("core-module-android");
                        LibraryFileFilter fileFilter = new LibraryFileFilter(mapLibraryName);
                        File[] listFiles = dir.listFiles(fileFilter);
                        if (listFiles != null) {
                            for (File file : listFiles) {
                                if (!file.getAbsolutePath().equals(librarySoName)) {
                                    file.delete();
                                }
                            }
                        }
                        systemLoader.getClass();
                        // ABIs are tried in the device's preference order; when that list is
                        // empty, CPU_ABI is used, plus CPU_ABI2 when it is set.
                        String[] supportedAbis = Build.SUPPORTED_ABIS;
                        if (supportedAbis.length <= 0) {
                            String secondaryAbi = Build.CPU_ABI2;
                            if (secondaryAbi != null && secondaryAbi.length() != 0) {
                                supportedAbis = new String[]{Build.CPU_ABI, secondaryAbi};
                            } else {
                                supportedAbis = new String[]{Build.CPU_ABI};
                            }
                        }
                        systemLoader.getClass();
                        String libraryName = System.mapLibraryName("core-module-android");
                        coreModuleLoader.fallbackLoader.getClass();
                        LibraryExtractor.LibraryEntry libraryEntryBundle = null;
                        try {
                            libraryEntryBundle = LibraryExtractor.findLibraryEntry(context, libraryName, supportedAbis);
                            // Finding no entry for any listed ABI is fatal: the
                            // ValidationException names the ABIs searched and what was found, or
                            // the listing error's text if listing itself failed.
                            if (libraryEntryBundle == null) {
                                String[] foundLibraries;
                                try {
                                    foundLibraries = LibraryExtractor.listFoundLibraries(context, libraryName);
                                } catch (Exception listError) {
                                    foundLibraries = new String[]{listError.toString()};
                                }
                                StringBuilder builder = HashCombiner.startBuilder("Could not find '", libraryName, "'. Looked for: ");
                                builder.append(Arrays.toString(supportedAbis));
                                builder.append(", but only found: ");
                                throw new ValidationException(DescriptorHasher.appendAndBuild(Arrays.toString(foundLibraries), ".", builder));
                            }
                            ZipFile zipFile = libraryEntryBundle.zipFile;
                            // Up to five attempts to copy the library out of the APK
                            int attempt = 0;
                            // attempt is bumped before any work, so a failed file creation that
                            // continues still uses up one of the five tries. If every try fails,
                            // the loop just ends and the load below runs on whatever file exists.
                            while (attempt < 5) {
                                attempt++;
                                CoreModuleLoader.logFormatted("Found %s! Extracting...", libraryName);
                                try {
                                    if (!libraryFile.exists() && !libraryFile.createNewFile()) {
                                        continue;
                                    }
                                } catch (IOException createError) {
                                    continue;
                                }
                                InputStream inputStream = null;
                                FileOutputStream fileOutputStream = null;
                                boolean isLibraryExtractedSuccessfully;
                                try {
                                    inputStream = zipFile.getInputStream(libraryEntryBundle.zipEntry);
                                    // Opening a FileOutputStream truncates the file, so a retry
                                    // overwrites the earlier output instead of appending to it.
                                    fileOutputStream = new FileOutputStream(libraryFile);
                                    byte[] buffer = new byte[4096];
                                    long bytesCopied = 0;
                                    while (true) {
                                        int read = inputStream.read(buffer);
                                        if (read == -1) {
                                            break;
                                        }
                                        fileOutputStream.write(buffer, 0, read);
                                        bytesCopied += read;
                                    }
                                    // Flushing and syncing before reading the length means success
                                    // needs the bytes on disk to equal the bytes read, e.g. 4096 +
                                    // 1200 copied against a 5296-byte file.
                                    fileOutputStream.flush();
                                    fileOutputStream.getFD().sync();
                                    long length = libraryFile.length();
                                    isLibraryExtractedSuccessfully = bytesCopied == length;
                                } catch (IOException copyError) {
                                    isLibraryExtractedSuccessfully = false;
                                } finally {
                                    LibraryExtractor.closeQuietly(inputStream);
                                    LibraryExtractor.closeQuietly(fileOutputStream);
                                }
                                if (isLibraryExtractedSuccessfully) {
                                    // Readable and executable for every user, writable by the
                                    // owner only.
                                    libraryFile.setReadable(true, false);
                                    libraryFile.setExecutable(true, false);
                                    libraryFile.setWritable(true);
                                    break;
                                }
                            }
                        } catch (Throwable th) {
                            // On any failure the zip is closed quietly before the original
                            // throwable is rethrown; on success it is closed after the loop.
                            if (libraryEntryBundle != null) {
                                try {
                                    libraryEntryBundle.zipFile.close();
                                } catch (IOException closeError) {
                                }
                            }
                            throw th;
                        }
                        try {
                            libraryEntryBundle.zipFile.close();
                        } catch (IOException closeError) {
                        }
                    }
                    String absolutePath = libraryFile.getAbsolutePath();
                    systemLoader.getClass();
                    // System.load needs the absolute path, and success is recorded so a later
                    // check on this loader skips loading.
                    System.load(absolutePath);
                    loadedLibraries.add("core-module-android");
                    CoreModuleLoader.logFormatted("%s (%s) was re-linked!", "core-module-android", null);
                }
            }
            NdkCloudflareCertManager ndkCloudflareCertManager = new NdkCloudflareCertManager();
            // Lines for which StringsKt.G returns true are dropped from both the key list and the
            // certificate list before pairing.
            Iterable keyLines = ndkCloudflareCertManager.getKeyLines();
            ArrayList keys = new ArrayList();
            for (Object obj : keyLines) {
                if (!StringsKt.G((String) obj)) {
                    keys.add(obj);
                }
            }
            Iterable certificates = ndkCloudflareCertManager.getCertificates();
            ArrayList certs = new ArrayList();
            for (Object obj2 : certificates) {
                if (!StringsKt.G((String) obj2)) {
                    certs.add(obj2);
                }
            }
            // The same secret protects the key store and the key entry and unlocks the key
            // manager.
            char[] clientSecretChars = ndkCloudflareCertManager.getClientSecretChars();
            int min = Math.min(keys.size(), certs.size());
            // A count mismatch or an empty side is logged as an IllegalStateException but not
            // thrown; pairing still uses the shorter list, e.g. 3 keys and 2 certificates give 2
            // factories, and 0 of either gives an empty result.
            if (keys.size() != certs.size() || min == 0) {
                Logger3.log(1, null, new IllegalStateException("Certs error: " + keys.size() + " keys, " + certs.size() + " certs"), new ErrorLogCallback(3));
            }
            kotlin.ranges.IntRange indices = kotlin.ranges.RangesKt.until(0, min);
            ArrayList socketFactories = new ArrayList(CollectionHelpers.sizeOrDefault(indices, 10));
            IntRangeIterator it = indices.iterator();
            while (it.hasMore) {
                int nextInt = it.nextInt();
                String keyText = (String) keys.get(nextInt);
                String certText = (String) certs.get(nextInt);
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                // Key text is Base64 of a PKCS#8 RSA private key; flag 0 is Base64.DEFAULT.
                byte[] decode = Base64.decode(keyText, 0);
                PrivateKey generatePrivate = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(decode));
                // Certificate text is the bare Base64 body, so PEM header and footer lines are
                // added before X.509 parsing.
                byte[] bytes = UtcDateTimeDefaults.concat("-----BEGIN CERTIFICATE-----\n", certText, "\n-----END CERTIFICATE-----").getBytes(Charsets.UTF_8);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                Certificate generateCertificate = certificateFactory.generateCertificate(byteArrayInputStream);
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // A null stream creates an empty key store, which must happen before setKeyEntry;
                // the key goes under alias client with a chain of one certificate.
                keyStore.load(null, clientSecretChars);
                keyStore.setKeyEntry("client", generatePrivate, clientSecretChars, new Certificate[]{generateCertificate});
                byteArrayInputStream.close();
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null key store makes the trust managers use the platform's default trusted
                // certificates.
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagerFactory.init(keyStore, clientSecretChars);
                KeyManager[] keyManagers = keyManagerFactory.getKeyManagers();
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                // The key managers present the client certificate during the handshake, and each
                // pair gets its own context.
                sslContext.init(keyManagers, trustManagers, new SecureRandom());
                SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                // The first trust manager is cast to X509TrustManager and stored with the socket
                // factory; any other type would throw ClassCastException.
                X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
                X509Certificate[] x509Chain = new X509Certificate[1];
                ((Object[]) x509Chain)[0] = generateCertificate;
                socketFactories.add(new SslClientConfig(socketFactory, trustManager));
            }
            return socketFactories;
        } catch (Throwable throwable) {
            // Any throwable, including checked ones from key and certificate parsing, propagates
            // unchanged instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so nothing is converted. The declared return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
