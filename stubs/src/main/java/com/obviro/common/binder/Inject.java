/*
 * Stand-in for the host platform: marks the constructor the Factory uses; each parameter is
 * filled with Factory.getInstance of its type.
 */
package com.obviro.common.binder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.CONSTRUCTOR)
public @interface Inject
{
}
