/*
 * A Function1 whose kind picks one of five mappings. Two pass a cF2 to ZE2 or YE2. Others return a
 * filtered list of text-processing activities for a Context, or a formatted duration in seconds.
 * The last packs a Zj's two rounded values into a qp1.
 */
package com;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueMapper2 implements Function1 {
    public final int kind;

    public ValueMapper2(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                ZE2.a((cF2) obj);
                return Unit.INSTANCE;
            case 1:
                YE2.b((cF2) obj, "onboardingCloseButton");
                return Unit.INSTANCE;
            case 2: {
                Context context = (Context) obj;
                Intent intentType = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain");
                List<ResolveInfo> listQueryIntentActivities = context.getPackageManager().queryIntentActivities(intentType, 0);
                ArrayList arrayList = new ArrayList(listQueryIntentActivities.size());
                int size = listQueryIntentActivities.size();
                String permission;
                // Keeps own activities, and foreign ones that are exported and whose permission is granted.
                for (int index = 0; index < size; index++) {
                    ResolveInfo resolveInfo = listQueryIntentActivities.get(index);
                    // checkSelfPermission returning 0 means PackageManager.PERMISSION_GRANTED, and
                    // a null permission skips the check entirely.
                    if (context.getPackageName().equals(resolveInfo.activityInfo.packageName) || (resolveInfo.activityInfo.exported && ((permission = resolveInfo.activityInfo.permission) == null || context.checkSelfPermission(permission) == 0))) {
                        arrayList.add(listQueryIntentActivities.get(index));
                    }
                }
                return arrayList;
            }
            case 3: {
                String formatted = null;
                Integer num = (Integer) obj;
                // A null input gives null; otherwise the integer is taken as seconds, so 90
                // becomes a 90-second duration before formatting.
                if (num != null) {
                    long duration = kotlin.time.DurationKt.toDuration(num.intValue(), Fu0.SECONDS);
                    formatted = NumberFormatter.format(duration, null, 3);
                }
                return formatted;
            }
            default: {
                Zj vector = (Zj) obj;
                // Math.round maps NaN to 0, and negatives are clamped to 0, so a = 2.6 and b =
                // -1.2 give a first of 3 and a second of 0.
                int roundedFirst = Math.round(vector.a);
                int first = roundedFirst < 0 ? 0 : roundedFirst;
                int roundedSecond = Math.round(vector.b);
                int second = roundedSecond >= 0 ? roundedSecond : 0;
                // first fills the high 32 bits and second the low 32, so a first of 3 and a second
                // of 5 pack to 3 * 2^32 + 5 = 12884901893.
                return new qp1((second & 4294967295L) | ((long) first << 32));
            }
        }
    }
}
