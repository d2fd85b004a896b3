/*
 * Defines three static icons for accepted, pending and rejected transaction states: two from
 * drawable resources and the pending one from a composed painter. Alongside them is a table of
 * property references naming their getters.
 */
package com;

import com.pellaza.pa.markets.R;

import org.jetbrains.annotations.NotNull;

public final class TransactionStatusIcons {
    /**
     * Three references in accepted, pending, rejected order. The middle one comes from
     * CompositeHelper.newDescriptor, the other two from direct construction.
     */
    public static final KProperty<Object>[] propertyReferences = {new PropertyReference1Impl(TransactionStatusIcons.class, "TransactionStatusAccepted", "getTransactionStatusAccepted(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1),
            CompositeHelper.newDescriptor(1, ReflectionHolder.factory, TransactionStatusIcons.class, "TransactionStatusPending", "getTransactionStatusPending(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;"),
            new PropertyReference1Impl(TransactionStatusIcons.class, "TransactionStatusRejected", "getTransactionStatusRejected(Lcom/pellaza/uikit/style/FbsIcons;)Lcom/pellaza/uikit/style/FbsIcon;", 1)};

    @NotNull
    public static final MultiplexCallback acceptedIcon;

    @NotNull
    public static final MultiplexCallback pendingIcon;

    @NotNull
    public static final MultiplexCallback rejectedIcon;

    static {
        DrawableIcon acceptedDrawable = new DrawableIcon(R.drawable.ic_fbs2_transaction_accepted);
        ThemeColors colors = ThemeColorsProvider.colors;
        // All three icons are wrapped in MultiplexCallback with the same first argument, 3. Only
        // the pending one wraps a painter instead of a drawable resource.
        acceptedIcon = new MultiplexCallback(3, acceptedDrawable);
        pendingIcon = new MultiplexCallback(3, PendingIconPainter.INSTANCE);
        DrawableIcon rejectedDrawable = new DrawableIcon(R.drawable.ic_fbs2_transaction_rejected);
        rejectedIcon = new MultiplexCallback(3, rejectedDrawable);
    }
}
