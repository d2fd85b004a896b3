/*
 * Documented marker annotation kept in class files but not at runtime; its empty target list
 * leaves no declaration it can annotate directly.
 */
package com;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({})
@Retention(RetentionPolicy.CLASS)
public @interface ThreadSafeMarker {
}
