package com;

import com.dorledor.insights.list.InsightListDestination;

public final class InitialFeedCategoryProperty2 extends PropertyRef {
    /**
     * The descriptor string must match the getter signature. The get method reads the field
     * directly.
     */
    public static final InitialFeedCategoryProperty2 INSTANCE = new InitialFeedCategoryProperty2(InsightListDestination.class, "initialFeedCategory", "getInitialFeedCategory()Lcom/dorledor/utils/feed/model/FeedCategory;", 0);

    @Override
    public final Object get(Object obj) {
        return ((InsightListDestination) obj).initialFeedCategory;
    }

    public InitialFeedCategoryProperty2(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
