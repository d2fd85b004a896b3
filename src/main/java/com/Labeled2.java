/*
 * Declares a marker interface whose only nested implementation carries one non-null string value.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface Labeled2 {
	public static final class LabelHolder implements Labeled2 {
		@NotNull
		public final String value;

		public LabelHolder(@NotNull String value) {
			this.value = value;
		}
	}
}
