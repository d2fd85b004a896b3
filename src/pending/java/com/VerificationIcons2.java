/*
 * Defines the verification card icon and its two property descriptors once, in a static
 * initializer. A registry wraps a composable factory that paints the card drawable tinted with the
 * theme's icon color. The descriptor built from it becomes a badge whose color comes from a
 * factory that returns the unspecified color.
 */
package com;

import com.pellaza.uikit.utils.PainterFactory;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

public final class VerificationIcons2 {
	public static final KProperty<Object>[] iconProperties;

	@NotNull
	public static final FbsIconRegistry verificationCardIcon;

	public static final class CardIconFactory implements Function2 {
		public static final CardIconFactory INSTANCE = new CardIconFactory();


		@Override
		public final Object invoke(Object composerArg, Object changed) {
			androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
			((Number) changed).intValue();
			// The group key is constant, so Compose can match this group across recompositions.
			composer.startReplaceGroup(-1656290918);
			IconSpec icon = PainterFactory.rememberPainter(
					androidx.compose.ui.res.PainterResources_androidKt.painterResource(com.pellaza.pa.markets.R.drawable.ic_more_item_card, composer, 0), 0L, AppTheme.current(composer).iconColor, 0.0F, 0.0F,
					0.0F, composer, 0, 29
			);
			// The group is closed before returning, so start and end calls stay balanced.
			composer.endReplaceGroup();
			return icon;
		}
	}

	public static final class EmptyColorFactory implements Function2 {
		public static final EmptyColorFactory INSTANCE = new EmptyColorFactory();


		@Override
		public final Object invoke(Object composerArg, Object changed) {
			androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
			((Number) changed).intValue();
			composer.startReplaceGroup(1343868698);
			// Gives the unspecified color on each call, regardless of the changed flags.
			long value = ColorUtils.Unspecified;
			composer.endReplaceGroup();
			return new ColorUtils(value);
		}
	}

	static {
		// The descriptors must be filled in before the registry reads the first one below.
		KProperty<Object>[] props = new KProperty[2];
		props[0] = new PropertyReference1Impl(VerificationIcons2.class, "VerificationCard", "getVerificationCard(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
		props[1] = CompositeHelper.newDescriptor(1, ReflectionHolder.factory, VerificationIcons2.class, "VerificationCard0", "getVerificationCard0(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;");
		iconProperties = props;
		IconTheme theme = IconThemes.DEFAULT;
		FbsIconRegistry registry = new FbsIconRegistry(3, CardIconFactory.INSTANCE);
		// The badge is built from the registry's descriptor for the first property, with the empty
		// color factory supplying its color.
		verificationCardIcon = VerificationIcons.createBadge(0.0F, (FbsIcon) registry.buildDescriptor(Defaults2.INSTANCE, iconProperties[0]), EmptyColorFactory.INSTANCE);
	}
}
