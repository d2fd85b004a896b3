/*
 * Wraps the platform TextClassificationContext.Builder constructor, passing widget type and
 * version through unchanged.
 */
package com;

import android.view.textclassifier.TextClassificationContext;

public final class TextClassificationFactory {
    public static TextClassificationContext.Builder newBuilder(String widgetType, String widgetVersion) {
        return new TextClassificationContext.Builder(widgetType, widgetVersion);
    }
}
