/*
 * Declares the persistence operations for server status entities. These cover lookup by OID or
 * name, checks on IP address existence and name use, timestamp updates, saving and deletion, and
 * generic typed add, update and bulk add on top of IEntityPersistenceService.
 */
package com.obviro.broadscope.monitor.serverstatus;

import com.obviro.broadscope.monitor.serverstatus.model.ServerStatus;
import com.obviro.common.domain.IEntity;
import com.obviro.common.domain.IEntityPersistenceService;

import java.util.List;

/**
 * IServerStatusService interface
 * 
 * @olh.doc.exclude
 */
public interface IServerStatusService extends IEntityPersistenceService {

    ServerStatus findByOid(String oid);

    void setLastUpdated(String ipAddress, long timeStamp);

    List<String> findAfter(long pTime);

    List<ServerStatus> findAll();

    ServerStatus findByName(String name);

    void save(ServerStatus pServerStatus);

    void delete(ServerStatus pServerStatus);

    boolean exists(String ipAddress);

    boolean isNameInUse(String name);

    <T extends IEntity<T>> T add(T e);

    <T extends IEntity<T>> void update(T e);

    <T extends IEntity<T>> List<T> addAll(List<T> pList);

    void deleteByOid(String oid);
}
