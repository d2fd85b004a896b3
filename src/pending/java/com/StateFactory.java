/*
 * An OpenHelper.Factory that builds a FrameworkOpenHelper from each field of the given
 * configuration: context, name, callback, the no-backup-directory flag and the
 * data-loss-on-recovery flag.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StateFactory implements OpenHelper.Factory {
	@Override
	@NotNull
	public final OpenHelper create(@NotNull OpenHelper.Configuration configuration) {
		return new FrameworkOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery);
	}
}
