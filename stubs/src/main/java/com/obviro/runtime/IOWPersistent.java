/*
 * Stand-in for the host platform: a persisted value that knows the bean containing it.
 */
package com.obviro.runtime;

public interface IOWPersistent
{
    void setContainer(Object pContainer);
}
