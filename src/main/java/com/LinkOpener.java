package com;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.platform.UriHandler;
import androidx.fragment.app.FragmentManager;

import com.usabilla.sdk.ubform.UsabillaReadyCallback;

/**
 * Opens a link outside the app: a view intent for the uri, started from the application context in
 * a new task (one scoped instance of the graph).
 */
public final class LinkOpener implements UriHandler, UsabillaHelper {
    public final LinkRouter linkRouter;
    public final Context context;

    public LinkOpener(LinkRouter linkRouter, Context context) {
        this.linkRouter = linkRouter;
        this.context = context;
    }

    @Override
    public void openUri(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** What runs once the feedback SDK is ready (BaseMainActivity's Usabilla.initialize): nothing more to set up. */
    @Override
    public UsabillaReadyCallback callback(Context context, FragmentManager manager, String current) {
        return () -> { };
    }
}
