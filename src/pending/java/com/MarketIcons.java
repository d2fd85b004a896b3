/*
 * Exposes icons through static getters that take an icon receiver and return an icon object. Class
 * initialization first fills iconProperties with 51 property descriptors, then builds the Property
 * delegates, each wrapping either the INSTANCE singleton of one painter-function class from this
 * package or a DrawableIcon made from a drawable id. Each getter passes its receiver and one
 * descriptor, chosen by a literal array index, to its delegate's buildDescriptor and casts the
 * result. All fields are static and final and set once during class initialization, so the first
 * getter call runs the whole static block before anything else.
 */
package com;

import com.pellaza.pa.markets.R;

import org.jetbrains.annotations.NotNull;

/**
 * Used only through static members; each getter's single parameter is the receiver object, which
 * is the shape Kotlin gives top-level extension properties when they are called from Java.
 */
public final class MarketIcons {

    /**
     * Descriptors at indexes 0 to 50, written in the static block before any delegate exists.
     * Getters read them by literal index, so inserting, removing or reordering entries changes
     * which descriptor each getter passes unless every index in the getters is updated to match.
     */
    public static final KProperty<Object>[] iconProperties;
    /**
     * Each delegate field here is assigned exactly once in the static block, in an order that
     * differs from these declarations; renaming a field means updating both its assignment and
     * every getter that reads it.
     */
    public static final Property success16$delegate;
    public static final Property search$delegate;
    public static final Property close16$delegate;
    public static final Property arrowRight16$delegate;
    public static final Property close$delegate;
    public static final Property success20$delegate;
    public static final Property arrowLeft$delegate;
    public static final Property share20$delegate;
    public static final Property info20$delegate;
    public static final Property chevronLeft24$delegate;
    public static final Property chevronRight24$delegate;
    public static final Property inputClose$delegate;
    public static final Property closePosition$delegate;
    public static final Property calendar$delegate;
    public static final Property eyeClosed$delegate;
    public static final Property eyeOpened$delegate;
    public static final Property info$delegate;
    public static final Property locked$delegate;
    public static final Property tradeMinus$delegate;
    public static final Property tradePlus$delegate;
    public static final Property warningAttention$delegate;
    public static final Property warningNegative$delegate;
    public static final Property warningPositive$delegate;
    public static final Property warningInfo$delegate;
    public static final Property warningInfo2$delegate;
    public static final Property docs_28$delegate;
    public static final Property fingerprint$delegate;
    public static final Property pinBack$delegate;
    public static final Property arrowDown24$delegate;
    public static final Property arrowUp24$delegate;
    public static final Property arrowStrongUp24$delegate;
    public static final Property fbsSearch20$delegate;
    /**
     * This and the next two delegates wrap DrawableIcon objects built from drawable resource ids
     * rather than one of the painter-function singletons.
     */
    public static final Property transactionDeposit$delegate;
    public static final Property transactionWithdrawal$delegate;
    public static final Property transactionTransfer$delegate;
    public static final Property transactionArrow$delegate;

    static {
        // The length, 51, must cover the highest index any getter reads: a getter index of 51 or
        // more throws ArrayIndexOutOfBoundsException on call, and a slot left unwritten would stay
        // null and reach buildDescriptor as null.
        KProperty<Object>[] kPropertyArr = new KProperty[51];
        // Each entry records a display name and a JVM getter signature for a property declared on
        // MarketIcons; the same trailing 1 is passed to every PropertyReference1Impl constructor
        // here.
        kPropertyArr[0] = new PropertyReference1Impl(MarketIcons.class, "Success16", "getSuccess16(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        // Only slot 1 is built through CompositeHelper.newDescriptor with ReflectionHolder.factory
        // instead of a direct PropertyReference1Impl, so changes to that helper affect this one
        // descriptor alone among the 51.
        kPropertyArr[1] = CompositeHelper.newDescriptor(1, ReflectionHolder.factory, MarketIcons.class, "Search16", "getSearch16(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;");
        kPropertyArr[2] = new PropertyReference1Impl(MarketIcons.class, "Close16", "getClose16(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[3] = new PropertyReference1Impl(MarketIcons.class, "ArrowRight16", "getArrowRight16(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[4] = new PropertyReference1Impl(MarketIcons.class, "Close20", "getClose20(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[5] = new PropertyReference1Impl(MarketIcons.class, "Success20", "getSuccess20(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[6] = new PropertyReference1Impl(MarketIcons.class, "ArrowLargeRight20", "getArrowLargeRight20(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[7] = new PropertyReference1Impl(MarketIcons.class, "Share_20", "getShare_20(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[8] = new PropertyReference1Impl(MarketIcons.class, "Info_20", "getInfo_20(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[9] = new PropertyReference1Impl(MarketIcons.class, "InfoFilled24", "getInfoFilled24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[10] = new PropertyReference1Impl(MarketIcons.class, "ArrowLeft24", "getArrowLeft24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[11] = new PropertyReference1Impl(MarketIcons.class, "ArrowRight24", "getArrowRight24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[12] = new PropertyReference1Impl(MarketIcons.class, "Close24", "getClose24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[13] = new PropertyReference1Impl(MarketIcons.class, "ClosePosition24", "getClosePosition24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[14] = new PropertyReference1Impl(MarketIcons.class, "Calendar24", "getCalendar24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[15] = new PropertyReference1Impl(MarketIcons.class, "EyeClosed24", "getEyeClosed24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[16] = new PropertyReference1Impl(MarketIcons.class, "EyeOpened24", "getEyeOpened24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[17] = new PropertyReference1Impl(MarketIcons.class, "Info24", "getInfo24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[18] = new PropertyReference1Impl(MarketIcons.class, "Lock24", "getLock24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[19] = new PropertyReference1Impl(MarketIcons.class, "Minus24", "getMinus24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[20] = new PropertyReference1Impl(MarketIcons.class, "Plus24", "getPlus24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[21] = new PropertyReference1Impl(MarketIcons.class, "Attention28", "getAttention28(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[22] = new PropertyReference1Impl(MarketIcons.class, "Critical28", "getCritical28(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[23] = new PropertyReference1Impl(MarketIcons.class, "Success28", "getSuccess28(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[24] = new PropertyReference1Impl(MarketIcons.class, "Info28", "getInfo28(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[25] = new PropertyReference1Impl(MarketIcons.class, "Info2_28", "getInfo2_28(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[26] = new PropertyReference1Impl(MarketIcons.class, "Docs_28", "getDocs_28(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[27] = new PropertyReference1Impl(MarketIcons.class, "DocsVideo_28", "getDocsVideo_28(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[28] = new PropertyReference1Impl(MarketIcons.class, "Fingerprint", "getFingerprint(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[29] = new PropertyReference1Impl(MarketIcons.class, "Delete40", "getDelete40(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[30] = new PropertyReference1Impl(MarketIcons.class, "Document32", "getDocument32(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[31] = new PropertyReference1Impl(MarketIcons.class, "Refresh_32", "getRefresh_32(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[32] = new PropertyReference1Impl(MarketIcons.class, "ArrowDown24", "getArrowDown24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[33] = new PropertyReference1Impl(MarketIcons.class, "ArrowUp24", "getArrowUp24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[34] = new PropertyReference1Impl(MarketIcons.class, "ArrowStrongUp24", "getArrowStrongUp24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[35] = new PropertyReference1Impl(MarketIcons.class, "ForexFilled24", "getForexFilled24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[36] = new PropertyReference1Impl(MarketIcons.class, "Person24", "getPerson24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[37] = new PropertyReference1Impl(MarketIcons.class, "Clock24", "getClock24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[38] = new PropertyReference1Impl(MarketIcons.class, "Area24", "getArea24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[39] = new PropertyReference1Impl(MarketIcons.class, "CandleCrossLevel24", "getCandleCrossLevel24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[40] = new PropertyReference1Impl(MarketIcons.class, "Data24", "getData24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[41] = new PropertyReference1Impl(MarketIcons.class, "Fire24", "getFire24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[42] = new PropertyReference1Impl(MarketIcons.class, "Forex24", "getForex24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[43] = new PropertyReference1Impl(MarketIcons.class, "Zap24", "getZap24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[44] = new PropertyReference1Impl(MarketIcons.class, "Search20", "getSearch20(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[45] = new PropertyReference1Impl(MarketIcons.class, "More24", "getMore24(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[46] = new PropertyReference1Impl(MarketIcons.class, "TransactionDeposit", "getTransactionDeposit(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[47] = new PropertyReference1Impl(MarketIcons.class, "TransactionWithdrawal", "getTransactionWithdrawal(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[48] = new PropertyReference1Impl(MarketIcons.class, "TransactionTransfer", "getTransactionTransfer(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[49] = new PropertyReference1Impl(MarketIcons.class, "TransactionUnknown", "getTransactionUnknown(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        kPropertyArr[50] = new PropertyReference1Impl(MarketIcons.class, "TransactionArrow", "getTransactionArrow(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1);
        // Assigned only after all 51 slots are written, so code reading iconProperties after class
        // initialization sees a fully populated array.
        iconProperties = kPropertyArr;
        // Read only so that its class is initialised before the delegates.
        CachedValue themeColors = ThemeColorsProvider.cachedValue;
        // Every delegate receives the same first argument, 3, and a painter source. Reading each
        // INSTANCE field forces that icon class to initialize, so an error in one icon's static
        // setup surfaces while MarketIcons itself is initializing and then makes every getter here
        // fail.
        success16$delegate = new Property(3, Success16Icon.INSTANCE);
        search$delegate = new Property(3, SearchIcon.INSTANCE);
        close16$delegate = new Property(3, Close16Icon.INSTANCE);
        arrowRight16$delegate = new Property(3, ChevronRight16Icon.INSTANCE);
        close$delegate = new Property(3, CloseIcon.INSTANCE);
        success20$delegate = new Property(3, Success20Icon.INSTANCE);
        arrowLeft$delegate = new Property(3, ArrowLeftIcon.INSTANCE);
        share20$delegate = new Property(3, Share20Icon.INSTANCE);
        info20$delegate = new Property(3, Info20Icon.INSTANCE);
        chevronLeft24$delegate = new Property(3, ChevronLeft24Icon.INSTANCE);
        chevronRight24$delegate = new Property(3, ChevronRight24Icon.INSTANCE);
        inputClose$delegate = new Property(3, InputCloseIcon.INSTANCE);
        closePosition$delegate = new Property(3, ClosePositionIcon.INSTANCE);
        calendar$delegate = new Property(3, CalendarIcon.INSTANCE);
        eyeClosed$delegate = new Property(3, EyeClosedIcon.INSTANCE);
        eyeOpened$delegate = new Property(3, EyeOpenedIcon.INSTANCE);
        info$delegate = new Property(3, InfoIcon.INSTANCE);
        locked$delegate = new Property(3, LockedIcon.INSTANCE);
        tradeMinus$delegate = new Property(3, TradeMinusIcon.INSTANCE);
        tradePlus$delegate = new Property(3, TradePlusIcon.INSTANCE);
        warningAttention$delegate = new Property(3, WarningAttentionIcon.INSTANCE);
        warningNegative$delegate = new Property(3, WarningNegativeIcon.INSTANCE);
        warningPositive$delegate = new Property(3, WarningPositiveIcon.INSTANCE);
        warningInfo$delegate = new Property(3, WarningInfoIcon.INSTANCE);
        warningInfo2$delegate = new Property(3, WarningInfo2Icon.INSTANCE);
        docs_28$delegate = new Property(3, Docs28Icon.INSTANCE);
        fingerprint$delegate = new Property(3, FingerprintIcon.INSTANCE);
        pinBack$delegate = new Property(3, PinBackIcon.INSTANCE);
        new Property(3, Refresh32Icon.INSTANCE);
        arrowDown24$delegate = new Property(3, ArrowDown24Icon.INSTANCE);
        arrowUp24$delegate = new Property(3, ArrowUp24Icon.INSTANCE);
        arrowStrongUp24$delegate = new Property(3, ArrowStrongUp24Icon.INSTANCE);
        fbsSearch20$delegate = new Property(3, FbsSearch20Icon.INSTANCE);
        // DrawableIcon is constructed from a drawable id alone; unlike the shared singleton
        // sources, a fresh object is created for each of these three delegates.
        transactionDeposit$delegate = new Property(3, new DrawableIcon(R.drawable.ic_transaction_deposit));
        transactionWithdrawal$delegate = new Property(3, new DrawableIcon(R.drawable.ic_transaction_withdrawal));
        transactionTransfer$delegate = new Property(3, new DrawableIcon(R.drawable.ic_transaction_transfer));
        // Unlike its three neighbours, the transaction-arrow delegate uses a painter-function
        // singleton, which passes the theme's tertiary icon color.
        transactionArrow$delegate = new Property(3, TransactionArrowIcon.INSTANCE);
    }

    /**
     * Looks up chevronLeft24$delegate with the receiver and descriptor 10, whose recorded name is
     * ArrowLeft24, and casts the result; if buildDescriptor returns another type the cast throws
     * ClassCastException here rather than where the caller uses the icon.
     */
    public static final FbsIcon getChevronLeft24(FbsIcons $this$icon) {
        return (FbsIcon) MarketIcons.chevronLeft24$delegate.buildDescriptor($this$icon, iconProperties[10]);
    }

    /**
     * Same pattern as getChevronLeft24, using chevronRight24$delegate and descriptor 11, recorded
     * as ArrowRight24.
     */
    public static final FbsIcon getChevronRight24(FbsIcons $this$icon) {
        return (FbsIcon) MarketIcons.chevronRight24$delegate.buildDescriptor($this$icon, iconProperties[11]);
    }

    /**
     * Passes descriptor 21, recorded as Attention28, to warningAttention$delegate, whose painter
     * source uses the theme's attention icon color.
     */
    public static final FbsIcon getWarningAttention(FbsIcons $this$icon) {
        return (FbsIcon) MarketIcons.warningAttention$delegate.buildDescriptor($this$icon, iconProperties[21]);
    }

    /**
     * Unlike the one-line getters, reads descriptor 4, recorded as Close20, into a local before
     * delegating; the result is the same as passing the array element inline.
     */
    @NotNull
    public static final FbsIcon getClose(@NotNull FbsIcons $this$icon) {
        KProperty<Object> property = iconProperties[4];
        return (FbsIcon) close$delegate.buildDescriptor($this$icon, property);
    }

    /**
     * Passes descriptor 12, recorded as Close24, with the receiver to inputClose$delegate and
     * casts what comes back.
     */
    public static final FbsIcon getInputClose(FbsIcons $this$icon) {
        return (FbsIcon) MarketIcons.inputClose$delegate.buildDescriptor($this$icon, iconProperties[12]);
    }

    /**
     * Passes descriptor 17, recorded as Info24, to info$delegate, whose painter source draws with
     * the theme's primary icon color.
     */
    public static final FbsIcon getInfo(FbsIcons $this$icon) {
        return (FbsIcon) MarketIcons.info$delegate.buildDescriptor($this$icon, iconProperties[17]);
    }

    /**
     * Reads descriptor 0, recorded as Success16, then delegates to success16$delegate, whose
     * painter source uses the theme's positive icon color.
     */
    @NotNull
    public static final FbsIcon getSuccess16(@NotNull FbsIcons $this$icon) {
        KProperty<Object> property = iconProperties[0];
        return (FbsIcon) success16$delegate.buildDescriptor($this$icon, property);
    }

    /**
     * Descriptor 5, recorded as Success20, goes to success20$delegate, whose painter source uses
     * the contrast icon color rather than the positive one behind getSuccess16.
     */
    @NotNull
    public static final FbsIcon getSuccess20(@NotNull FbsIcons $this$icon) {
        KProperty<Object> property = iconProperties[5];
        return (FbsIcon) success20$delegate.buildDescriptor($this$icon, property);
    }

    /**
     * Descriptor 48, recorded as TransactionTransfer, goes to transactionTransfer$delegate, which
     * wraps a DrawableIcon built from a drawable id rather than a painter-function singleton.
     */
    public static final FbsIcon getTransactionTransfer(FbsIcons $this$icon) {
        return (FbsIcon) MarketIcons.transactionTransfer$delegate.buildDescriptor($this$icon, iconProperties[48]);
    }
}
