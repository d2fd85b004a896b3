/*
 * Builds a DefaultVideoFrameProcessor when called. It opens the default EGL display, creates a GL
 * context and surface pair, derives an intermediate color spec, and wires two
 * androidx.media3.effect objects around them. Its inputs come from the factory fields, the
 * constructor fields and the output color, and nothing is kept between calls. A GlError from the
 * last context attempt leaves call as a thrown exception.
 */
package com;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.Pair;

import androidx.media3.effect.DefaultVideoFrameProcessor;

import java.util.concurrent.Callable;

public final class VideoFrameProcessorCallable implements Callable {
    public final DefaultVideoFrameProcessor.Factory factory;
    public final Context context;
    public final TaskExecutor executor;
    public final ColorSpec outputColor;
    public final androidx.media3.effect.o effects;
    public final ProcessorListener listener;

    public VideoFrameProcessorCallable(DefaultVideoFrameProcessor.Factory factory, Context context, TaskExecutor executor, ColorSpec outputColor, androidx.media3.effect.o effects, ProcessorListener listener) {
        this.factory = factory;
        this.context = context;
        this.executor = executor;
        this.outputColor = outputColor;
        this.effects = effects;
        this.listener = listener;
    }

    @Override
    public final Object call() throws FrameProcessingException, GlHelper.GlError {
        DefaultVideoFrameProcessor.Factory factory = this.factory;
        GlResourceProvider glProvider = factory.b;
        boolean factoryFlag = factory.a;
        int processorConstant = DefaultVideoFrameProcessor.p;
        EGLDisplay eglDisplay = GlHelper.getDefaultDisplay();
        ColorSpec outputColor = this.outputColor;
        // HDR output selects the HDR EGL config attributes, and any other output selects the
        // default set.
        int[] configAttributes = ColorSpec.isHighDynamicRange(outputColor) ? GlHelper.ATTRIBUTES_HDR : GlHelper.ATTRIBUTES_DEFAULT;
        Pair eglPair;
        // Below SDK 29 only version 2 is requested, so a GlError there propagates directly, as
        // does one from the version 2 retry.
        if (PlatformUtil.sdkInt < 29) {
            eglPair = DefaultVideoFrameProcessor.h(glProvider, eglDisplay, 2, configAttributes);
        } else {
            // fall back to version 2 when version 3 cannot be created
            try {
                eglPair = DefaultVideoFrameProcessor.h(glProvider, eglDisplay, 3, configAttributes);
            } catch (GlHelper.GlError e) {
                eglPair = DefaultVideoFrameProcessor.h(glProvider, eglDisplay, 2, configAttributes);
            }
        }
        // The builder always starts from the output color; transfer is forced to 1 and HDR info is
        // cleared before the intermediate spec is assembled field by field.
        ColorSpec.Builder builder = outputColor.buildUpon();
        builder.colorTransfer = 1;
        builder.hdrInfo = null;
        int colorSpace = builder.colorSpace;
        int colorRange = builder.colorRange;
        int colorTransfer = builder.colorTransfer;
        byte[] hdrInfo = builder.hdrInfo;
        int lumaBitDepth = builder.lumaBitDepth;
        int chromaBitDepth = builder.chromaBitDepth;
        ColorSpec intermediateColor = new ColorSpec(colorSpace, colorRange, colorTransfer, lumaBitDepth, chromaBitDepth, hdrInfo);
        // Only HDR output uses the rebuilt spec; for SDR output the intermediate color is the
        // output color itself. Example: HDR output yields an intermediate with the same space,
        // range and bit depths, but transfer 1 and no HDR info.
        if (!ColorSpec.isHighDynamicRange(outputColor)) {
            intermediateColor = outputColor;
        }
        ProcessorListener listener = this.listener;
        // The k object receives the listener through ListenerWrapper, while the h object below
        // gets it unwrapped.
        ListenerWrapper listenerWrapper = new ListenerWrapper(listener);
        Context context = this.context;
        androidx.media3.effect.o videoEffects = this.effects;
        // The k object gets the intermediate color, and the h object gets the final output color
        // together with the EGL display, context, surface and executor.
        androidx.media3.effect.k videoFrameProcessorManager = new androidx.media3.effect.k(context, intermediateColor, glProvider, videoEffects, listenerWrapper, factoryFlag);
        // The pair's first element is used as the EGL context and the second as the surface.
        EGLContext eglContext = (EGLContext) eglPair.first;
        EGLSurface eglSurface = (EGLSurface) eglPair.second;
        TaskExecutor executor = this.executor;
        androidx.media3.effect.h finalStage = new androidx.media3.effect.h(context, eglDisplay, eglContext, eglSurface, executor, outputColor, videoEffects, listener);
        return new DefaultVideoFrameProcessor(context, glProvider, eglDisplay, videoFrameProcessorManager, videoEffects, listener, finalStage, outputColor);
    }
}
