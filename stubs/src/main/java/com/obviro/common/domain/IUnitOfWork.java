/*
 * Stand-in for the host platform: the transaction of the current persistence context.
 */
package com.obviro.common.domain;

public interface IUnitOfWork
{
    void commit();

    void rollback();
}
