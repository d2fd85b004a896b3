/*
 * A Task continuation that captures a Firebase Remote Config fetcher, a millisecond timestamp and
 * a parameter map, all fixed at construction. When the Task completes, it passes the Task and both
 * captured values to the fetcher's b method and returns that result unchanged.
 */
package com;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public final class ConfigFetchContinuation implements TaskContinuation2 {
	public final com.google.firebase.remoteconfig.internal.c configFetcher;
	public final long timestampMillis;
	public final HashMap params;

	public ConfigFetchContinuation(com.google.firebase.remoteconfig.internal.c configFetcher, long timestampMillis, HashMap params) {
		this.configFetcher = configFetcher;
		this.timestampMillis = timestampMillis;
		this.params = params;
	}

	@Override
	public final Object continueWith(Task task) {
		return this.configFetcher.b(task, this.timestampMillis, this.params);
	}
}
