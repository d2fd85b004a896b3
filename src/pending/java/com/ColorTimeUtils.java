/*
 * Gathers static color, date and reflection helpers together with one small instance role. The
 * color helpers resolve theme attributes, scale or blend alpha and test luminance. The date
 * helpers create, parse and format Date values in UTC through ISO8601Utils, and invokeStatic calls
 * a declared static method by reflection. An instance is chosen by its kind code and acts three
 * ways: as a supplier whose get reads one of three flag sources, as a parser that scales a JSON
 * number, and as a factory for empty concurrent sorted maps.
 */
package com;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import io.sentry.vendor.gson.internal.bind.util.ISO8601Utils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentSkipListMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ColorTimeUtils implements ObjectConstructor, ValueParser, ValueSupplier {
    public static final int DEFAULT_VALUE = 0;
    public static final int INITIAL_VALUE;
    public static final int EMPTY_VALUE = 0;
    @NotNull
    public static final FlagHolder DISABLED;
    public static final ColorTimeUtils DEFAULT_INSTANCE;
    /**
     * Selects the branch in get: 13 and 14 pick specific flag sources, and any other value reads
     * the runtime flag supplier.
     */
    public final int kind;

    static {
        INITIAL_VALUE = 0;
        DISABLED = new FlagHolder(false);
        // Uses kind 2, so get on this instance takes the default branch and returns the runtime
        // flag value as an int.
        DEFAULT_INSTANCE = new ColorTimeUtils(2);
    }

    public ColorTimeUtils(int kind) {
        this.kind = kind;
    }

    public static void observe(ObservedLifecycle observedLifecycle, ObserverOwner owner, Function1 function1) {
        // Wraps the function in a FunctionObserver and registers it on the lifecycle for the given
        // owner.
        observedLifecycle.observe(owner, new FunctionObserver(function1));
    }

    public static int multiplyAlpha(int color, int alpha) {
        // Scales the color's own alpha by alpha/255 using integer division, so alpha is expected
        // in 0..255. For example, an alpha of 200 and a factor of 128 give 25600/255 = 100.
        return ColorMath.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
    }

    /**
     * Returns defaultColor only when the attribute does not resolve at all.
     */
    public static int getColor(@NonNull Context context, int attr, int defaultColor) {
        TypedValue typedValue = ThemeAttributes.resolve(context, attr);
        Integer num;
        if (typedValue != null) {
            int resourceId = typedValue.resourceId;
            // A resourceId of 0 means the attribute holds an inline value, so its data is used as
            // the color directly; otherwise the referenced color resource is loaded.
            num = resourceId != 0 ? context.getColor(resourceId) : typedValue.data;
        } else {
            num = null;
        }
        if (num != null) {
            return num;
        }
        return defaultColor;
    }

    /**
     * Unlike the Context overload there is no default. Resolution goes through resolveOrThrow,
     * which is given the view's canonical class name.
     */
    public static int getColor(@NonNull View view, int attr) {
        Context context = view.getContext();
        TypedValue typedValue = ThemeAttributes.resolveOrThrow(attr, view.getContext(), view.getClass().getCanonicalName());
        int resourceId = typedValue.resourceId;
        if (resourceId != 0) {
            return context.getColor(resourceId);
        }
        return typedValue.data;
    }

    /**
     * A Date is an instant, so the UTC calendar does not change the returned value.
     */
    @NotNull
    public static Date now() {
        return Calendar.getInstance(ISO8601Utils.TIMEZONE_UTC).getTime();
    }

    @NotNull
    public static Date fromMillis(long millis) {
        Calendar calendar = Calendar.getInstance(ISO8601Utils.TIMEZONE_UTC);
        calendar.setTimeInMillis(millis);
        return calendar.getTime();
    }

    @NotNull
    public static Date parseIso(@NotNull String timestamp) throws IllegalArgumentException {
        try {
            return ISO8601Utils.parse(timestamp, new ParsePosition(0));
        } catch (ParseException e) {
            throw new IllegalArgumentException(Strings.concat("timestamp is not ISO format ", timestamp));
        }
    }

    /**
     * Keeps three fractional digits and truncates the rest. For example, "12.3456" becomes 12.345,
     * then 12345 ms. Non-numeric input makes BigDecimal throw NumberFormatException, which is
     * rethrown as IllegalArgumentException.
     */
    @NotNull
    public static Date parseMillis(@NotNull String timestamp) throws IllegalArgumentException {
        try {
            // The value is in seconds with a fractional part.
            return fromMillis(new BigDecimal(timestamp).setScale(3, RoundingMode.DOWN).movePointRight(3).longValue());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(Strings.concat("timestamp is not millis format ", timestamp));
        }
    }

    @NotNull
    public static String formatIso(@NotNull Date date) {
        TimeZone timeZone = ISO8601Utils.TIMEZONE_UTC;
        Calendar calendar = new GregorianCalendar(timeZone, Locale.US);
        calendar.setTime(date);
        // The capacity is 23 characters for yyyy-MM-ddTHH:mm:ss.SSS, plus 1 for 'Z' or 6 for a
        // "+hh:mm" offset.
        int zoneLength = timeZone.getRawOffset() == 0 ? 1 : 6;
        StringBuilder sb = new StringBuilder(23 + zoneLength);
        ISO8601Utils.padInt(sb, calendar.get(Calendar.YEAR), 4);
        sb.append('-');
        // Calendar months are zero-based, so 1 is added.
        ISO8601Utils.padInt(sb, calendar.get(Calendar.MONTH) + 1, 2);
        sb.append('-');
        ISO8601Utils.padInt(sb, calendar.get(Calendar.DAY_OF_MONTH), 2);
        sb.append('T');
        ISO8601Utils.padInt(sb, calendar.get(Calendar.HOUR_OF_DAY), 2);
        sb.append(':');
        ISO8601Utils.padInt(sb, calendar.get(Calendar.MINUTE), 2);
        sb.append(':');
        ISO8601Utils.padInt(sb, calendar.get(Calendar.SECOND), 2);
        sb.append('.');
        ISO8601Utils.padInt(sb, calendar.get(Calendar.MILLISECOND), 3);
        // The offset is in milliseconds. For example, -19800000 gives -330 minutes, then hours 5,
        // minutes 30 and the suffix "-05:30". With the UTC zone used here the offset is 0, so 'Z'
        // is appended.
        int offset = timeZone.getOffset(calendar.getTimeInMillis());
        if (offset != 0) {
            int offsetMinutes = offset / 60000;
            int hours = Math.abs(offsetMinutes / 60);
            int minutes = Math.abs(offsetMinutes % 60);
            sb.append(offset >= 0 ? '+' : '-');
            ISO8601Utils.padInt(sb, hours, 2);
            sb.append(':');
            ISO8601Utils.padInt(sb, minutes, 2);
        } else {
            sb.append('Z');
        }
        return sb.toString();
    }

    /**
     * Returns true when relative luminance is above 0.5. A color value of 0 returns false without
     * any computation, and the alpha channel is ignored.
     */
    public static boolean isLightColor(int color) {
        if (color != 0) {
            ThreadLocal threadLocal = ColorMath.TEMP_ARRAY;
            // Reuses one per-thread scratch array for the XYZ result to avoid allocating on each
            // call.
            double[] dArr = (double[]) threadLocal.get();
            if (dArr == null) {
                dArr = new double[3];
                threadLocal.set(dArr);
            }
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (dArr.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            // Each sRGB channel is linearized: values below 0.04045 are divided by 12.92, and the
            // rest use the 2.4 power curve.
            double redValue = red / 255.0;
            double redLinear;
            if (redValue < 0.04045) {
                redLinear = redValue / 12.92;
            } else {
                redLinear = Math.pow((redValue + 0.055) / 1.055, 2.4);
            }
            double greenValue = green / 255.0;
            double greenLinear;
            if (greenValue < 0.04045) {
                greenLinear = greenValue / 12.92;
            } else {
                greenLinear = Math.pow((greenValue + 0.055) / 1.055, 2.4);
            }
            double blueValue = blue / 255.0;
            double blueLinear;
            if (blueValue < 0.04045) {
                blueLinear = blueValue / 12.92;
            } else {
                blueLinear = Math.pow((blueValue + 0.055) / 1.055, 2.4);
            }
            // Converts to XYZ; the Y component is the relative luminance.
            dArr[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0;
            double luminance = dArr[1] = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0;
            dArr[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0;
            // Y is on a 0..100 scale and is the only component that decides the result. Mid gray
            // 0x808080 gives about 0.216 and counts as dark, while white gives exactly 1.0.
            if (luminance / 100.0 > 0.5) {
                return true;
            }
        }
        return false;
    }

    public static int blendWithAlpha(float alpha, int background, int foreground) {
        // Multiplies the foreground alpha by a 0..1 factor and rounds before compositing over the
        // background. For example, alpha 255 with a factor of 0.5 rounds 127.5 to 128.
        return ColorMath.compositeColors(ColorMath.setAlphaComponent(foreground, Math.round(Color.alpha(foreground) * alpha)), background);
    }

    /**
     * Builds parallel type and value arrays from the arguments. getDeclaredMethod finds only
     * methods declared on cls itself with exactly those parameter types, and invoking with a null
     * receiver requires a static method.
     */
    public static Object invokeStatic(Class cls, String methodName, TypedArgument... arguments) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        int length = arguments.length;
        Class[] types = new Class[length];
        Object[] values = new Object[length];
        for (int i = 0; i < arguments.length; i++) {
            TypedArgument argument = arguments[i];
            types[i] = argument.type;
            values[i] = arguments[i].value;
        }
        Method method = cls.getDeclaredMethod(methodName, types);
        method.setAccessible(true);
        return method.invoke(null, values);
    }

    @Override
    public Object get() {
        // Cases 13 and 14 return the read result of the measurement and consent flag holders. Any
        // other kind returns the runtime supplier's value cast to int.
        switch (kind) {
            case 13:
                {
                    List flags = FlagDefaults.flags;
                    return ((MeasurementFlagValues) MeasurementFlags.INSTANCE.delegate.value).read();
                }
            case 14:
                return ((ConsentFlagValues) ConsentFlags.INSTANCE.delegate.value).read();
            default:
                {
                    List flags = FlagDefaults.flags;
                    return (int) RuntimeFlags.SUPPLIER.get().getValue();
                }
        }
    }

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        // Rounds the read number times the scale. For example, 1.6 with a scale of 2 yields
        // round(3.2) = 3.
        return Math.round(JsonValues.valueFromObject(reader) * scale);
    }

    @Override
    public Object construct() {
        // Each call returns a new, empty map.
        return new ConcurrentSkipListMap<>();
    }
}
