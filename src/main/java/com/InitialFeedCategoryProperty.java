/*
 * Kotlin property reference for IdeaListDestination's initialFeedCategory, whose get reads the
 * value from a destination instance by calling getSource.
 */
package com;

import com.dorledor.feature.ideas.list.IdeaListDestination;

public final class InitialFeedCategoryProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    /**
     * The owner class, property name and JVM getter descriptor go to the reflection base class
     * unchanged, along with the trailing 0.
     */
    public static final InitialFeedCategoryProperty INSTANCE = new InitialFeedCategoryProperty(IdeaListDestination.class, "initialFeedCategory", "getInitialFeedCategory()Lcom/dorledor/utils/feed/model/FeedCategory;", 0);

    @Override
    public final CategoryOptions get(Object p0) {
        // p0 must be an IdeaListDestination or the cast throws.
        return ((IdeaListDestination) p0).getSource();
    }

    public InitialFeedCategoryProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
