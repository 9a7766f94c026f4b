/*
 * Stand-in for the host platform: a one-argument function, usable wherever Guava takes one.
 */
package com.obviro.common.function;

public interface Function<F, T> extends com.google.common.base.Function<F, T>
{
}
