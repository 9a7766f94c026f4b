package com.obviro.broadscope.monitor.serverstatus.internal;

import com.obviro.broadscope.monitor.serverstatus.IServerStatusService;
import com.obviro.broadscope.monitor.serverstatus.model.ServerStatus;
import com.obviro.core.persistence.hibernate.EntityPersistenceService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;
import org.hibernate.Query;

/**
 * Service for interacting with server status objects
 *
 */
public class ServerStatusService extends EntityPersistenceService implements IServerStatusService {

    private static Logger log4j = Logger.getLogger(ServerStatusService.class);

    // Override this so we can cast the returnType
    @Override
    public ServerStatus findByOid(String oid) {
        // The cast through Object turns the superclass lookup result into a ServerStatus. A null
        // result, when no row has this oid, is returned as null.
        return (ServerStatus) (Object) super.findByOid(ServerStatus.class, oid);
    }

    @Override
    public List<String> findAfter(long date) {
        // Only the oids are returned, not the entities. The comparison is strict, so a row whose
        // lastUpdated equals date is left out.
        return query("SELECT t.oid from ServerStatus t WHERE t.lastUpdated > :lastUpdated").setParameter("lastUpdated", date).list();
    }

    /**
     * Save a serverStatus Object
     *
     * @param serverStatus
     *            the object to be saved
     */
    @Override
    public void save(ServerStatus serverStatus) {
        // saveOrUpdate inserts a new object or updates one that is already persisted. One call
        // serves both cases.
        beginUnitOfWork().saveOrUpdate(serverStatus);
    }

    /**
     * Deletes a serverStatus Object
     *
     * @param serverStatus
     *            the object to be deleted
     */
    @Override
    public void delete(ServerStatus serverStatus) {
        // A null argument is ignored rather than passed to the unit of work.
        if (serverStatus != null) {
            beginUnitOfWork().delete(serverStatus);
        }
    }

    /**
     * Finds and returns all ServerStatus objects
     *
     * @return the Server Status Objects
     */
    @Override
    public List<ServerStatus> findAll() {
        // distinct collapses duplicate rows that the query may yield for the same entity.
        return (List<ServerStatus>) query("SELECT distinct(t) from ServerStatus t").list();
    }

    /**
     * Returns true if ServerStatus with given oid exists
     *
     * @param oid
     *            the object identifier
     * @return true if the server status exists, false otherwise.
     */
    @Override
    public boolean exists(String oid) {
        return exists(queryById(oid));
    }

    /**
     * Finds and returns a ServerStatus with the given IP address.
     * <p>
     *
     * @param templateName
     *            the IP address of the server
     * @return the server status or null if there is no such server status.
     */
    @Override
    public ServerStatus findByName(String templateName) {
        // The match is on ipAddress. When several rows share it, the first is returned and the
        // count is only logged at debug level.
        List<ServerStatus> results = queryByName(templateName).list();
        if (CollectionUtils.isNotEmpty(results)) {
            if (log4j.isDebugEnabled()) {
                if (results.size() > 1) {
                    log4j.debug("Found " + results.size() + " server status objects for " + templateName);
                }
            }
            return results.get(0);
        }
        return null;
    }

    /**
     * Returns true if name is in use.
     *
     * @param name
     * @return true if name in use, false otherwise.
     */
    @Override
    public boolean isNameInUse(String name) {
        return exists(queryByName(name));
    }

    @Override
    public void deleteByOid(String oid) {
        super.deleteByOid(ServerStatus.class, oid);
    }

    @Override
    public void setLastUpdated(String oid, long lastUpdated) {
        // An unknown oid is a no-op. Nothing is created and no error is raised.
        ServerStatus status = findByOid(oid);
        if (status != null) {
            status.setLastUpdated(lastUpdated);
            update(status);
        }
    }
    private Query queryById(String oid) {
        return query("SELECT t FROM ServerStatus as t " + "WHERE t.oid = :oid").setParameter("oid", oid);
    }

    // Server status objects are named by their IP address
    private Query queryByName(String ip) {
        return query("SELECT t FROM ServerStatus as t " + "WHERE t.ipAddress = :ipAddress").setParameter("ipAddress", ip);
    }

}
