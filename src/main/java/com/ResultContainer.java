/*
 * Defines a ResultContainer interface and a default implementation holding an optional
 * CategoryOptions; the no-argument constructor leaves it null.
 */
package com;

public interface ResultContainer {

    final class DefaultResultContainer implements ResultContainer {
        public final CategoryOptions options;

        public DefaultResultContainer() {
            this(null);
        }

        public DefaultResultContainer(CategoryOptions categoryOptions) {
            this.options = categoryOptions;
        }
    }
}
