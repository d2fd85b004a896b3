/*
 * A four-argument function that either resolves a typeface from family, weight, style and
 * synthesis, or picks which verification widget to show from a string, a profile snapshot, a
 * verification status and a card status response. The int given at construction picks the job, and
 * any holds its context: text layout intrinsics for typefaces, or a widget source with stored
 * preferences for verification. In the verification job the deadline is first turned into a day
 * count and the presence of personal data is worked out from preferences and the profile. Both
 * then feed an ordered chain of checks, and the first match gives the widget.
 */
package com;

import android.graphics.Typeface;

import com.dorledor.data.cardVerification.models.CardVerificationStatusResponse;

/**
 * int1 picks the job: 0 resolves a typeface, any other value builds the verification widget from
 * four inputs.
 */
public final class FontOrVerificationLoader implements QuadFunction {
    public final int int1;
    public final Object any;

    public FontOrVerificationLoader(int arg1, Object any) {
        this.int1 = arg1;
        this.any = any;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.int1) {
            case 0:
                {
                    // The casts fix the argument order as family, weight, style and synthesis; a
                    // wrong type throws ClassCastException.
                    TextLayoutIntrinsics intrinsics = (TextLayoutIntrinsics)this.any;
                    PositionMapper family = (PositionMapper)obj;
                    FontWeight weight = (FontWeight)obj2;
                    FontStyleValue style = (FontStyleValue)obj3;
                    FontSynthesisValue synthesis = (FontSynthesisValue)obj4;
                    // Immutable results are returned directly; others are linked to the previous
                    // head of resolvedTypefaces to keep a chain.
                    ValueHolder8 result = intrinsics.fontResolver.resolve(family, weight, style.value, synthesis.value);
                    if (result instanceof ValueHolder8.Immutable) {
                        return (Typeface)((ValueHolder8.Immutable)result).value;
                    }
                    // Results that may still change are chained so they can be tracked later
                    return (Typeface)(intrinsics.resolvedTypefaces = new SnapshotDependencyNode(result, intrinsics.resolvedTypefaces)).value;
                }
            default:
                {
                    VerificationWidgetSource source = (VerificationWidgetSource)this.any;
                    String str = (String)obj;
                    ProfileSnapshot profile = (ProfileSnapshot)obj2;
                    VerificationStatus status = (VerificationStatus)obj3;
                    CardVerificationStatusResponse cardVerificationStatusResponse2 = (CardVerificationStatusResponse)obj4;
                    // Because the && short-circuits, the stored date is read only when a
                    // predefined name exists.
                    PreferencesProvider preferences = source.preferences;
                    // A null string is treated as empty.
                    String predefinedName = preferences.get().getString("predefinedName", "");
                    int length = (predefinedName != null ? predefinedName : "").length();
                    int days = 0;
                    // Example: with no stored name but a profile date that was not skipped, the
                    // second test still makes this true.
                    boolean hasPersonalData;
                    // Personal data counts as present when a predefined name and a nonzero
                    // predefined date are stored, or when the profile has a date that was not
                    // skipped.
                    if (length > 0 && preferences.get().getLong(0L, "predefinedDate") != 0L
                            || profile.dateHolder.get() != DateValue.EMPTY && !profile.dateSkipped) {
                        hasPersonalData = true;
                    } else {
                        hasPersonalData = false;
                    }
                    DateValue deadline = status.deadline;
                    VerificationStatus.Level level = status.level;
                    VerificationStatus.DocumentStatus documents = status.documents;
                    VerificationWidget widget = null;
                    // num stays null when there is no deadline or only the placeholder date;
                    // otherwise it holds days. The trial branches below treat null as no deadline.
                    Integer num;
                    if (deadline != null) {
                        // "9999-01-01" stands for a deadline that is not set
                        if (kotlin.text.StringsKt.startsWith(deadline.asString(), "9999-01-01", false)) {
                            deadline = null;
                        }
                        if (deadline != null) {
                            // days is -1 once the deadline has passed and 0 when under one day
                            // remains. Otherwise it is whole days plus one, so 2.5 days left gives
                            // 3.
                            long remaining = kotlin.time.b.h(deadline.toDate().getTime() - System.currentTimeMillis(), DurationUnit.MILLISECONDS);
                            if (kotlin.time.Duration.i(remaining, 0L) < 0) {
                                days = -1;
                            } else {
                                DurationUnit unit = DurationUnit.DAYS;
                                // Example: with 12 hours left neither assignment runs, so days
                                // keeps its initial 0, which the chain reads as the last trial
                                // day.
                                if (kotlin.time.Duration.i(remaining, kotlin.time.DurationKt.toDuration(1, unit)) >= 0) {
                                    days = (int)kotlin.time.Duration.q(remaining, unit) + 1;
                                }
                            }
                            num = days;
                        } else {
                            num = null;
                        }
                    } else {
                        num = null;
                    }
                    // card may be null and is only used by the final branch.
                    String card = cardVerificationStatusResponse2.getCard();
                    VerificationStatus.Level accepted = VerificationStatus.Level.ACCEPTED;
                    // The branches are checked in order and the first match wins. If none match
                    // and there is no card, the result is null.
                    if (level == accepted && documents == VerificationStatus.DocumentStatus.ACCEPTED && !profile.acceptedDismissed) {
                        widget = VerificationWidget.Verified.INSTANCE;
                    } else {
                        VerificationStatus.Level none = VerificationStatus.Level.NONE;
                        // A NONE level with NONE or STARTED documents splits on hasPersonalData:
                        // it is ready when the data is present and plainly not started otherwise.
                        // NONE with pending or rejected documents is also caught in this group,
                        // before the general pending and rejected checks further down.
                        if (level == none && ArrayUtils.contains(documents, new VerificationStatus.DocumentStatus[]{VerificationStatus.DocumentStatus.NONE, VerificationStatus.DocumentStatus.STARTED})
                                && hasPersonalData) {
                            widget = VerificationWidget.NotStartedReady.INSTANCE;
                        } else if (level == none && documents == VerificationStatus.DocumentStatus.PENDING) {
                            widget = VerificationWidget.NonePending.INSTANCE;
                        } else if (level == none && documents == VerificationStatus.DocumentStatus.REJECTED) {
                            widget = VerificationWidget.NoneRejected.INSTANCE;
                        } else if (level == none && ArrayUtils.contains(documents, new VerificationStatus.DocumentStatus[]{VerificationStatus.DocumentStatus.NONE, VerificationStatus.DocumentStatus.STARTED})
                                && !hasPersonalData) {
                            widget = VerificationWidget.NotStarted.INSTANCE;
                        } else {
                            VerificationStatus.Level trial = VerificationStatus.Level.TRIAL;
                            // A trial with no usable deadline shows the no-deadline widget before
                            // any day count is looked at.
                            if (level == trial && ArrayUtils.contains(documents, new VerificationStatus.DocumentStatus[]{VerificationStatus.DocumentStatus.NONE, VerificationStatus.DocumentStatus.STARTED})
                                    && num == null) {
                                widget = VerificationWidget.TrialNoDeadline.INSTANCE;
                            } else if (level != VerificationStatus.Level.EXPIRED
                                    && (level != trial || num == null || num.intValue() != -1)
                                    || !ArrayUtils.contains(documents, new VerificationStatus.DocumentStatus[]{VerificationStatus.DocumentStatus.NONE, VerificationStatus.DocumentStatus.STARTED})) {
                                if (level == trial && ArrayUtils.contains(documents, new VerificationStatus.DocumentStatus[]{VerificationStatus.DocumentStatus.NONE, VerificationStatus.DocumentStatus.STARTED})
                                        && num != null && num.intValue() == 0) {
                                    // A trial with days at 0, meaning under one day left, gets the
                                    // last-day widget.
                                    widget = VerificationWidget.TrialLastDay.INSTANCE;
                                } else if (level == trial && ArrayUtils.contains(documents, new VerificationStatus.DocumentStatus[]{VerificationStatus.DocumentStatus.NONE, VerificationStatus.DocumentStatus.STARTED})
                                        && num != null && num.intValue() > 0) {
                                    // Example: a trial with STARTED documents and days 3 passes
                                    // the test above and the two before this one, so it reaches
                                    // here and shows a timer carrying 3 together with a lock icon
                                    // and two string resources.
                                    widget = new VerificationWidget.TrialTimer(VerificationIcons.getLock50Icon(Defaults2.INSTANCE),
                                            com.pellaza.pa.markets.R.string.app_full_verification_timer_widget_title,
                                            com.pellaza.pa.markets.R.string.app_ab_verification_pass_full_timer_widget_description,
                                            num);
                                } else if (level != accepted && documents == VerificationStatus.DocumentStatus.PENDING) {
                                    // Pending and rejected apply at any level but ACCEPTED. A NONE
                                    // level never reaches these two checks with those document
                                    // states, because the earlier branches already matched it.
                                    widget = VerificationWidget.Pending.INSTANCE;
                                } else if (level != accepted && documents == VerificationStatus.DocumentStatus.REJECTED) {
                                    widget = VerificationWidget.Rejected.INSTANCE;
                                } else if (documents == VerificationStatus.DocumentStatus.BANNED) {
                                    // Banned documents match at every level that reaches this
                                    // point, ACCEPTED included.
                                    widget = VerificationWidget.Banned.INSTANCE;
                                } else if (card != null) {
                                    // Example: an ACCEPTED level with ACCEPTED documents but
                                    // acceptedDismissed set fails every earlier branch and lands
                                    // here. It gets a card widget when card is non-null and null
                                    // otherwise.
                                    widget = new VerificationWidget.CardVerification(card);
                                }
                            } else {
                                widget = VerificationWidget.TrialExpired.INSTANCE;
                            }
                        }
                    }
                    // widget is still null here when no branch matched and card was null.
                    return widget;
                }
        }
    }
}
