/*
 * Method annotation kept at runtime so it can be read by reflection; it gives an HTTP method, a
 * path that defaults to empty and a hasBody flag that defaults to false.
 */
package com;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HttpRouteMarker {
    String method();

    String path() default "";

    boolean hasBody() default false;
}
