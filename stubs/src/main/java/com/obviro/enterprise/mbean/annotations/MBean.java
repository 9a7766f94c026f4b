/*
 * Stand-in for the host platform's MBean declaration: the object name, the server roles it is
 * deployed in, a description and the services it depends on. Read by MBeanDeployer.
 */
package com.obviro.enterprise.mbean.annotations;

import com.obviro.enterprise.base.Deployment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MBean {
    String name() default "";

    Deployment[] target() default {Deployment.AppServer};

    String desc() default "";

    String[] dependencies() default {};
}
