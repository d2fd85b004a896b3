/*
 * A grab bag of static helpers and callback implementations. It holds arithmetic helpers, string
 * helpers and a property reference builder. As callbacks, it refreshes the event filter manager
 * when a setting turns on and delegates component lookup to the Firebase sessions registrar. It
 * holds no instance state.
 */
package com;

import com.dorledor.data.instruments.model.InstrumentSymbol;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class SessionCallbacks implements JsonTypeAdapter.SettingsCallback, ComponentMarker, JsonFieldAdapter.Callback, Binder2 {

    public static int combineHash(int i, int i2, int i3, int i4) {
        // Adds the other three values to VarintMath.sizeOf of the first value, with no overflow
        // check.
        return VarintMath.sizeOf(i) + i2 + i3 + i4;
    }

    public static int hashWith(int i, int i2, boolean z) {
        // Boolean.hashCode gives 1231 for true and 1237 for false. For example, i=0, i2=31 and
        // z=false give 1237 * 31 = 38347, and large values wrap silently.
        return (Boolean.hashCode(z) + i) * i2;
    }

    public static PropertyRef create(int i, ClassReferenceFactory classReferenceFactory, Class cls, String str, String str2) {
        PropertyRef propertyRef = new PropertyRef(cls, str, str2, i);
        // The factory is only null-checked. The reference is built without it.
        classReferenceFactory.getClass();
        return propertyRef;
    }

    public static String concatWithInt(int i, String str, String str2) {
        // The int goes between the two strings. For example, (3, "id=", ";") gives "id=3;".
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static void appendSymbol(String str, String str2, StringBuilder sb) {
        // The formatted symbol is appended before the suffix str2.
        sb.append((Object) InstrumentSymbol.formatValue(str));
        sb.append(str2);
    }

    @Override // com.JsonTypeAdapter.SettingsCallback
    public void onStateChanged(boolean z) {
        // Only a change to true triggers a refresh.
        if (!z) {
            return;
        }
        EventFilterManager manager = EventFilterManager.INSTANCE;
        // A class that CrashShield has already recorded as crashed is skipped, so it is not
        // retried.
        if (CrashShield.crashedClasses.contains(EventFilterManager.class)) {
            return;
        }
        try {
            EventFilterManager.INSTANCE.refresh();
            if (!EventFilterManager.rules.isEmpty()) {
                // Enabled only when the refresh produced rules. An empty rule set leaves the
                // enabled flag unchanged.
                EventFilterManager.enabled = true;
            }
        } catch (Throwable th) {
            // Any throwable, including an Error, is passed to CrashShield with the class, and is
            // not rethrown.
            CrashShield.handle(th, EventFilterManager.class);
        }
    }

    @Override // com.JsonFieldAdapter.Callback
    public void invoke(Object obj) {
        ((JsonWriterHolder) obj).getClass();
    }

    @Override // com.Binder2
    public Object getComponents(ComponentLookup lookup) {
        // Returns what the registrar's static a method gives for this lookup.
        return FirebaseSessionsRegistrar.a(lookup);
    }
}
