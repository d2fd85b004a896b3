/*
 * Abstract profile source that adds an audio encoder profile getter and an abstract self-typed
 * Builder.
 */
package com;

import androidx.camera.core.impl.EncoderProfilesProxy;

public abstract class AudioProfileSource extends ProfileSourceBase {

    public abstract static class Builder extends ProfileSourceBase.Builder<AudioProfileSource.Builder> {
    }

    public abstract EncoderProfilesProxy.AudioProfileProxy getAudioProfile();
}
