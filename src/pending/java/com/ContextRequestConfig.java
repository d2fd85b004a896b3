/*
 * ApiClientBase subclass that adds nothing; it passes context, API descriptor, options and
 * settings straight to the base.
 */
package com;

import android.content.Context;

public final class ContextRequestConfig extends ApiClientBase {
    public ContextRequestConfig(Context context, ApiDescriptor api, ApiDescriptor.Options options, ApiClientBase.Settings settings) {
        super(context, api, options, settings);
    }
}
