/*
 * A registry of named icons. iconProperties lists property references, each with a name and the
 * descriptor of its getter. The static fields wrap the icon singletons in MultiplexCallback, whose
 * getValue builds an icon object named after the property it is given and holding the wrapped
 * Function2. Static initialization runs top to bottom: the array first, then the MarketsIcons
 * access, then the callbacks.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class IconRegistry {
    /**
     * The array holds 17 references, built in this fixed order. The second entry comes from
     * PropertyRefFactory.create and the rest from the PropertyRefImpl constructor. Each name
     * passed here is what property.getName() returns when the reference reaches
     * MultiplexCallback.getValue.
     */
    public static final PropertyRef<Object>[] iconProperties = new PropertyRef[]{new PropertyRefImpl(IconRegistry.class, "PlayFilled", "getPlayFilled(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1), PropertyRefFactory.create(1, ReflectionOwner.DEFAULT, IconRegistry.class, "SettingsOutlined", "getSettingsOutlined(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;"), new PropertyRefImpl(IconRegistry.class, "CloseBig", "getCloseBig(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1), new PropertyRefImpl(IconRegistry.class, "CheckBig", "getCheckBig(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1), new PropertyRefImpl(IconRegistry.class, "AlertFilled", "getAlertFilled(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1), new PropertyRefImpl(IconRegistry.class, "ArrowRightBigMaster24", "getArrowRightBigMaster24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1), new PropertyRefImpl(IconRegistry.class, "ArrowRightSmallMaster24", "getArrowRightSmallMaster24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1), new PropertyRefImpl(IconRegistry.class, "ArrowUpSmallFilledMaster24", "getArrowUpSmallFilledMaster24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1), new PropertyRefImpl(IconRegistry.class, "ArrowDownSmallFilledMaster24", "getArrowDownSmallFilledMaster24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1), new PropertyRefImpl(IconRegistry.class, "ArrowDownBigFilledMaster24", "getArrowDownBigFilledMaster24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1), new PropertyRefImpl(IconRegistry.class, "ArrowDownSmall", "getArrowDownSmall(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1), new PropertyRefImpl(IconRegistry.class, "StarMasterEmpty24", "getStarMasterEmpty24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1), new PropertyRefImpl(IconRegistry.class, "StarMasterFilled24", "getStarMasterFilled24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1), new PropertyRefImpl(IconRegistry.class, "PlusSmall24", "getPlusSmall24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1), new PropertyRefImpl(IconRegistry.class, "Filter24", "getFilter24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1), new PropertyRefImpl(IconRegistry.class, "FilterDot24", "getFilterDot24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1), new PropertyRefImpl(IconRegistry.class, "ClockFilled24", "getClockFilled24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1)};

    static {
        // Reading a static field of MarketsIcons makes that class initialize, if it has not
        // already. This happens after iconProperties is built and before any callback field below
        // is assigned.
        IconCatalog icons = MarketsIcons.icons;
    }

    /**
     * Each field pairs kind 3 with one icon singleton. getValue ignores kind and casts the target
     * to Function2, so every target here has to stay a Function2 instance.
     */
    @NotNull
    public static final MultiplexCallback settingsOutlinedIcon = new MultiplexCallback(3, SettingsOutlinedIcon.INSTANCE);
    @NotNull
    public static final MultiplexCallback closeBigIcon = new MultiplexCallback(3, CloseBigIcon.INSTANCE);
    @NotNull
    public static final MultiplexCallback checkBigIcon = new MultiplexCallback(3, CheckBigIcon.INSTANCE);
    @NotNull
    public static final MultiplexCallback alertFilledIcon = new MultiplexCallback(3, AlertFilledIcon.INSTANCE);
    @NotNull
    public static final MultiplexCallback arrowRightIcon = new MultiplexCallback(3, ArrowRightIcon.INSTANCE);
    @NotNull
    public static final MultiplexCallback arrowUpFilledIcon = new MultiplexCallback(3, ArrowUpFilledIcon.INSTANCE);
    @NotNull
    public static final MultiplexCallback arrowDownFilledIcon = new MultiplexCallback(3, ArrowDownFilledIcon.INSTANCE);
    @NotNull
    public static final MultiplexCallback arrowDownSmallIcon = new MultiplexCallback(3, ArrowDownSmallIcon.INSTANCE);
    @NotNull
    public static final MultiplexCallback starEmptyIcon = new MultiplexCallback(3, StarEmptyIcon.INSTANCE);
    @NotNull
    public static final MultiplexCallback starFilledIcon = new MultiplexCallback(3, StarFilledIcon.INSTANCE);
    @NotNull
    public static final MultiplexCallback filterInactiveIcon = new MultiplexCallback(3, FilterInactiveIcon.INSTANCE);
    /**
     * The only field whose target builds a layered IconSpec rather than a single tinted painter.
     */
    @NotNull
    public static final MultiplexCallback filterActiveIcon = new MultiplexCallback(3, FilterActiveIcon.INSTANCE);
}
