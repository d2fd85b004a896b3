/*
 * Verification screen contract: the named constants and RemoveDocument map screen intents onto
 * message objects, Warning and Notice each wrap a text, and PageState holds what one step of the
 * document page shows.
 */
package com.dorledor.verification.full.advanced.mvu;

import kotlin.collections.EmptyList;
import com.pellaza.pa.markets.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface VerificationState {

    /** The screen's "add a page": the reducer's Retry, whose effect opens the document picker. */
    VerificationState AddDocument = Retry.INSTANCE;

    /** The screen's "send the pages". */
    VerificationState Verify = com.SubmitMsg.INSTANCE;

    /** The screen's "go back a step". */
    VerificationState Back = com.PreviousStepMsg.INSTANCE;

    /** The screen's "leave the verification" (confirmed). */
    VerificationState Dismiss = com.DismissMsg.INSTANCE;

    /** The screen's "take this page off". */
    static VerificationState RemoveDocument(@NotNull android.net.Uri uri) {
        return new com.RemoveDocumentMsg(uri);
    }

    public static class Warning implements VerificationState {
        @NotNull
        public final String text;

        public Warning(@NotNull String text) {
            this.text = text;
        }
    }

    public static class Notice implements VerificationState {
        @NotNull
        public final String text;

        public Notice(@NotNull String text) {
            this.text = text;
        }
    }

    public static class PageState implements VerificationState {

        /**
         * Step index shown on the page; 1 when its default bit is set.
         */
        public final int currentStep;

        public final int totalSteps;

        @NotNull
        public final String title;

        @NotNull
        public final String subtitle;

        @NotNull
        public final String hint;

        public final int clearIconRes;

        public final int wrongIconRes;

        @NotNull
        public final List<String> reasons;

        /**
         * Mask 255 sets every default bit, so the nulls passed here are all replaced: step 1 of 1,
         * empty title, subtitle and hint, the photo icons and no reasons.
         */
        public PageState() {
            this(0, null, null, null, null, 255);
        }

        /**
         * Каждый установленный бит defaultsMask означает, что соответствующее поле берёт значение по умолчанию.
         */
        public PageState(int currentStep, String title, String subtitle, String hint, List reasons, int defaultsMask) {
            // Bit 0x80 swaps the given reasons for Kotlin's shared empty list; otherwise the
            // caller's list is stored as passed.
            List reasonList = (defaultsMask & 0x80) != 0 ? EmptyList.INSTANCE : reasons;
            int step = (defaultsMask & 1) != 0 ? 1 : currentStep;
            // totalSteps never takes a value from the caller: bit 2 set gives 1 and bit 2 clear
            // gives 2, so mask 255 yields 1 and mask 0 yields 2.
            int steps = (defaultsMask & 2) == 0 ? 2 : 1;
            String titleText = (defaultsMask & 4) != 0 ? "" : title;
            String subtitleText = (defaultsMask & 8) != 0 ? "" : subtitle;
            String hintText = (defaultsMask & 0x10) != 0 ? "" : hint;
            // Bits 0x20 and 0x40 pick the photo icons; with those bits clear, the document icons
            // are used.
            int clearIcon = (defaultsMask & 0x20) != 0 ? R.drawable.ic_verification_photo_clear : R.drawable.ic_document_clear;
            int wrongIcon = (defaultsMask & 0x40) != 0 ? R.drawable.ic_verification_photo_blur : R.drawable.ic_document_wrong;
            this.currentStep = step;
            this.totalSteps = steps;
            this.title = titleText;
            this.subtitle = subtitleText;
            this.hint = hintText;
            this.clearIconRes = clearIcon;
            this.wrongIconRes = wrongIcon;
            this.reasons = reasonList;
        }
    }
}
