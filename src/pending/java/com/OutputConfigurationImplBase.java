/*
 * Keeps extra camera output settings next to an OutputConfiguration: a physical camera id, a
 * surface-sharing flag and a timestamp, all held in a BaseBuilder that is passed in as the config
 * object. The setters and getters cast the inherited configObject to BaseBuilder, so building this
 * class with any other object makes them throw ClassCastException. getConfiguration checks the
 * type and returns the wrapped OutputConfiguration, and getSurface reads its surface from that.
 */
package com;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.util.Objects;

public class OutputConfigurationImplBase extends OutputConfigurationImpl {

    @Override // com.OutputConfigurationImpl
    public void setTimestamp(long timestamp) {
        ((BaseBuilder) this.configObject).timestamp = timestamp;
    }

    @Override // com.OutputConfigurationImpl
    public void setPhysicalCameraId(String physicalCameraId) {
        ((BaseBuilder) this.configObject).physicalCameraId = physicalCameraId;
    }

    @Override // com.OutputConfigurationImpl
    public String getPhysicalCameraId() {
        return ((BaseBuilder) this.configObject).physicalCameraId;
    }

    @Override // com.OutputConfigurationImpl
    public void enableSurfaceSharing() {
        ((BaseBuilder) this.configObject).surfaceSharing = true;
    }

    @Override // com.OutputConfigurationImpl
    @NonNull
    public Object getConfiguration() {
        Object configObject = this.configObject;
        // Unlike the setters and other getters, this method checks the type before it casts.
        Checks.require(configObject instanceof BaseBuilder);
        return ((BaseBuilder) configObject).configuration;
    }

    @Override // com.OutputConfigurationImpl
    public final Surface getSurface() {
        // The cast back to OutputConfiguration works because getConfiguration returns the
        // BaseBuilder's configuration field.
        return ((OutputConfiguration) getConfiguration()).getSurface();
    }

    @Override // com.OutputConfigurationImpl
    public boolean isSurfaceSharing() {
        return ((BaseBuilder) this.configObject).surfaceSharing;
    }

    public OutputConfigurationImplBase(Object configObject) {
        super(configObject);
    }

    /**
     * The fields are public and mutable, and equals and hashCode read all four of them. Changing a
     * field after a builder is put in a hash-based collection therefore changes its hash code.
     */
    public static final class BaseBuilder {
        public String physicalCameraId;
        public boolean surfaceSharing;
        /**
         * The timestamp starts at 1 and takes part in equals and hashCode like the other fields.
         */
        public long timestamp = 1L;
        @NonNull
        public final OutputConfiguration configuration;

        public BaseBuilder(@NonNull OutputConfiguration outputConfiguration) {
            this.configuration = outputConfiguration;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof BaseBuilder)) {
                return false;
            }
            BaseBuilder baseBuilder = (BaseBuilder) obj;
            // Two builders are equal only when the configuration, sharing flag, timestamp and
            // camera id all match; Objects.equals lets both ids be null.
            return this.configuration.equals(baseBuilder.configuration) && this.surfaceSharing == baseBuilder.surfaceSharing && this.timestamp == baseBuilder.timestamp && Objects.equals(this.physicalCameraId, baseBuilder.physicalCameraId);
        }

        @Override
        public final int hashCode() {
            // (h << 5) - h equals h * 31, and int overflow wraps. Example with a configuration
            // hash of 0: 0^31=31, 31*31=961, sharing true gives 1^961=960, a null id gives
            // 0^(960*31)=29760, and a timestamp of 1 gives 1^(29760*31)=922561.
            int configHash = this.configuration.hashCode() ^ 31;
            int configMix = (configHash << 5) - configHash;
            int sharingHash = this.surfaceSharing ? 1 : 0;
            int sharingMix = sharingHash ^ configMix;
            int cameraIdMix = (this.physicalCameraId == null ? 0 : this.physicalCameraId.hashCode()) ^ ((sharingMix << 5) - sharingMix);
            return Long.hashCode(this.timestamp) ^ ((cameraIdMix << 5) - cameraIdMix);
        }
    }
}
