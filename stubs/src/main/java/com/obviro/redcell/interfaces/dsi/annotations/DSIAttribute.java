/*
 * Stand-in for the host platform: marks a field as an inventory attribute of its type.
 */
package com.obviro.redcell.interfaces.dsi.annotations;

import com.obviro.transport.attributes.DataType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DSIAttribute {

    DataType type();

    AccessType access() default AccessType.FILTERABLE;
}
