/*
 * A menu click listener that fires the PendingIntent of a RemoteAction and reports the click as
 * handled. On API 34 and above it sends with an ActivityOptions bundle from
 * ActivityOptionsHelper.configure and only logs a cancelled intent. Below API 34 it sends the
 * intent plainly and rethrows the cancellation.
 */
package com;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;

public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {

	public final RemoteAction action;

	public RemoteActionClickListener(RemoteAction action) {
		this.action = action;
	}

	public final boolean onMenuItemClick(MenuItem menuItem) {
		PendingIntent actionIntent = this.action.getActionIntent();
		if (Build.VERSION.SDK_INT >= 34) {
			try {
				actionIntent.send(ActivityOptionsHelper.configure(ActivityOptions.makeBasic()).toBundle());
				return true;
			} catch (PendingIntent.CanceledException e) {
				Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
				return true;
			}
		}
		try {
			actionIntent.send();
		} catch (PendingIntent.CanceledException e) {
			// sneakyThrow never returns; the throw keyword here only satisfies the compiler, and
			// the CanceledException reaches the caller unwrapped.
			throw sneakyThrow(e);
		}
		return true;
	}

	// Lets the checked exception propagate unchanged without being declared.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
