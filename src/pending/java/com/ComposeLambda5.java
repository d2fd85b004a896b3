/*
 * Bundles two composable calls behind one two-argument function. The type field is fixed by the
 * constructor used, and it picks whether invoking draws the close-position buttons or a
 * transaction detail row. The three argument slots are cast back to the types each branch expects,
 * so the constructor and the branch must agree. The composer comes in as the first argument and
 * the second must be an Integer.
 */
package com;

import com.dorledor.funds.transactionDetails.TransactionDetailsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda5 implements Function2 {
	// Selects which composable is invoked: 0 for the position buttons, 1 for a detail row.
	public final int type;
	public final Object arg1;
	public final Object arg2;
	public final Object arg3;
	public final int changedFlags;



	@Override
	public Object invoke(Object composerArg, Object changedArg) {
		Unit result;
		switch (type) {
			case 0:
				PositionState.PositionSettingsModel model = (PositionState.PositionSettingsModel) arg1;
				FunctionCallback callback = (FunctionCallback) arg2;
				PositionSettingsListener listener = (PositionSettingsListener) arg3;
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
				((Integer) changedArg).getClass();
				// Or-ing 1 into the captured flags marks this call as forced, so the buttons
				// re-read their inputs on recomposition.
				PositionSettingsKt.ClosePositionButtons(
						androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
						composer,
						listener,
						callback,
						model
				);
				result = Unit.INSTANCE;
				break;
			default:
				String label = (String) arg1;
				String text = (String) arg2;
				PositionRepository repository = (PositionRepository) arg3;
				androidx.compose.runtime.Composer rowComposer = (androidx.compose.runtime.Composer) composerArg;
				((Integer) changedArg).getClass();
				// Here the fixed value 1 goes through updateChangedFlags, and the captured flags
				// go in the last argument position.
				TransactionDetailsKt.detailRow(
						label,
						text,
						repository,
						rowComposer,
						androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1),
						changedFlags
				);
				result = Unit.INSTANCE;
		}

		return result;
	}

	/**
	 * Selects branch 0; the model, callback and listener fill the three slots in that order.
	 */
	public ComposeLambda5(PositionState.PositionSettingsModel model, FunctionCallback callback, PositionSettingsListener listener, int changedFlags) {
		type = 0;
		this.arg1 = model;
		this.arg2 = callback;
		this.arg3 = listener;
		this.changedFlags = changedFlags;
	}
	/**
	 * Selects branch 1; the changed parameter is not stored and only changedFlags is kept.
	 */
	public ComposeLambda5(String label, String text, PositionRepository tradingInstruments, int changed, int changedFlags) {
		type = 1;
		this.arg1 = label;
		this.arg2 = text;
		this.arg3 = tradingInstruments;
		this.changedFlags = changedFlags;
	}
}
