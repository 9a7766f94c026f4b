/*
 * Stand-in for the host platform: a one-argument function applied by Functions.foreach.
 */
package com.obviro.common.function;

public interface IFunction<F, T>
{
    T apply(F pFrom);
}
