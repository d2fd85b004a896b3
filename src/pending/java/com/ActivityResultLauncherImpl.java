/*
 * Launches a registered result contract. onResult looks up the request code for its key in the
 * registry, records the key as launched, and hands the code, contract and input to the registry.
 * onCancelled unregisters the key.
 */
package com;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityResultLauncherImpl extends ResultCallback<Object> {

    public final ResultRegistry registry;
    public final String key;
    public final ResultContract<Object, Object> contract;

    public ActivityResultLauncherImpl(ResultRegistry registry, String key, ResultContract<Object, Object> contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void onResult(Object input) {
        ResultRegistry registry = this.registry;
        ArrayList pendingKeys = registry.launchedKeys;
        LinkedHashMap keyMap = registry.keyToRequestCode;
        String key = this.key;
        Object requestCode = keyMap.get(key);
        ResultContract<Object, Object> contract = this.contract;
        // A key missing from the request code map cannot be launched, so this fails before any
        // registry state changes.
        if (requestCode == null) {
            throw new IllegalStateException(
                    "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().".toString());
        }
        Number number = (Number) requestCode;
        int code = number.intValue();
        // The key is marked as launched before onLaunch runs, and it is removed again if onLaunch
        // throws, so a failed launch leaves no stale launched key.
        pendingKeys.add(key);
        try {
            registry.onLaunch(code, contract, input);
        } catch (Exception e) {
            pendingKeys.remove(key);
            throw e;
        }
    }

    @Override
    public final void onCancelled() {
        // Releasing the key lets the registry drop this launcher's registration.
        this.registry.unregister(this.key);
    }
}
