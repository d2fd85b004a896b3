/*
 * Holds shared SimpleDateFormat instances and turns API timestamp strings into Date values.
 * Display patterns come from createDateFormat and use the device locale. The ISO 8601 parsers are
 * fixed to Locale.US, so digits and markers read the same on any device. parseDate is the entry
 * point: it tries AdvancedRfc3339Parser first, reports the first failure to Sentry, then falls
 * back to parseLegacyDate, which picks UTC or offset patterns from the input's shape. Every format
 * is built once, when the object is first touched, and is reused by all callers.
 */
package com

import android.util.Log

import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormats {
  /**
   * Set after the first fallback is reported, so Sentry gets at most one OldDateParsingUsage event
   * per process; later failures go only to Log.
   */
  var oldUsageLogged = false
  /**
   * Read once when the object initializes, so a later change of the device locale reaches none of
   * the formats, including ones created by createDateFormat afterwards.
   */
  val locale = Locale.getDefault() ?: Locale.US

  /**
   * Parsing patterns use Locale.US rather than the stored locale, so numbers and text in API
   * timestamps are read the same way on every device.
   */
  val iso8601WithOffset = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US)
  /**
   * These two need the UTC zone because the quoted 'Z' is matched only as text and carries no
   * offset; the cast back to SimpleDateFormat lets isLenient be set on them later.
   */
  val iso8601Utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).withUtcZone() as SimpleDateFormat
  val iso8601UtcMicros = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.US).withUtcZone() as SimpleDateFormat
  val iso8601Offset = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
  val iso8601MicrosOffset = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", Locale.US)
  val iso8601Micros = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.US)

  val shortDotDate = createDateFormat("dd.MM.yy")

  // The patterns in these blocks are created during initialization but not kept
  init {
    createDateFormat("dd.MM")
    SimpleDateFormat("MMM dd yyyy", Locale.US)
  }

  val dotDateFull = createDateFormat("dd.MM.yyyy")

  init {
    createDateFormat("MM.dd.yyyy")
    createDateFormat("yyyy-MM-dd")
    createDateFormat("yyyy.MM.dd")
    createDateFormat("dd.MM.yyyy")
    createDateFormat("HH:mm:ss")
  }

  val hourMinute = createDateFormat("HH:mm")
  val dotDateTime = createDateFormat("dd.MM.yyyy HH:mm")
  val minuteSecond = createDateFormat("mm:ss")

  init {
    createDateFormat("yyyy-MM-dd HH:mm")
    createDateFormat("yyyy-MM-dd HH:mm:ss")
    createDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    createDateFormat("yyyy.MM.dd HH:mm:ss")
  }

  val longDate = createDateFormat("d MMMM yyyy")
  val dateTime = createDateFormat("dd.MM.yyyy HH:mm")

  /** The pending order's expiration date and time, apart (the order editor). */
  val date = createDateFormat("dd.MM.yyyy")
  val time = createDateFormat("HH:mm")

  val dotDateTimeSeconds = createDateFormat("dd.MM.yyyy HH:mm:ss")

  /** The closed deal's times (ClosedPositionInitHandler): the API's RFC 3339 read, shown as dd.MM.yyyy HH:mm:ss. */
  object DotDateTimeSecondsFormat {
    fun parseDate(input: String): Date? = DateFormats.parseDate(input)

    fun format(date: Date): String = dotDateTimeSeconds.format(date)
  }

  init {
    createDateFormat("dd.MM.yyyy HH:mm:ss.SSS")
    createDateFormat("dd.MM.yy HH:mm")
    createDateFormat("dd/MM/yy")
    createDateFormat("dd.MM HH:mm")
  }

  val dayMonthName = createDateFormat("dd MMMM")
  val monthNameDay = createDateFormat("MMMM dd")
  val monthNameDayTime = createDateFormat("MMMM dd, HH:mm")

  init {
    createDateFormat("MMMM d")
    createDateFormat("MM.yyyy")
  }

  val monthNameDayYear = createDateFormat("MMMM dd, yyyy")

  init {
    createDateFormat("MMMM d, yyyy")
  }

  val dayMonthNameTime = createDateFormat("dd MMMM, HH:mm")

  init {
    createDateFormat("EEEE")
  }

  val dayMonthTime = createDateFormat("dd MMM HH:mm")

  init {
    createDateFormat("MMM dd, yyyy")
    createDateFormat("MMMM yyyy")
    createDateFormat("MMM yyyy")
    createDateFormat("MMM dd")
    createDateFormat("yyyy")
    lazy(FormatsInitializer(4))
  }

  val lazyFormatter = lazy(FormatterInitializer(4))
  val advancedRfc3339Parser = AdvancedRfc3339Parser()

  /**
   * Applies only when the stored locale's three-letter language code is ara or mal; digits are
   * then formatted and parsed with the US number format.
   */
  private fun SimpleDateFormat.fillIfPersian(): SimpleDateFormat {
    if (locale.isO3Language == "ara" || locale.isO3Language == "mal") {
      this.numberFormat = NumberFormat.getInstance(Locale.US)
    }
    return this
  }

  /**
   * Every display format goes through here, so all of them share the stored locale and the digit
   * rule above.
   */
  fun createDateFormat(pattern: String) = SimpleDateFormat(pattern, locale).apply {
    fillIfPersian()
  }

  /**
   * Empty input gives null without reaching either parser. A non-null RFC 3339 result is returned
   * as is; when that parser returns null or throws, the legacy parser runs, and anything it throws
   * becomes null.
   */
  fun parseDate(input: String): Date? {
    return when {
      input.isEmpty() -> null
      else -> {
        val result = try {
          advancedRfc3339Parser.parse(input)
        } catch (e: Exception) {
          if (!oldUsageLogged) {
            // The raw input goes into the message, with the parser's exception attached as cause.
            io.sentry.Sentry.getCurrentScopes().captureException(Exception("OldDateParsingUsage: $input", e))
            oldUsageLogged = true
          }
          Log.w("DateFormats", "Could not parse $input with advancedRfc3339Parser")
          null
        }

        result ?: try {
          parseLegacyDate(input)
        } catch (e: Exception) {
          null
        }
      }
    }
  }

  /** A fraction of more than three digits: its milliseconds are kept, the rest dropped. */
  private val micros = Regex("(\\.\\d{3})\\d+")

  /** An offset with a colon at the end of the input, such as "+03:00" or "-03:00". */
  private val offsetColon = Regex("[+-]\\d{2}:\\d{2}$")

  @Throws(ParseException::class)
  fun parseLegacyDate(input: String): Date? {
    return when {
      // A trailing "Z" means UTC. Whole seconds are tried first, then six fractional digits with
      // lenient parsing (cut to milliseconds, as SimpleDateFormat reads every "S" digit as one).
      input.endsWith("Z") -> {
        try {
          iso8601Utc.parse(input)
        } catch (e: ParseException) {
          iso8601UtcMicros
            .apply { isLenient = true }
            .parse(input.replace(micros, "$1"))
        }
      }
      else -> {
        // Without a trailing Z the input is cut at its first '+', or at its first '-' when there
        // is no '+'; a value ending in T10:20:30.123456+03:00 splits into the part before the plus
        // and "+03:00".
        val date = if (!input.contains('+')) input.substring(0, input.indexOf('-'))
        else input.substring(0, input.indexOf('+'))
        val part2 = if (!input.contains('+')) input.substring(input.indexOf('-'))
        else input.substring(input.indexOf('+'))
        // A colon in the trailing offset is removed so the Z pattern letter sees the four-digit
        // form: "+03:00" becomes "+0300".
        val p2 = if (offsetColon.containsMatchIn(part2)) {
          part2.substring(0, part2.lastIndexOf(':')) + part2.substring(part2.lastIndexOf(':') + 1)
        } else part2
        // The fraction is then cut to milliseconds, so T10:20:30.123456+0300 becomes
        // T10:20:30.123+0300.
        val cork = (date + p2).replace(micros, "$1")
        // Tried in order: whole seconds with offset, then fractional seconds with offset, then
        // fractional seconds with no offset; only the last one's ParseException reaches the
        // caller.
        try {
          iso8601Offset.parse(cork)
        } catch (e: ParseException) {
          try {
            iso8601MicrosOffset.apply { isLenient = true }.parse(cork)
          } catch (e: ParseException) {
            iso8601Micros.apply { isLenient = true }.parse(cork)
          }
        }
      }
    }
  }
}
