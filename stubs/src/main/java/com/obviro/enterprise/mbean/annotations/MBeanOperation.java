/*
 * Stand-in for the host platform's MBean operation marker on a method.
 */
package com.obviro.enterprise.mbean.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MBeanOperation {
    String desc() default "";
}
