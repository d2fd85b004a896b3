/*
 * Lazily builds one shared instance that installs a callback on the main looper. The callback
 * takes only messages whose what is 0, casts their payload to Request and checks it while holding
 * lock.
 */
package com;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public final class MainThreadHandler {

    public static MainThreadHandler instance;

    @NonNull
    public final Object lock;

    public static MainThreadHandler getInstance() {
        if (instance == null) {
            instance = new MainThreadHandler();
        }
        return instance;
    }

    public MainThreadHandler() {
        lock = new Object();
        new Handler(
                Looper.getMainLooper(),
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message message) {
                        // Returning false for any other what lets the Handler pass the message on
                        // to its own handleMessage.
                        if (message.what != 0) {
                            return false;
                        }
                        MainThreadHandler mainThreadHandler = MainThreadHandler.this;

                        Request request = (Request) message.obj;
                        synchronized (mainThreadHandler.lock) {
                            if (request == null) {
                                request.getClass();
                                throw null;
                            }
                        }
                        // True marks the message as fully handled.
                        return true;
                    }
                });
    }

    public static final class Request {

    }
}
