/*
 * Wraps a camera2 OutputConfiguration in an implementation object and bases equality on that
 * object. Built from a surface group id and a surface, it picks an implementation by platform
 * level. Built from an existing configuration, it always uses the API 33 one. Built from an
 * implementation, it keeps that one.
 */
package com;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.NonNull;

/**
 * OutputConfiguration의 호환성 wrapper 클래스.
 *
 * <p>이 클래스는 Android 버전별 OutputConfiguration의 구현 차이를
 * 추상화합니다.
 *
 */
public final class OutputConfigurationCompat {

    public final OutputConfigurationImplBase impl;

    public OutputConfigurationCompat(@NonNull OutputConfiguration outputConfiguration) {
        // No SDK check is made here; the API 33 implementation is used on every platform level.
        impl = new OutputConfigurationImplApi33(outputConfiguration);
    }




    public OutputConfigurationCompat(int surfaceGroupId, @NonNull Surface surface) {
        // SDK 버전에 따른 구현체 선택
        int sdkInt = Build.VERSION.SDK_INT;
        // Levels are tested from newest down and the first match wins; e.g. SDK 30 fails the 33
        // test, passes 28 and gets the API 28 implementation, while SDK 24 gets the base one.
        if (sdkInt >= 33) {
            this.impl = new OutputConfigurationImplApi33(new OutputConfiguration(surfaceGroupId, surface));
            return;
        }
        if (sdkInt >= 28) {
            this.impl = new OutputConfigurationImplApi28(new OutputConfigurationImplApi28.Api28Builder(new OutputConfiguration(surfaceGroupId, surface)));
            return;
        }
        if (sdkInt >= 26) {
            this.impl = new OutputConfigurationImplApi26(new OutputConfigurationImplApi26.Api26Builder(new OutputConfiguration(surfaceGroupId, surface)));
            return;
        }
        this.impl = new OutputConfigurationImplBase(new OutputConfigurationImplBase.BaseBuilder(new OutputConfiguration(surfaceGroupId, surface)));
    }
    public OutputConfigurationCompat(@NonNull OutputConfigurationImplBase impl) {
        this.impl = impl;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof OutputConfigurationCompat)) {
            return false;
        }

        // Any object that is not this wrapper type, null included, gives false.
        OutputConfigurationImplBase otherImpl = ((OutputConfigurationCompat) other).impl;
        return this.impl.equals(otherImpl);
    }


    @Override
    public final int hashCode() {
        // Hashes the implementation's wrapped object, not the implementation itself.
        return impl.wrapped.hashCode();
    }


    /**
     * Operations each implementation offers on the configuration it wraps, including access to
     * that wrapped object.
     */
    public interface OutputConfigurationImpl {

        /**
         * 스트림 사용 사례를 설정합니다.
         *
         */
        void setStreamUseCase(long streamUseCase);

        /**
         * 미러 모드를 설정합니다.
         *
         */
        void setMirrorMode(int mirrorMode);

        /**
         * 물리적 카메라 ID를 설정합니다.
         *
         */
        void setPhysicalCameraId(String physicalCameraId);

        /**
         * 물리적 카메라 ID를 가져옵니다.
         *
         */
        String getPhysicalCameraId();

        /**
         * 표면 공유를 활성화합니다.
         *
         */
        void enableSurfaceSharing();

        /**
         * 표면을 추가합니다.
         *
         */
        void addSurface(@NonNull Surface surface);

        /**
         * 동적 범위 프로파일을 설정합니다.
         *
         */
        void setDynamicRangeProfile(long profile);

        /**
         * 래핑된 구성 객체를 반환합니다.
         *
         */
        Object getWrappedConfiguration();
    }
}
