/*
 * Resolves the composition local for the saved-state registry owner when the class loads. It looks
 * up the Compose UI getter by reflection and uses its result when the getter carries no
 * DeprecationMarker annotation and returns the expected type; otherwise, or if loading or calling
 * fails, it creates a DefaultedLocal with its own default factory.
 */
package com;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

public final class SavedStateRegistryOwnerLocal {

    @NotNull
    public static final androidx.compose.runtime.e<StateRegistryOwner> localSavedStateRegistryOwner;

    static {
        androidx.compose.runtime.e eVar;
        Object lookupResult;
        try {
            Outcome.Companion companion = Outcome.Companion;
            // Loaded through StateRegistryOwner's class loader; a missing class or method throws
            // and is caught below.
            Method method = StateRegistryOwner.class.getClassLoader().loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalSavedStateRegistryOwner", new Class[0]);
            Annotation[] annotations = method.getAnnotations();
            int length = annotations.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    if (!(annotations[i] instanceof DeprecationMarker)) {
                        i++;
                        continue;
                    }
                } else {
                    // The getter is static, so it is invoked with a null receiver.
                    Object local = method.invoke(null);
                    if (local instanceof androidx.compose.runtime.e) {
                        lookupResult = local;
                        break;
                    }
                }
                // A marked getter or a result of another type is not used
                lookupResult = null;
                break;
            }
        } catch (Throwable th) {
            Outcome.Companion companion2 = Outcome.Companion;
            lookupResult = new Outcome.Failure(th);
        }
        Outcome.Companion companion3 = Outcome.Companion;
        // A caught failure is turned into null here, so both failure paths reach the fallback
        // below.
        eVar = (androidx.compose.runtime.e) (lookupResult instanceof Outcome.Failure ? null : lookupResult);
        if (eVar == null) {
            eVar = new DefaultedLocal<>(new LocalDefaultFactory(6));
        }
        localSavedStateRegistryOwner = eVar;
    }
}
