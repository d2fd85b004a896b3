/*
 * Two toast variants: ResourceToast holds a string resource id, and TextToast holds text that
 * stays null when its no-argument constructor is used.
 */
package com;

import com.pellaza.pa.markets.R;

public interface ToastVariant extends PartnerAttachmentAction {

    final class ResourceToast implements ToastVariant {

        public final int resId;

        public ResourceToast() {
            this(0);
        }

        public ResourceToast(int i) {
            this.resId = R.string.app_account_settings_toast_attached_to_partner;
        }
    }

    final class TextToast implements ToastVariant {

        public final String text;

        public TextToast() {
            this(null);
        }

        public TextToast(String str) {
            this.text = str;
        }
    }
}
