/*
 * Packs three unrelated one-argument functions into one Lambda class, with the behaviour chosen by
 * kind. Kind 0 sets a flag key to true on a ScopeHolder. Kind 1 reads the feedback column of every
 * queue row from an SQLiteDatabase into a list. Kind 2 resolves an SQLiteDatabase from a
 * ServiceContainer and wraps it in a SqliteDataSource. Callers use the three static instances
 * rather than building new ones.
 */
package com;

import androidx.compose.ui.semantics.AccessibilityKey;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedbackQueryFunction extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final FeedbackQueryFunction DATABASE_WRAPPER;
    public static final FeedbackQueryFunction FEEDBACK_READER;
    public static final FeedbackQueryFunction PREFS_WRITER;
    /**
     * 0 = PREFS_WRITER, 1 = FEEDBACK_READER, 2 = DATABASE_WRAPPER; any other value would fall into
     * the kind 2 branch.
     */
    public final int kind;

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                ScopeHolder scopeHolder = (ScopeHolder) p0;
                AccessibilityKey accessibilityKey = AccessibilityKeys.flagKey;
                DelegatedProperty<Object>[] properties = BundleWriter.properties;
                DelegatedProperty<Object> property = BundleWriter.properties[5];
                scopeHolder.set(accessibilityKey, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 1: {
                Cursor rawQuery = ((SQLiteDatabase) p0).rawQuery("SELECT feedback FROM queue", null);
                List list;
                try {
                    // The rows are produced lazily from the cursor, so toList must drain them all
                    // before the cursor is closed below.
                    GeneratedSequence rows = SizedBase.generate(new LazyViewSupplier(1, rawQuery));
                    RowTransform transform = RowTransform.CURSOR_ROW;
                    list = SequenceCollector.toList(new MappedSequence<>(rows, transform));
                } catch (Throwable e) {
                    try {
                        // The original throwable is rethrown, and the finally block first closes
                        // the cursor with it, so a failure while closing does not replace it.
                        throw e;
                    } finally {
                        GifDrawableEncoder.closeWithSuppressed(rawQuery, e);
                    }
                }
                // Success path: the cursor is closed only after the list has been fully built.
                GifDrawableEncoder.closeWithSuppressed(rawQuery, null);
                return list;
            }
            default: {
                ServiceContainer it = (ServiceContainer) p0;
                SQLiteDatabase database = (SQLiteDatabase) ServiceContainer.resolve(it, SQLiteDatabase.class);
                return new SqliteDataSource(database);
            }
        }
    }

    /**
     * arity is the function arity reported to Lambda; every instance here uses 1.
     */
    public FeedbackQueryFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    static {
        FeedbackQueryFunction feedbackQueryFunction = new FeedbackQueryFunction(1, 0);
        PREFS_WRITER = feedbackQueryFunction;
        FEEDBACK_READER = new FeedbackQueryFunction(1, 1);
        DATABASE_WRAPPER = new FeedbackQueryFunction(1, 2);
    }
}
