/*
 * Graph request callback that deletes each uploaded PendingRecord from RecordStore once the
 * response reports success. Nothing runs while RecordUploader is in CrashShield's shielded set.
 * Any other throwable is passed to CrashShield.
 */
package com;

import com.facebook.GraphRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SuccessResponseCallback implements GraphRequest.b {
    public final List records;

    public SuccessResponseCallback(List list) {
        this.records = list;
    }

    @Override
    public final void a(com.facebook.GraphResponse response) {
        List<PendingRecord> list = this.records;
        if (!CrashShield.shieldedObjects.contains(RecordUploader.class)) {
            try {
                // Deletion requires a null c_4 and a JSON body whose success flag is true. A
                // missing success key throws JSONException, which is ignored, so the records are
                // kept.
                if (response.c_4 == null) {
                    JSONObject jSONObject = response.d;
                    if (jSONObject == null || !jSONObject.getBoolean("success")) {
                        return;
                    }
                    for (PendingRecord record : list) {
                        RecordStore.delete(record.id);
                    }
                }
            } catch (JSONException ignored) {
            } catch (Throwable th) {
                CrashShield.handleThrowable(th, RecordUploader.class);
            }
        }
    }
}
