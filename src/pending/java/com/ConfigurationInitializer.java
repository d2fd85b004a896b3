/*
 * Runs one of two jobs on its single argument, picked by the variant set at construction. Variant
 * 0 casts config to ButtonConfig and copies its drawing values onto the PaintConfigurator
 * argument, then applies them. Any other variant ignores config and fills the TypeRegistry
 * argument's factory map with five Provider entries, one per key class. Both paths return
 * Unit.INSTANCE.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigurationInitializer extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * Only 0 has its own branch; every other value, negative ones included, takes the registration
     * path.
     */
    public final int variant;
    /**
     * Read only by variant 0, which needs a ButtonConfig here; the registration path never touches
     * it, so it may be anything there.
     */
    public final Object config;

    public ConfigurationInitializer(int i, Object obj) {
        // Passes arity 1 to Lambda, matching the single argument that Function1.invoke takes.
        super(1);
        this.variant = i;
        this.config = obj;
    }

    /**
     * Variant 0 applies a button's drawing settings; any other variant registers type factories.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Both casts throw ClassCastException if the argument or config does not match the
                // types this variant expects.
                PaintConfigurator paintConfigurator = (PaintConfigurator) obj;
                ButtonConfig buttonConfig = (ButtonConfig) this.config;
                paintConfigurator.setScaleX(buttonConfig.scaleX);
                paintConfigurator.setScaleY(buttonConfig.scaleY);
                paintConfigurator.setAlpha(buttonConfig.alpha);
                // Translation, X and Y rotation and the render effect are always reset, while the
                // other properties come from the config.
                paintConfigurator.setTranslationX(0.0f);
                paintConfigurator.setTranslationY(0.0f);
                paintConfigurator.setShadowElevation(buttonConfig.shadowElevation);
                paintConfigurator.setRotationX(0.0f);
                paintConfigurator.setRotationY(0.0f);
                paintConfigurator.setRotationZ(buttonConfig.rotationZ);
                paintConfigurator.setCameraDistance(buttonConfig.cameraDistance);
                paintConfigurator.setTransformOrigin(buttonConfig.transformOrigin);
                paintConfigurator.setClip(buttonConfig.clip);
                paintConfigurator.setShape(buttonConfig.shape);
                paintConfigurator.setRenderEffect(null);
                paintConfigurator.setCompositingStrategy(buttonConfig.compositingStrategy);
                paintConfigurator.setBlendMode(buttonConfig.blendMode);
                paintConfigurator.setColorFilter(buttonConfig.colorFilter);
                paintConfigurator.setAmbientShadowColor(buttonConfig.ambientShadowColor);
                // Settings only take effect after apply, so it has to stay last.
                paintConfigurator.apply();
                return Unit.INSTANCE;
            default:
                // The argument must be a TypeRegistry whose factories map accepts puts.
                TypeRegistry typeRegistry = (TypeRegistry) obj;
                SingletonFactory singletonFactory = SingletonFactory.INSTANCE;
                // Each put replaces any factory already registered for that key class.
                typeRegistry.factories.put(ListStringConverter.class, new Provider(singletonFactory));
                typeRegistry.factories.put(ScopeKey.class, new Provider(new TypeAdapterFactory(1)));
                typeRegistry.factories.put(PlainKey.class, new Provider(NoopFactory.INSTANCE));
                typeRegistry.factories.put(ValueKey.class, new Provider(SimpleFactory.INSTANCE));
                typeRegistry.factories.put(MappedKey.class, new Provider(KeyFactory.INSTANCE));
                return Unit.INSTANCE;
        }
    }
}
