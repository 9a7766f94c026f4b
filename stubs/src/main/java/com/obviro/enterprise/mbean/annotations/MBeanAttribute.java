/*
 * Stand-in for the host platform's MBean attribute marker on a field.
 */
package com.obviro.enterprise.mbean.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface MBeanAttribute {
    boolean readable() default true;

    boolean writable() default false;

    String desc() default "";
}
