/*
 * Stand-in for the host platform: build coordinates recorded on a generated class.
 */
package com.obviro.core.build;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MetaInfo
{
    String artifactId();

    String groupId();

    String version();
}
