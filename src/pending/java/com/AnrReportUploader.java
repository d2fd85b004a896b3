/*
 * Gathers report files from the reports directory, loads them, keeps the valid ones and sorts them
 * with LongFieldComparator. It then sends the first few under the key anr_reports. Nothing runs
 * while CrashShield lists this class as crashing or SdkRestrictions reports a restriction. Any
 * Throwable thrown along the way goes to CrashShield with this class instead of reaching the
 * caller.
 */
package com;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

public final class AnrReportUploader {
    private AnrReportUploader() {}

    @NotNull
    public static final AtomicBoolean uploadInProgress;

    static {
        new AnrReportUploader();
        uploadInProgress = new AtomicBoolean(false);
    }

    public static final void uploadAnrReports() {
        boolean isCrashing = CrashShield.crashingObjects.contains(AnrReportUploader.class);
        try {
            if (isCrashing || SdkRestrictions.isRestricted()) {
                return;
            }

            final File directory = ReportFileStore.getReportsDirectory();

            File[] listFiles;
            // A missing directory and a null result from listFiles both become an empty array, so
            // the later loops run zero times.
            if (directory == null) {
                listFiles = new File[0];
            } else {
                File[] file = directory.listFiles(new AnrReportFileFilter());
                listFiles = file != null ? file : new File[0];
            }

            List<InstrumentReport> validReports = new ArrayList<>(listFiles.length);
            int length = listFiles.length;

            for (int i = 0; i < length; i++) {

                final File file = listFiles[i];
                final InstrumentReport report = ((InstrumentReport.Factory) null).load(file);
                validReports.add(report);
            }

            List<InstrumentReport> filteredReports = new ArrayList<>();
            for (InstrumentReport element : validReports) {

                if (element.isValid()) {

                    filteredReports.add(element);
                }
            }

            validReports = filteredReports;
            List<InstrumentReport> sortedReports = CollectionsKt.sortedWith(validReports, new LongFieldComparator());

            // At most five reports are sent per upload
            JSONArray reportsToSend = new JSONArray();
            // upperBound is min(size, 5). With 8 reports it is 5, and with 3 it is 3. With none,
            // lastElement is -1, so upperBound is 0 and the array stays empty.
            for (int firstElement = 0, lastElement = sortedReports.size() - 1, upperBound = Math.min(lastElement + 1, 5); firstElement < upperBound; firstElement++) {

                reportsToSend.put(sortedReports.get(firstElement));
            }

            // The callback receives the whole sorted list, not only the entries placed in
            // reportsToSend.
            SuccessResponseCallback callback = new SuccessResponseCallback(sortedReports);

            ReportFileStore.sendReports("anr_reports", reportsToSend, callback);
        } catch (Throwable e) {
            CrashShield.handleThrowable(e, AnrReportUploader.class);
        }
    }
}
