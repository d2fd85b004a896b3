/*
 * Runnable that formats one diagnostic message with a header and keeps a sample of such messages
 * in SharedPreferences, through the logger's persisted config. It needs the persisted config to be
 * initialized; otherwise it only writes an error line to the Android log. Before formatting, it
 * fills in a process type code and a client version once per logger. It then truncates the text
 * and lets each new message replace the single stored sample with falling probability, while a
 * running count is kept.
 */
package com;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public final class PersistConfigLogTask implements Runnable {
    public final int level;
    public final String message;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final DiagnosticLogger logger;

    public PersistConfigLogTask(DiagnosticLogger diagnosticLogger, int i, String str, Object obj, Object obj2, Object obj3) {
        this.level = i;
        this.message = str;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.logger = diagnosticLogger;
    }

    @Override
    public final void run() {
        DiagnosticLogger diagnosticLogger = this.logger;
        ConfigHolder persistedConfig = diagnosticLogger.runtime.configHolder;
        // checkReady runs before initialized is read.
        MeasurementRuntime.checkReady(persistedConfig);
        if (persistedConfig.initialized) {
            // The value '\0' means the code has not been computed yet. Once set, it is reused by
            // later tasks on the same logger.
            if (diagnosticLogger.processTypeCode == '\0') {
                ProcessDetector processDetector = diagnosticLogger.runtime.processDetector;
                if (processDetector.isMainProcess == null) {
                    // The null test is repeated inside the synchronized block, so only one thread
                    // computes isMainProcess and the others reuse it.
                    synchronized (processDetector) {
                        if (processDetector.isMainProcess == null) {
                            MeasurementRuntime runtime = processDetector.runtime;
                            ApplicationInfo applicationInfo = runtime.context.getApplicationInfo();
                            String currentProcess = ProcessNames.currentProcessName();
                            if (applicationInfo != null) {
                                String processName = applicationInfo.processName;
                                // The process counts as main when the application's process name
                                // equals the current process name. A null process name counts as
                                // not main.
                                processDetector.isMainProcess = processName != null && processName.equals(currentProcess);
                            }
                            // Reached only when applicationInfo is null. The process is then
                            // assumed to be main, and a status message is logged.
                            if (processDetector.isMainProcess == null) {
                                processDetector.isMainProcess = Boolean.TRUE;
                                DiagnosticLogger runtimeLogger = runtime.logger;
                                MeasurementRuntime.checkLoggerReady(runtimeLogger);
                                runtimeLogger.statusLog.log("My process not in the list of running processes");
                            }
                        }
                    }
                }
                // 'C' marks the main process, 'c' any other one
                if (processDetector.isMainProcess) {
                    diagnosticLogger.processTypeCode = 'C';
                } else {
                    diagnosticLogger.processTypeCode = 'c';
                }
            }
            // A negative clientVersion means it is not yet set. Afterwards the fixed value goes
            // into every header.
            if (diagnosticLogger.clientVersion < 0L) {
                diagnosticLogger.runtime.processDetector.prepareVersion();
                diagnosticLogger.clientVersion = 119002L;
            }
            // level indexes this string, so an Android priority maps to a letter; for example,
            // Log.ERROR (6) gives 'E'. A level below 0 or above 8 throws
            // StringIndexOutOfBoundsException.
            char c = "01VDIWEA?".charAt(this.level);
            char c2 = diagnosticLogger.processTypeCode;
            long l = diagnosticLogger.clientVersion;
            String str2 = this.message;
            // The header is "2", the level letter, the process code and the version. For example,
            // an error in the main process gives "2EC119002". concatInto joins this header with
            // the formatted message using ":".
            String string5 = DescriptorHasher.concatInto(":", DiagnosticLogger.formatMessage(true, str2, this.arg1, this.arg2, this.arg3),
                    new StringBuilder("2")
                    .append(c)
                    .append(c2)
                    .append(l));
            // Messages longer than 1024 characters keep only their first 1024.
            if (string5.length() > 1024) {
                string5 = string5.substring(0, 1024);
            }
            PersistedConfig persistedConfig2 = persistedConfig.errorSample;
            if (persistedConfig2 != null) {
                String string6 = persistedConfig2.valueKey;
                ConfigHolder local = persistedConfig2.holder;
                local.ensureReady();
                // A start value of 0, which is also the default when the key is absent, triggers
                // resetStart before counting.
                if (persistedConfig2.holder.getPreferences().getLong(persistedConfig2.startKey, 0L) == 0L) {
                    persistedConfig2.resetStart();
                }
                if (string5 == null) {
                    string5 = "";
                }
                SharedPreferences sharedPreferences3 = local.getPreferences();
                String str5 = persistedConfig2.countKey;
                long long3 = sharedPreferences3.getLong(str5, 0L);
                // A zero or negative count starts a new sample: the message is stored
                // unconditionally and the count is set to 1.
                if (long3 <= 0L) {
                    SharedPreferences.Editor edit = local.getPreferences().edit();
                    edit.putString(string6, string5);
                    edit.putLong(str5, 1L);
                    edit.apply();
                    return;
                }
                RandomProvider eventStore = local.runtime.randomProvider;
                MeasurementRuntime.checkReady(eventStore);
                // Masking off the sign bit gives a non-negative random long to compare against the
                // threshold.
                long l3 = eventStore.random().nextLong() & Long.MAX_VALUE;
                long l5 = long3 + 1L;
                // For example, a stored count of 3 gives l5 = 4 and a threshold of Long.MAX_VALUE
                // / 4, so about a quarter of draws replace the sample. The count is written even
                // when the message is not.
                long l4 = Long.MAX_VALUE / l5;
                SharedPreferences.Editor edit4 = local.getPreferences().edit();
                // Each new message replaces the stored one with a chance of 1 in the message count
                if (l3 < l4) {
                    edit4.putString(string6, string5);
                }
                edit4.putLong(str5, l5);
                edit4.apply();
            }
            return;
        }
        // Priority 6 is Log.ERROR.
        Log.println(6, diagnosticLogger.getLogTag(), "Persisted config not initialized. Not logging error/warn");
    }
}
