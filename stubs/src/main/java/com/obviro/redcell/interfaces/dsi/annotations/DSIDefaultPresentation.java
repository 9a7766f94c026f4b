/*
 * Stand-in for the host platform: the attributes, default filter and summary attribute the
 * inventory shows an entity type with.
 */
package com.obviro.redcell.interfaces.dsi.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DSIDefaultPresentation {

    String[] attrs();

    String filter() default "";

    String summaryName() default "";
}
