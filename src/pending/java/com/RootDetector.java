/*
 * Checks for signs of root access. hasBinary looks for a named file in each directory from
 * RootPaths, and hasRootManagementApp asks the PackageManager whether any listed package is
 * installed. Each hit is logged, and each method returns true if at least one check matched.
 */
package com;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class RootDetector {
    public final Context context;

    public RootDetector(Context context) {
        this.context = context;
    }

    // Looks for the given binary in each known binary directory.
    public static boolean hasBinary(String str) {
        boolean found;
        boolean detected = false;
        for (String dir : RootPaths.binaryDirectories()) {
            String path = ComposerGroupHelper.concat(dir, str);
            if (new File(dir, str).exists()) {
                new StringBuilder().append(path).append(" binary detected!");
                ModuleParser.logEvent();
                found = true;
            } else {
                found = false;
            }
            // OR-ing the result instead of returning early means every directory is checked and
            // every hit is logged.
            detected = found | detected;
        }
        return detected;
    }

    public final boolean hasRootManagementApp(ArrayList arrayList) {
        PackageManager packageManager = this.context.getPackageManager();
        boolean detected = false;
        Iterator<String> it = ((ArrayList<String>) arrayList).iterator();
        while (it.hasNext()) {
            String packageName = it.next();
            try {
                // If getPackageInfo throws NameNotFoundException, the package is absent and the
                // name is skipped. An empty list returns false.
                packageManager.getPackageInfo(packageName, 0);
                ModuleParser.log(packageName + " ROOT management app detected!");
                detected = true;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return detected;
    }
}
