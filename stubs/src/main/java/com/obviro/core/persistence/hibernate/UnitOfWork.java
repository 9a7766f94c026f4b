/*
 * Stand-in for the host platform: the unit of work of the calling thread's persistence session:
 * commit or roll back what the entity services did in it, and end it.
 */
package com.obviro.core.persistence.hibernate;

import com.obviro.common.domain.IUnitOfWork;

public class UnitOfWork implements IUnitOfWork {

    public void commit() {
        HibernateSessions.end(true);
    }

    public void rollback() {
        HibernateSessions.end(false);
    }
}
