/*
 * Handles PositionCommand.EnableFlag by switching on the flag preference in AppPreferences, and
 * produces no effect.
 */
package com;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class SetFlagAction extends AbstractFlowUseCase<PositionCommand.EnableFlag, PositionCommand, UiEvent4> {

	@NotNull
	public final AppPreferences settings;

	public SetFlagAction(@NotNull AppPreferences settings) {
		super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PositionCommand.EnableFlag.class), false);
		this.settings = settings;
	}

	@Override
	public final Object handleCommand2(Continuation continuation, Object obj) {
		PositionCommand.EnableFlag command = (PositionCommand.EnableFlag) obj;
		AppPreferences preferences = this.settings;
		// Always stores TRUE whatever the command holds, and returns without suspending. The cast
		// above throws ClassCastException for any other command type.
		preferences.flagPreference.setValue(Boolean.TRUE, null);
		return EffectResult.NONE;
	}
}
