/*
 * Callback pair notified with a non-null ReportSession on attach and on detach.
 */
package com;

import androidx.annotation.NonNull;

public interface ErrorReportHooks {
    void onAttach(@NonNull ReportSession session);

    void onDetach(@NonNull ReportSession session);
}
