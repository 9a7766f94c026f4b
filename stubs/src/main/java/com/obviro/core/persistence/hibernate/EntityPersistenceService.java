/*
 * Stand-in for the host platform: the base of the entity services, handing on to Hibernate 5.6
 * on the host's database (see HibernateSessions). Queries and beginUnitOfWork work in the
 * session of the calling thread; a unit of work (UnitOfWork) commits or rolls it back.
 * add, addAll, update and deleteByOid commit at once.
 */
package com.obviro.core.persistence.hibernate;

import com.obviro.common.domain.IEntity;
import com.obviro.common.domain.IEntityPersistenceService;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

public class EntityPersistenceService implements IEntityPersistenceService {

    /**
     * The session of the current unit of work of this thread, its transaction begun.
     */
    protected Session beginUnitOfWork() {
        return HibernateSessions.pending();
    }

    protected Query query(String pHQL) {
        return HibernateSessions.current().createQuery(pHQL);
    }

    protected boolean exists(Query pQuery) {
        return !pQuery.setMaxResults(1).list().isEmpty();
    }

    /**
     * The entity of the class with the OID, or null.
     */
    public Object findByOid(Class<?> pClass, String pOid) {
        return HibernateSessions.current().get(pClass, pOid);
    }

    public void deleteByOid(Class<?> pClass, String pOid) {
        Session _session = HibernateSessions.pending();
        Object _entity = _session.get(pClass, pOid);
        if (_entity != null) {
            _session.delete(_entity);
        }
        HibernateSessions.end(true);
    }

    public <T extends IEntity<T>> T add(T pEntity) {
        HibernateSessions.pending().save(pEntity);
        HibernateSessions.end(true);
        return pEntity;
    }

    public <T extends IEntity<T>> List<T> addAll(List<T> pEntities) {
        Session _session = HibernateSessions.pending();
        for (T _entity : pEntities) {
            _session.save(_entity);
        }
        HibernateSessions.end(true);
        return pEntities;
    }

    public <T extends IEntity<T>> void update(T pEntity) {
        HibernateSessions.pending().merge(pEntity);
        HibernateSessions.end(true);
    }
}
