/*
 * Annotation for method parameters that is kept at runtime. It carries a required name in value
 * and an encoded flag that defaults to false.
 */
package com;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface QueryParam {
    boolean encoded() default false;

    String value();
}
