package com;

import com.dorledor.insights.list.InsightListDestination;

public final class InsightsInitialFeedCategoryProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    /**
     * The descriptor string must match the getter signature. The get method reads the
     * destination's category.
     */
    public static final InsightsInitialFeedCategoryProperty INSTANCE = new InsightsInitialFeedCategoryProperty(InsightListDestination.class, "initialFeedCategory", "getInitialFeedCategory()Lcom/dorledor/utils/feed/model/FeedCategory;", 0);

    /** The view model's name for it: the category an insight list destination opens with, by destination. */
    public static final InsightsInitialFeedCategoryProperty categoryByDestination = INSTANCE;

    @Override
    public final CategoryOptions get(Object obj) {
        return ((InsightListDestination) obj).getDestination();
    }

    public InsightsInitialFeedCategoryProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
