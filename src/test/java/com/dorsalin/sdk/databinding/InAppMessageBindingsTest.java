/*
 * Inflates every listed view binding under one Material Components theme and asserts that each has
 * a root view. An inflation failure throws while the array is being built, before the loop runs.
 * Typing the array as RootViewBinding lets one loop check all eighteen bindings. The last four are
 * given a throwaway FrameLayout parent because their inflate method takes one.
 */
package com.dorsalin.sdk.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.RootViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each in-app message and message inbox view binding inflates its layout and finds every view it binds
 * (a missing id or a view of another type fails here, as it would when the message is shown).
 */
@RunWith(RobolectricTestRunner.class)
public class InAppMessageBindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() {
        // Theme attributes in the layouts are resolved against this Material Components theme
        // rather than the application's default one.
        ContextThemeWrapper context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each inflate runs as the array is built. The first one that throws ends the test, and
        // the stack trace names its binding.
        RootViewBinding[] bindings = {
            InAppMessageDialogBinding.inflate(inflater),
            InAppMessageRichstyleDialogBinding.inflate(inflater),
            InAppMessageRichstyleSlideInBinding.inflate(inflater),
            InAppMessageSlideInBinding.inflate(inflater),
            InAppMessageWebviewBinding.inflate(inflater),
            MessageInboxActionButtonBinding.inflate(inflater),
            MessageInboxButtonBinding.inflate(inflater),
            MessageInboxDetailActivityBinding.inflate(inflater),
            MessageInboxDetailFragmentBinding.inflate(inflater),
            MessageInboxDetailHtmlBinding.inflate(inflater),
            MessageInboxDetailPushBinding.inflate(inflater),
            MessageInboxListActivityBinding.inflate(inflater),
            MessageInboxListFragmentBinding.inflate(inflater),
            MessageInboxListItemBinding.inflate(inflater),
            InappContentBlockCarouselBinding.inflate(inflater, new FrameLayout(context)),
            InappContentBlockPlaceholderBinding.inflate(inflater, new FrameLayout(context)),
            MessageInboxDetailBinding.inflate(inflater, new FrameLayout(context)),
            MessageInboxListBinding.inflate(inflater, new FrameLayout(context)),
        };
        for (RootViewBinding binding : bindings) {
            View root = binding.getRoot();
            // The simple class name becomes the failure message, so a null root identifies its
            // binding.
            assertNotNull(binding.getClass().getSimpleName(), root);
        }
    }
}
