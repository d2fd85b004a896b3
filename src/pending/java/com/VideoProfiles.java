/*
 * Abstract value type exposing one video encoder profile, with an abstract builder extending
 * JP1's.
 */
package com;

import androidx.camera.core.impl.EncoderProfilesProxy;

public abstract class VideoProfiles extends JP1 {

    public abstract EncoderProfilesProxy.VideoProfileProxy videoProfile();

    public abstract static class Builder extends JP1.a<VideoProfiles.Builder> {

    }
}
