/*
 * Holds a MetadataReader built with 0 and a ResourceLoader for the phone number metadata resource
 * path; the class builds one instance with a DefaultMetadataSource when it loads.
 */
package com;

import com.bumptech.glide.load.model.ResourceLoader;
import java.util.concurrent.ConcurrentHashMap;

public final class PhoneMetadataCache {
    public final MetadataReader counter = new MetadataReader(0);
    public final ResourceLoader phoneMetadataResource = new ResourceLoader("/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto");

    // An instance is built once when the class loads; it is not kept.
    static {
        new PhoneMetadataCache(new DefaultMetadataSource());
    }

    /**
     * Besides the two field initializers, each construction builds loaders for the short-number
     * and alternate-formats resource paths, a StateHolder and five ConcurrentHashMaps.
     */
    public PhoneMetadataCache(AssetStreamOpener assetStreamOpener) {
        new ResourceLoader("/io/michaelrocks/libphonenumber/android/data/ShortNumberMetadataProto");
        new ResourceLoader("/io/michaelrocks/libphonenumber/android/data/PhoneNumberAlternateFormatsProto");
        new StateHolder();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }
}
