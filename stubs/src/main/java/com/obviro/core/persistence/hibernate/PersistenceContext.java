/*
 * Stand-in for the host platform: the persistence context of the calling thread; closing it
 * drops what was not committed.
 */
package com.obviro.core.persistence.hibernate;

import com.obviro.common.domain.IClosablePersistenceContext;

public class PersistenceContext implements IClosablePersistenceContext {

    public void close() {
        HibernateSessions.end(false);
    }
}
