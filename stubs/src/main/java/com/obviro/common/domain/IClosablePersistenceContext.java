/*
 * Stand-in for the host platform: a persistence context that the caller closes when done.
 */
package com.obviro.common.domain;

public interface IClosablePersistenceContext
{
    void close();
}
