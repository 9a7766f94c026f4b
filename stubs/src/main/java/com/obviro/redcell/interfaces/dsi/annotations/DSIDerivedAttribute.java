/*
 * Stand-in for the host platform: marks a getter as an inventory attribute computed from others.
 */
package com.obviro.redcell.interfaces.dsi.annotations;

import com.obviro.transport.attributes.DataType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DSIDerivedAttribute {

    String name();

    DataType value();

    AccessType access() default AccessType.FILTERABLE;
}
