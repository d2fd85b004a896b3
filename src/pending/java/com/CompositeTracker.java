/*
 * Merges three counter streams built from CounterParams into one change signal. Each stream is
 * registered with the MetricsProvider and reports to this tracker, which relays every change to
 * the listeners added through addListener.
 */
package com;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to three counter streams and forwards every value change to the listeners added
 * with {@link #addListener(ValueAnimator3.Listener)}.
 */
public final class CompositeTracker implements ContentNode,
        ValueAnimator3.Listener {
    public final boolean mLoggingEnabled;
    public final ArrayList<ValueAnimator3.Listener>
            mListeners = new ArrayList<ValueAnimator3.Listener>();

    public final CounterParams.Settings mSettings;
    public final CounterStream mPrimaryStream;
    public final CounterStream mSecondaryStream;
    public final CounterStream mTertiaryStream;

    public CompositeTracker(MetricsProvider metricsProvider, CounterParams counterParams) {
        mLoggingEnabled = counterParams.loggingEnabled;
        mSettings = counterParams.settings;

        mPrimaryStream = counterParams.primary.create();
        mSecondaryStream = counterParams.secondary.create();
        mTertiaryStream = counterParams.tertiary.create();

        metricsProvider.register(mPrimaryStream);
        metricsProvider.register(mSecondaryStream);
        metricsProvider.register(mTertiaryStream);

        mPrimaryStream.addListener(this);
        mSecondaryStream.addListener(this);
        mTertiaryStream.addListener(this);
    }

    @Override
    public final void onValueChanged() {
        // The size is read on every pass, so a listener added during dispatch is also called in
        // the same round; listeners run in the order they were added.
        for (int i = 0; i < mListeners.size(); i++) {
            mListeners.get(i).onValueChanged();
        }
    }

    @Override
    public final void linkNodes(List<ContentNode> runnables,
                          List<ContentNode> loggables) {
    }

    public final void addListener(ValueAnimator3.Listener listener) {
        // There is no duplicate check, so a listener added twice is called twice per change.
        mListeners.add(listener);
    }
}
