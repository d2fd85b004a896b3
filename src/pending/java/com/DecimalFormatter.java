/*
 * Collects independent static helpers and one instance role: sign-aware money and decimal
 * formatting driven by bit-mask defaults, expiry time stamps, RSA key parsing and signature
 * checks, a timed background key fetch, escape-aware text scanners, bounded system property reads
 * and a serialization error. adjustTime falls back to expiryStamp, and the scanners all leave
 * escape decisions to DecimalParser.isEscapable. An instance's kind picks which ServiceProvider3
 * value getValue returns, and camcorder profile queries go straight to the platform.
 */
package com;

import android.media.CamcorderProfile;
import android.util.Base64;

import androidx.compose.ui.draw.ShadowGraphicsLayerElement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class DecimalFormatter implements ValueSupplier, Retainable {
   public static final int NONE;
   @NotNull
   public static final BracketedString removedTask;
   @NotNull
   public static final BracketedString closedEmpty;
   @NotNull
   public static final BoundedPool bufferPool;
   @NotNull
   public static final ValueBox emptyValueBox;
   @NotNull
   public static final DecimalFormatter instance;
   public static final byte[] scratchBytes;
   public static final int[] scratchInts;
   /**
    * Read only by getValue: 17, 18 and 19 pick specific values, and any other code, such as the 5
    * given to instance, falls to the default branch.
    */
   public final int kind;

   static {
      NONE = 0;
      removedTask = new BracketedString("REMOVED_TASK");
      closedEmpty = new BracketedString("CLOSED_EMPTY");
      bufferPool = new BoundedPool(4);
      emptyValueBox = new ValueBox(0, (byte)0);
      instance = new DecimalFormatter(5);
      scratchBytes = new byte[1024];
      scratchInts = new int[1024];
   }

   public DecimalFormatter(int kind) {
      this.kind = kind;
   }

   /**
    * When start is not below end, the result is 0 if reversed and end - start otherwise. Example
    * with start 2 and end 10: value 5 gives 3 (5 - 2) when not reversed, and 5 when reversed
    * because end - start, which is 8, exceeds 5.
    */
   public static final int computeWrapOffset(int value, boolean reversed, int start, int end) {
      if (start >= end) {
         return reversed ? 0 : end - start;
      } else if (!reversed ? start <= value : end - start > value) {
         return reversed ? value : value - start;
      } else if (reversed ? start > value : end - start <= value) {
         return reversed ? end - start : 0;
      } else {
         return reversed ? value - start : value;
      }
   }

   public static final FlowSource wrapWithTransform(Flow source, Function1 keySelector, Function2 equivalence) {
      // Returns source itself when it is a FlowSource holding the same keySelector and equivalence
      // objects by reference, so repeated calls do not stack wrappers; any other input gets a new
      // FlowSource.
      return !(source instanceof FlowSource) || ((FlowSource)source).keySelector != keySelector || ((FlowSource)source).equivalence != equivalence ? new FlowSource(source, keySelector, equivalence) : (FlowSource)source;
   }

   // Bits of defaults select the default currency (1), no plus sign (8) and a shown sign (16).
   public static String formatMoney(double amount, String currency, boolean showPlus, boolean showSign, int defaults) {
      // Math.signum decides the sign, so zero and negative zero print no sign even when showSign
      // is set; the digits always come from Math.abs(amount) at two places with FLOOR. Example:
      // -3.456 with defaults 17 forces "$" and a shown sign, giving "-$" followed by
      // formatDouble's output for 3.456.
      boolean useDefault;
      if ((defaults & 1) != 0) {
         useDefault = true;
      } else {
         useDefault = false;
      }

      if (useDefault) {
         currency = "$";
      }

      RoundingMode mode = RoundingMode.FLOOR;
      if ((defaults & 8) != 0) {
         showPlus = false;
      }

      if ((defaults & 16) != 0) {
         useDefault = true;
      } else {
         useDefault = false;
      }

      if (useDefault) {
         showSign = true;
      }

      StringBuilder builder = new StringBuilder();
      if (showSign) {
         String sign;
         if (Math.signum(amount) < 0.0D) {
            sign = "-";
         } else if (Math.signum(amount) > 0.0D && showPlus) {
            sign = "+";
         } else {
            sign = "";
         }

         builder.append(sign);
      }

      builder.append(currency);
      builder.append(NumberFormatter.formatDouble(Math.abs(amount), 2, mode));
      return builder.toString();
   }

   /**
    * The sign prefix is always written here: "-" for negatives, "+" for positives unless bit 8 is
    * set, and nothing for zero. Example: 1.5 with defaults 3 forces "$" and scale 2, giving "+$"
    * followed by formatBigDecimal's output for 1.5 at scale 2.
    */
   public static String formatDecimal(BigDecimal value, String currency, int scale, int defaults) {
      boolean flag;
      if ((defaults & 1) != 0) {
         flag = true;
      } else {
         flag = false;
      }

      if (flag) {
         currency = "$";
      }

      if ((defaults & 2) != 0) {
         flag = true;
      } else {
         flag = false;
      }

      if (flag) {
         scale = 2;
      }

      RoundingMode mode = RoundingMode.FLOOR;
      if ((defaults & 8) != 0) {
         flag = false;
      } else {
         flag = true;
      }

      StringBuilder builder = new StringBuilder();
      String sign;
      if (value.signum() < 0) {
         sign = "-";
      } else if (value.signum() > 0 && flag) {
         sign = "+";
      } else {
         sign = "";
      }

      builder.append(sign);
      builder.append(currency);
      builder.append(NumberFormatter.formatBigDecimal(value.abs(), scale, mode));
      return builder.toString();
   }

   @NotNull
   public static ExpirationDateTime expiryStamp(boolean inAWeek) {
      // The values 7 and 12 are Calendar.DAY_OF_WEEK and Calendar.MINUTE, so the stamp lies seven
      // days or ten minutes after the current time.
      Calendar calendar = Calendar.getInstance();
      if (inAWeek) {
         calendar.add(7, 7);
      } else {
         calendar.add(12, 10);
      }

      long timeMillis = calendar.getTimeInMillis();
      int hour = calendar.get(11);
      int minute = calendar.get(12);
      String date = DateFormats.shortDotDate.format(calendar.getTime());
      String time = DateFormats.hourMinute.format(calendar.getTime());
      return new ExpirationDateTime(timeMillis, hour, minute, date, time);
   }

   @NotNull
   public static final PublicKey parsePublicKey(@NotNull String pem) throws NoSuchAlgorithmException, InvalidKeySpecException {
      // Newlines are removed first, then the PEM markers, which leaves the Base64 body; it is
      // decoded with flag 0 (DEFAULT), and the bytes must form an X.509 RSA public key or
      // generatePublic throws InvalidKeySpecException.
      byte[] keyBytes = Base64.decode(StringsKt.replace(StringsKt.replace(StringsKt.replace(pem, "\n", "", false), "-----BEGIN PUBLIC KEY-----", "", false), "-----END PUBLIC KEY-----", "", false), 0);
      X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
      return KeyFactory.getInstance("RSA").generatePublic(spec);
   }

   public static final String fetchOpenIdKey(@NotNull String keyId) throws InterruptedException, MalformedURLException {
      StringBuilder host = new StringBuilder("www.");
      host.append(com.facebook.c.r);
      URL url = new URL("https", host.toString(), "/.well-known/oauth/openid/keys/");
      ReentrantLock lock = new ReentrantLock();
      Condition condition = lock.newCondition();
      MutableHolder holder = new MutableHolder<>();
      // After the wait, only holder is read; the task receives it together with keyId, the lock
      // and the condition.
      com.facebook.c.c().execute(new KeyFetchTask(url, holder, keyId, lock, condition));
      lock.lock();

      try {
         // Waits at most five seconds for the key fetch to finish.
         TimeUnit unit = TimeUnit.MILLISECONDS;
         // The boolean from await is ignored, so a timeout and a signal both lead to returning
         // whatever holder contains at that point.
         condition.await(5000L, unit);
      } finally {
         lock.unlock();
      }

      return (String)holder.value;
   }

   @Override
   public Object getValue() {
      Object value;
      switch(this.kind) {
         case 17: {
            // Every branch reads SettingsRegistry.all without using it, which makes sure that
            // class is initialized before ServiceProvider3 is queried.
            List registered = SettingsRegistry.all;
            value = (int)ServiceProvider3.instance.get().primaryLimit();
            break;
         }
         case 18: {
            List registered = SettingsRegistry.all;
            value = ServiceProvider3.instance.get().settingValue();
            break;
         }
         case 19: {
            List registered = SettingsRegistry.all;
            value = (int)ServiceProvider3.instance.get().secondaryLimit();
            break;
         }
         default: {
            List registered = SettingsRegistry.all;
            value = (int)ServiceProvider3.instance.get().defaultLimit();
         }
      }

      return value;
   }

   @Override
   public CamcorderProfile getCamcorderProfile(int cameraId, int quality) {
      return CamcorderProfile.get(cameraId, quality);
   }

   @Override
   public boolean hasCamcorderProfile(int cameraId, int quality) {
      return CamcorderProfile.hasProfile(cameraId, quality);
   }

   public static String interleave(String first, String second) {
      // The first string must be as long as the second or one character longer; characters
      // alternate starting with the first string, so "ace" and "bd" give "abcde", while "ab" and
      // "abc" throw.
      if (first.length() - second.length() >= 0 && first.length() - second.length() <= 1) {
         int length = first.length();
         StringBuilder builder = new StringBuilder(second.length() + length);

         for (int index = 0; index < first.length(); index++) {
            builder.append(first.charAt(index));
            if (second.length() > index) {
               builder.append(second.charAt(index));
            }
         }

         return builder.toString();
      } else {
         throw new IllegalArgumentException("Invalid input received");
      }
   }

   public static int findLinkDestinationEnd(int index, CharSequence text) {
      // Returns the index just past a link destination that starts at index, or -1. A leading '<'
      // selects the bracketed form, which ends after the first unescaped '>' and fails on a
      // newline, another '<' or the end of the text.
      if (index >= text.length()) {
         return -1;
      } else if (text.charAt(index) == '<') {
         while(true) {
            ++index;
            if (index >= text.length()) {
               return -1;
            }

            char ch = text.charAt(index);
            if (ch == '\n' || ch == '<') {
               return -1;
            }

            if (ch == '>') {
               return index + 1;
            }

            if (ch == '\\' && DecimalParser.isEscapable(index + 1, text)) {
               ++index;
            }
         }
      } else {
         // The bare form ends at a space or NUL, at a ')' that closes nothing, or at an ISO
         // control character; a space, NUL or control character at the start gives -1, and running
         // off the end gives text.length(). A 33rd nested '(' fails. Example: "a(b)c d" from 0
         // returns 5, the index of the space.
         int depth = 0;
         int start = index;

         int next;
         while(index < text.length()) {
            char ch = text.charAt(index);
            if (ch != 0 && ch != ' ') {
               if (ch != '\\') {
                  if (ch != '(') {
                     if (ch != ')') {
                        next = index;
                        if (Character.isISOControl(ch)) {
                           return index != start ? index : -1;
                        }
                     } else {
                        if (depth == 0) {
                           return index;
                        }

                        --depth;
                        next = index;
                     }
                  } else {
                     next = depth + 1;
                     if (next > 32) {
                        return -1;
                     }

                     depth = next;
                     next = index;
                  }
               } else {
                  next = index;
                  if (DecimalParser.isEscapable(index + 1, text)) {
                     next = index + 1;
                  }
               }

               index = next + 1;
            } else {
               if (index == start) {
                  return -1;
               }

               return index;
            }
         }

         return text.length();
      }
   }

   public static int findBracketEnd(int index, CharSequence text) {
      // Returns the index of the first unescaped ']' from index, -1 if an unescaped '[' comes
      // first, or text.length() if neither appears. A backslash is always consumed, plus the next
      // character when isEscapable accepts it, so "a\]b]" gives 4 if ']' is accepted.
      while(true) {
         if (index < text.length()) {
            char ch = text.charAt(index);
            if (ch == '[') {
               return -1;
            } else if (ch == '\\') {
               ++index;
               if (DecimalParser.isEscapable(index, text)) {
                  ++index;
               }
               continue;
            } else if (ch != ']') {
               ++index;
               continue;
            }

            return index;
         }

         return text.length();
      }
   }

   public static int findCharIndex(CharSequence text, int index, char target) {
      // Returns the index of the first unescaped target from index, or text.length() if there is
      // none. When target is ')', an unescaped '(' before it gives -1, so searching "a(b)" from 0
      // for ')' yields -1 rather than 3.
      while(index < text.length()) {
         char ch = text.charAt(index);
         if (ch == '\\' && DecimalParser.isEscapable(index + 1, text)) {
            ++index;
         } else {
            if (ch == target) {
               return index;
            }

            if (target == ')' && ch == '(') {
               return -1;
            }
         }

         ++index;
      }

      return text.length();
   }

   public static androidx.compose.ui.Modifier applyShadow(androidx.compose.ui.Modifier modifier, float elevation, Shape shape) {
      boolean clip;
      // Float.compare orders NaN above every number, so NaN counts as positive; zero or negative
      // elevation returns modifier unchanged, and clip is true whenever a shadow is added.
      if (Float.compare(elevation, (float)0) > 0) {
         clip = true;
      } else {
         clip = false;
      }

      long color = DefaultSettings.defaultDuration;
      return Float.compare(elevation, (float)0) > 0 || clip ? modifier.then(new ShadowGraphicsLayerElement(elevation, shape, clip, color, color)) : modifier;
   }

   @NotNull
   public static final String describeObject(@NotNull Object target) {
      String name;
      // Anonymous classes have an empty simple name, so the full name is used instead.
      if (target.getClass().isAnonymousClass()) {
         name = target.getClass().getName();
      } else {
         name = target.getClass().getSimpleName();
      }

      Object[] args = new Object[]{System.identityHashCode(target)};
      // The %07x format pads to at least seven hex digits, so hash 0x1a2b yields "Foo@0001a2b".
      String hash = String.format("%07x", Arrays.copyOf(args, 1));
      return name + '@' + hash;
   }

   public static final long getSystemLongProperty(@NotNull String name, long defaultValue, long min, long max) {
      int propsInit = SystemProps.value;
      String raw = null;

      try {
         raw = System.getProperty(name);
      } catch (SecurityException ignored) {
      }

      // The default is returned without a range check, including when reading throws
      // SecurityException; a value that is set must parse as a long within min..max inclusive, or
      // an IllegalStateException names the property and the value.
      if (raw == null) {
         return defaultValue;
      } else {
         Long parsed = StringsKt.toLongOrNull(raw);
         if (parsed != null) {
            long value = parsed;
            if (min <= value && value <= max) {
               return value;
            } else {
               throw new IllegalStateException(("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + value + '\'').toString());
            }
         } else {
            throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + raw + '\'').toString());
         }
      }
   }

   public static int getSystemIntProperty(String name, int defaultValue, int defaults) {
      long defaultLong = (long)defaultValue;
      long max;
      // Bit 8 of defaults raises the maximum to Integer.MAX_VALUE, otherwise it is 2097150; the
      // minimum is 1, so the int cast cannot overflow. Example: "0" throws and "64" gives 64.
      if ((defaults & 8) != 0) {
         max = 2147483647L;
      } else {
         max = 2097150L;
      }

      return (int)getSystemLongProperty(name, defaultLong, 1L, max);
   }

   @NotNull
   public static final void throwSubclassNotFound(@NotNull PolymorphicScope scope, String serialName) {
      StringBuilder builder = new StringBuilder("in the polymorphic scope of '");
      builder.append(scope.displayName());
      builder.append('\'');
      String scopeText = builder.toString();
      String message;
      if (serialName == null) {
         message = CloudBridgeSettingsCallback.joinWith('.', "Class discriminator was missing and no default serializers were registered ", scopeText);
      } else {
         builder = SelectionHandler.startBuilder("Serializer for subclass '", serialName, "' is not found ", scopeText, ".\nCheck if class with serial name '");
         IntHasher.appendAll(builder, serialName, "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '", serialName, "' has to be '@Serializable', and the base class '");
         builder.append(scope.displayName());
         builder.append("' has to be sealed and '@Serializable'.");
         message = builder.toString();
      }

      throw new SerializationException(message);
   }

   public static ExpirationDateTime adjustTime(ExpirationDateTime source, int hour, int minute, long timeMillis, int defaults) {
      // Bits 2, 4 and 8 of defaults take the hour, minute and base time from source instead of
      // from the arguments.
      int newHour = hour;
      if ((defaults & 2) != 0) {
         newHour = source.hour;
      }

      int newMinute = minute;
      if ((defaults & 4) != 0) {
         newMinute = source.minute;
      }

      long baseMillis = timeMillis;
      if ((defaults & 8) != 0) {
         baseMillis = source.timeMillis;
      }

      Calendar calendar = Calendar.getInstance();
      // Only HOUR_OF_DAY and MINUTE change, so the date, seconds and milliseconds come from
      // baseMillis; the default lenient Calendar carries an out-of-range hour or minute into the
      // next unit.
      calendar.setTimeInMillis(baseMillis);
      calendar.set(11, newHour);
      calendar.set(12, newMinute);
      long resultMillis = calendar.getTimeInMillis();
      int resultHour = calendar.get(11);
      int resultMinute = calendar.get(12);
      String date = DateFormats.shortDotDate.format(calendar.getTime());
      String time = DateFormats.hourMinute.format(calendar.getTime());
      ExpirationDateTime result = new ExpirationDateTime(resultMillis, resultHour, resultMinute, date, time);
      PositionValidator validator = PositionValidator.instance;
      Calendar check = Calendar.getInstance();
      check.setTimeInMillis(resultMillis);
      check.set(11, resultHour);
      check.set(12, resultMinute);
      long checkMillis = check.getTimeInMillis();
      long now = System.currentTimeMillis();
      // The result must be strictly more than ten minutes after now, or a fresh ten-minute stamp
      // replaces it. Example: at 12:00, a request for 12:05 today gives expiryStamp(false), while
      // 12:30 is kept.
      return checkMillis > TimeUnit.MINUTES.toMillis(10L) + now ? result : expiryStamp(false);
   }

   public static final boolean verifySignature(@NotNull PublicKey key, @NotNull String data, @NotNull String signature) {
      boolean verified;
      label21: {
         try {
            // The data is checked as UTF-8 with SHA-256 and RSA, and the signature text is decoded
            // with flag 8 (URL_SAFE); any exception, such as bad Base64 or an unusable key,
            // returns false.
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(key);
            byte[] bytes = data.getBytes(Charsets.UTF_8);
            verifier.update(bytes);
            verified = verifier.verify(Base64.decode(signature, 8));
         } catch (Exception e) {
            break label21;
         }

         if (verified) {
            return true;
         }
      }

      return false;
   }
}
