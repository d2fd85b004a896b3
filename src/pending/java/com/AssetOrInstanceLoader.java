/*
 * Holds one object that serves either as an AssetManager for openAsset or as a Class for provide;
 * each method casts it, so it only works when the matching kind was stored.
 */
package com;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetOrInstanceLoader implements AssetStreamOpener, InstanceFactory {
    public final Object a;

    public AssetOrInstanceLoader() {
        this.a = new GenericStore<>();
    }

    @Override
    public InputStream openAsset(String str) {
        // Drops the leading character, so "/fonts/a.ttf" opens "fonts/a.ttf"; an unreadable asset
        // yields null rather than an exception.
        String path = str.substring(1);
        try {
            return ((AssetManager) this.a).open(path);
        } catch (IOException unused) {
            return null;
        }
    }

    @Override
    public Object provide() {
        Class cls = (Class) this.a;
        try {
            return Allocators.DEFAULT.allocate(cls);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of ".concat(String.valueOf(cls)) + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    public AssetOrInstanceLoader(Object obj) {
        this.a = obj;
    }
}
