/*
 * Continuation run after a config fetch and an activated-config lookup have both finished. It
 * fails if either task failed. It then decides whether the fetched config reaches targetVersion;
 * if not, it hands remainingAttempts and targetVersion back to client.a. Otherwise it diffs
 * fetched against activated entries, personalization and metadata. It notifies every listener in
 * client.a with the changed keys, unless nothing changed.
 */
package com;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigUpdateContinuation implements TaskContinuation2 {
    public final com.google.firebase.remoteconfig.internal.a client;
    public final Task fetchTask;
    public final Task activatedTask;
    public final long targetVersion;
    public final int remainingAttempts;

    public ConfigUpdateContinuation(com.google.firebase.remoteconfig.internal.a client, Task fetchTask, Task activatedTask, long targetVersion, int remainingAttempts) {
        this.client = client;
        this.fetchTask = fetchTask;
        this.activatedTask = activatedTask;
        this.targetVersion = targetVersion;
        this.remainingAttempts = remainingAttempts;
    }

    @Override
    public final Object continueWith(Task task) throws JSONException {
        com.google.firebase.remoteconfig.internal.a client = this.client;
        Task fetchTask = this.fetchTask;
        Task activatedTask = this.activatedTask;
        long targetVersion = this.targetVersion;
        int remainingAttempts = this.remainingAttempts;
        if (!fetchTask.o()) {
            return TaskResults.forException(new RemoteConfigClientException("Failed to auto-fetch config update.", fetchTask.j()));
        }
        if (!activatedTask.o()) {
            return TaskResults.forException(new RemoteConfigClientException("Failed to get activated config for auto-fetch", activatedTask.j()));
        }
        com.google.firebase.remoteconfig.internal.c.a fetchResponse = (com.google.firebase.remoteconfig.internal.c.a) fetchTask.k();
        com.google.firebase.remoteconfig.internal.b activatedConfigs = (com.google.firebase.remoteconfig.internal.b) activatedTask.k();
        boolean isNewer = false;
        // With configs present, the version f decides: f = 12 against a target of 10 counts as
        // newer. Without configs, only a status a equal to 1 counts.
        if (fetchResponse.b != null ? fetchResponse.b.f >= targetVersion : fetchResponse.a == 1) {
            isNewer = true;
        }
        if (!isNewer) {
            client.a(remainingAttempts, targetVersion);
            return TaskResults.forResult(null);
        } else if (fetchResponse.b == null) {
            return TaskResults.forResult(null);
        } else {
            // A missing activated config is replaced by one built from b.c(), so the comparison
            // below always has a non-null object to read.
            if (activatedConfigs == null) {
                com.google.firebase.remoteconfig.internal.b.a defaults = com.google.firebase.remoteconfig.internal.b.c();
                activatedConfigs = new com.google.firebase.remoteconfig.internal.b(defaults.a, defaults.b, defaults.c, defaults.d, defaults.e, defaults.f);
            }
            com.google.firebase.remoteconfig.internal.b fetchedConfigs = fetchResponse.b;
            JSONObject activatedPersonalization = activatedConfigs.e;
            JSONObject fetchedContainer = fetchedConfigs.a;
            JSONObject fetchedEntries = fetchedConfigs.b;
            JSONObject fetchedPersonalization = fetchedConfigs.e;
            // Built from a re-parsed copy of the fetched container, so the removals below change
            // that copy rather than fetchedEntries.
            JSONObject newEntries = com.google.firebase.remoteconfig.internal.b.a(new JSONObject(fetchedContainer.toString())).b;
            HashMap activatedMetadata = activatedConfigs.b();
            HashMap fetchedMetadata = fetchedConfigs.b();
            HashSet changedKeys = new HashSet<>();
            JSONObject activatedEntries = activatedConfigs.b;
            // Collect keys whose value, personalization or metadata differ between activated and fetched configs.
            Iterator<String> keys = activatedEntries.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!fetchedEntries.has(key)) {
                    changedKeys.add(key);
                    continue;
                }
                if (!activatedEntries.get(key).equals(fetchedEntries.get(key))) {
                    changedKeys.add(key);
                    continue;
                }
                // Flags the key when it has personalization on exactly one side.
                if (activatedPersonalization.has(key) && !fetchedPersonalization.has(key) || !activatedPersonalization.has(key) && fetchedPersonalization.has(key)) {
                    changedKeys.add(key);
                    continue;
                }
                // Personalization present on both sides is compared through its string form.
                if (activatedPersonalization.has(key) && fetchedPersonalization.has(key) && !activatedPersonalization.getJSONObject(key).toString().equals(fetchedPersonalization.getJSONObject(key).toString())) {
                    changedKeys.add(key);
                    continue;
                }
                if (activatedMetadata.containsKey(key) != fetchedMetadata.containsKey(key)) {
                    changedKeys.add(key);
                    continue;
                }
                if (activatedMetadata.containsKey(key) && fetchedMetadata.containsKey(key) && !((Map) activatedMetadata.get(key)).equals(fetchedMetadata.get(key))) {
                    changedKeys.add(key);
                    continue;
                }
                // Only keys equal in every respect reach this removal. Changed keys skip it and
                // are added again below, and the HashSet keeps one copy of each.
                newEntries.remove(key);
            }
            // Keys left here exist only in the fetched config.
            Iterator<String> addedKeys = newEntries.keys();
            while (addedKeys.hasNext()) {
                changedKeys.add((String) addedKeys.next());
            }
            // An empty diff notifies no listener.
            if (changedKeys.isEmpty()) {
                return TaskResults.forResult(null);
            }
            ConfigUpdate update = new ConfigUpdate(changedKeys);
            // Listeners run while the client's lock is held, so the listener set cannot change
            // during delivery; a slow onUpdate holds the lock that long.
            synchronized (client) {
                Iterator listeners = client.a.iterator();
                while (listeners.hasNext()) {
                    ((ConfigUpdateListener) listeners.next()).onUpdate(update);
                }
            }
            return TaskResults.forResult(null);
        }
    }
}
