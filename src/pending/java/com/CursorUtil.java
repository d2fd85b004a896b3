/*
 * Finds a cursor's column index by name. It tries the plain name first, then the name wrapped in
 * backticks, and on API 25 or lower it scans every column name against prefixed forms built from
 * the name. When all attempts fail it throws IllegalArgumentException, and the message lists the
 * available columns when they can be read.
 */
package com;

import android.database.Cursor;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class CursorUtil {
    public static final int getColumnIndexOrThrow(@NotNull Cursor cursor, @NotNull String columnName) {
        int index;
        index = cursor.getColumnIndex(columnName);
        if (index < 0) {
            StringBuilder sb = new StringBuilder("`");
            sb.append(columnName);
            sb.append("`");
            index = cursor.getColumnIndex(sb.toString());
        }
        // Older platforms may report columns with a table prefix, so match by suffix.
        if (index < 0 && Build.VERSION.SDK_INT <= 25 && columnName.length() != 0) {
            // The scan runs only when both lookups failed, the SDK is 25 or lower, and the name is
            // not empty; the first column that matches wins.
            String[] columnNames = cursor.getColumnNames();
            String suffix = ".".concat(columnName);
            String suffix2 = CharStrings.joinWithChar('`', ".", columnName);
            int i = 0;
            index = -1;
            for (String name : columnNames) {
                int next = i + 1;
                // The length test requires at least two characters in front of the name: for "id",
                // the column "t.id" passes (4 >= 4).
                if (name.length() >= columnName.length() + 2 && (kotlin.text.d.i(name, suffix, false) || (name.charAt(0) == '`' && kotlin.text.d.i(name, suffix2, false)))) {
                    index = i;
                    break;
                }
                i = next;
            }
        }
        if (index >= 0) {
            return index;
        }
        String availableColumns = "unknown";
        try {
            // Listing the columns is best effort, so any exception leaves "unknown" in the
            // message.
            availableColumns = ArrayExtensionsKt.joinToString(cursor.getColumnNames(), null, null, 63);
        } catch (Exception ignored) {
        }
        throw new IllegalArgumentException(StringConcat.concat("column '", columnName, "' does not exist. Available columns: ", availableColumns));
    }
}
