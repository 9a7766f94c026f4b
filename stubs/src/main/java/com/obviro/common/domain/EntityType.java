/*
 * Stand-in for the host platform: names the inventory entity type of a JPA entity.
 */
package com.obviro.common.domain;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EntityType
{
    String value();
}
