/*
 * Stand-in for the host platform's MBean binding: the management interface an MBean is
 * registered and looked up by.
 */
package com.obviro.enterprise.mbean.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MBeanBinding {
    Class<?> value();
}
