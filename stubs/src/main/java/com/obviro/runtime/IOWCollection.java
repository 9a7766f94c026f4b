/*
 * Stand-in for the host platform: a collection attribute that knows the bean containing it.
 */
package com.obviro.runtime;

public interface IOWCollection
{
    void setContainer(Object pContainer, boolean pFlag);

    void setContainedElements();

    void setContainedElements(boolean pValue);
}
