/*
 * Keeps an in-memory table of the latest heartbeat from each server, keyed by the entity OID of
 * that server's persisted status record, and answers queries from it. On the cluster primary,
 * serverStatusHeartbeat maps the sender's IP to an OID: it checks a cache, then looks up an
 * existing record, then creates one. It then stores or refreshes the entry and pushes the new
 * timestamp to the status service. A server seen for the first time also triggers a membership
 * update for the server-status monitor. Readers build the table from persisted records when it
 * does not exist yet, and all static state is shared across instances and guarded by the class
 * lock.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.monitor.serverstatus.IServerStatusService;
import com.obviro.broadscope.monitor.serverstatus.model.ServerStatus;
import com.obviro.broadscope.monitor.serverstatus.model.ServerStatusData;
import com.obviro.common.binder.Factory;
import com.obviro.common.domain.IClosablePersistenceContext;
import com.obviro.common.domain.IUnitOfWork;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.enterprise.base.Deployment;
import com.obviro.enterprise.mbean.annotations.MBean;
import com.obviro.enterprise.mbean.annotations.MBeanBinding;
import com.obviro.enterprise.mbean.annotations.MBeanOperation;
import com.obviro.mbeans.OWClusterPeerActiveImpl;
import com.obviro.mbeans.OWMBeanNotReadyException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

@MBean(
        desc = "Server Status for displaying server status",

        target = Deployment.AppServer,
        dependencies = {"oware:service=HAServiceController"}
)
@MBeanBinding(IMonitorServerStatusMBean.class)
public class MonitorServerStatusMBean implements IMonitorServerStatusMBean {
    private static final Logger log = Logger.getLogger(MonitorServerStatusMBean.class);
    // Every returned row is read, and updateServerStatusMonitor uses the OID from the last one.
    private static final String SELECT_SERVER_STATUS_MONITOR_OID = "Select pmmonitortbl_oid from pmmonitortbl where ow_monitortypeid = 'PM:ServerStatusMonitor'";
    // 120,000 ms; getServerStatus treats an entry older than this as absent.
    private static final long TWO_MINUTES = 2 * 60 * 1000;
    // Maps entity OID to latest heartbeat. It stays null until the first heartbeat on the primary,
    // or until a load finds at least one persisted record.
    private static Map<String, ServerStatusData> serverStatusMap;
    // Caches IP address to entity OID, filled only when fetchOIDFromDB finds an existing record;
    // it is read and written only from getEntityOID, under the class lock.
    private static Map<String, String> IpToOIDMap = new HashMap<String, String>();
    // Resolved lazily by getService.
    private static IServerStatusService service;

    // The lifecycle hooks do nothing; all state is built lazily by the first heartbeat or query.
    public void startService() throws Exception {
    }

    public void stopService() throws Exception {
    }

    public void createService() throws Exception {
    }

    public void destroyService() throws Exception {
    }

    // Records one heartbeat. Non-primary nodes drop it, and an OWMBeanNotReadyException raised
    // inside the try is logged at debug and drops it too. A RuntimeException from
    // updateServerStatusMonitor is not caught and reaches the caller; otherwise dumpMap runs
    // afterwards.
    @MBeanOperation(
            desc = "server status heartbeat"
    )
    public void serverStatusHeartbeat(ServerStatusData serverStatus) {
        String oid = null;
        boolean updateMonitor = false;

        try {
            if (OWClusterPeerActiveImpl.getInstance().isPrimary()) {
                log.debug("ip " + serverStatus.getIpAddress() + " type " + serverStatus.getServerType() +
                        " threadCount " + serverStatus.getThreadCount() +
                        " totalMem " + serverStatus.getTotalMemory() +
                        " trapCount " + serverStatus.getTrapCount());

                // OID resolution, the map update and the service timestamp write share one class
                // lock. Within this JVM, two heartbeats from the same IP therefore cannot both
                // resolve an unknown IP at once or interleave their field updates.
                synchronized (MonitorServerStatusMBean.class) {
                    if (serverStatusMap == null) {
                        serverStatusMap = new HashMap<String, ServerStatusData>();
                    }
                    oid = getEntityOID(serverStatus);

                    ServerStatusData serverStatusBean = serverStatusMap.get(oid);
                    // new server
                    if (serverStatusBean == null) {
                        // The caller's own object becomes the map entry, so later heartbeats for
                        // this OID mutate it in place.
                        serverStatusBean = serverStatus;
                        serverStatusBean.setLastUpdated(System.currentTimeMillis());
                        serverStatusMap.put(oid, serverStatusBean);
                        updateMonitor = true;
                    } else {
                        // Only the load figures and the timestamp are refreshed; IP, server type
                        // and partition keep the values from the first heartbeat or the persisted
                        // record.
                        serverStatusBean.setThreadCount(serverStatus.getThreadCount());
                        serverStatusBean.setTrapCount(serverStatus.getTrapCount());
                        serverStatusBean.setTotalMemory(serverStatus.getTotalMemory());
                        serverStatusBean.setFreeMemory(serverStatus.getFreeMemory());
                        serverStatusBean.setMemoryInUse(serverStatus.getMemoryInUse());
                        serverStatusBean.setLastUpdated(System.currentTimeMillis());
                    }

                    if (log.isDebugEnabled()) {
                        log.debug("MonitorServerStatusMBean.serverStatusHeartbeat calling setLastUpdated " + "thread = " + Thread.currentThread().getId());
                    }
                    // Sends the same timestamp that was stored in the entry, keyed by entity OID.
                    getService().setLastUpdated(oid, serverStatusBean.getLastUpdated());
                }

                // Runs after the lock is released, so its JDBC query and rule call do not hold up
                // other heartbeats or readers. Only a heartbeat that created a new map entry sets
                // this flag.
                if (updateMonitor) {
                    updateServerStatusMonitor();
                }
            }
        } catch (OWMBeanNotReadyException e) {
            log.debug("Primary Appserver is down.");
        }
        dumpMap();
    }

    private void dumpMap() {
        // Takes the class lock because it iterates the shared map.
        synchronized (MonitorServerStatusMBean.class) {
            if (log.isDebugEnabled() && serverStatusMap != null) {
                for (Map.Entry<String, ServerStatusData> entry : serverStatusMap.entrySet()) {
                    ServerStatusData ssBean = entry.getValue();
                    log.debug("ip " + ssBean.getIpAddress() + " lastUpdated " + ssBean.getLastUpdated());
                    // Logs the three reported values as total - free = in-use; no arithmetic is
                    // done here.
                    log.debug(ssBean.getTotalMemory() + " - " + ssBean.getFreeMemory() + " = " + ssBean.getMemoryInUse());
                }
            }
        }
    }

    // Resolves an IP to an entity OID by checking the cache, then an existing persisted record,
    // then a newly added one. Only a found record is cached. For an IP whose record was just
    // added, a later heartbeat resolves it through fetchOIDFromDB and caches it at that point.
    private String getEntityOID(ServerStatusData serverStatusBean) {
        String oid = IpToOIDMap.get(serverStatusBean.getIpAddress());
        if (oid == null) {
            oid = fetchOIDFromDB(serverStatusBean.getIpAddress());
            if (oid == null) {
                oid = addServerToDB(serverStatusBean);
            } else {
                IpToOIDMap.put(serverStatusBean.getIpAddress(), oid);
            }
        }
        return oid;
    }

    // Looks up a record by IP through the status service inside its own persistence context, which
    // the finally block closes. Any exception is logged at debug and yields null, which makes
    // getEntityOID fall through to addServerToDB.
    private String fetchOIDFromDB(String IPAddress) {
        IClosablePersistenceContext context =
                (IClosablePersistenceContext) Factory.getInstance(IClosablePersistenceContext.class);
        IUnitOfWork uow =
                (IUnitOfWork) Factory.getInstance(IUnitOfWork.class);
        ServerStatus status = null;
        String oid = null;
        try {
            if (log.isDebugEnabled()) {
                log.debug("MonitorServerStatusMBean.fetchOIDFromDB calling findByName " + "thread = " + Thread.currentThread().getId());
            }
            status = getService().findByName(IPAddress);
            oid = status.getOid();
            // Rolling back after the read leaves the lookup with no committed changes.
            uow.rollback();
        } catch (Exception e) {
            log.debug(e, e);
        } finally {
            context.close();
        }
        return oid;
    }

    // Persists a status record for the IP and returns its OID, or null if any step throws (logged
    // as a warning). If the name is already in use, the existing record is reloaded and passed to
    // add with a fresh timestamp. Otherwise a new record is built from the heartbeat's IP,
    // partition and server type.
    private String addServerToDB(ServerStatusData serverStatusBean) {
        String oid = null;
        ServerStatus bean = null;
        if (log.isDebugEnabled()) {
            log.debug("addServerToDB thread = " + Thread.currentThread().getId());
        }
        try {

            if (log.isDebugEnabled()) {
                log.debug("MonitorServerStatusMBean.addServerToDB calling isNameInUse " + "thread = " + Thread.currentThread().getId());
            }
            if (getService().isNameInUse(serverStatusBean.getIpAddress())) {
                if (log.isDebugEnabled()) {
                    log.debug("MonitorServerStatusMBean.addServerToDB calling findByName " + "thread = " + Thread.currentThread().getId());
                }
                bean = getService().findByName(serverStatusBean.getIpAddress());
            } else {
                bean = new ServerStatus();
                bean.setIpAddress(serverStatusBean.getIpAddress());
                bean.setPartitionName(serverStatusBean.getPartitionName());
                bean.setServerType(serverStatusBean.getServerType());
            }
            bean.setLastUpdated(System.currentTimeMillis());

            if (log.isDebugEnabled()) {
                log.debug("MonitorServerStatusMBean.addServerToDB calling add " + "thread = " + Thread.currentThread().getId());
            }
            // The OID is taken from the bean that add returns, not from the one passed in.
            bean = getService().add(bean);
            oid = bean.getOid();
        } catch (Exception e) {
            log.warn("Exception ", e);
        }
        if (log.isDebugEnabled()) {
            log.debug("MonitorServerStatusBean.addServerToDB returning oid: " + oid);
        }
        return oid;
    }

    // Finds the server-status monitor's OID and asks the rule engine to run
    // UpdateMonitorMembership for it. A failed or empty query is only logged and skips the rule
    // call. A failure in the rule call is rethrown as a RuntimeException, with checked exceptions
    // wrapped. endSessions is attempted whenever a client was created, and its own failure is only
    // logged.
    private void updateServerStatusMonitor() {
        String monitorOid = null;
        Connection _conn = null;
        Statement _st = null;

        try {
            _conn = OWJDBCUtility.getConnection();
            _st = _conn.createStatement();
            ResultSet _rs = _st.executeQuery(SELECT_SERVER_STATUS_MONITOR_OID);
            // When several rows match, the last one read wins.
            while (_rs.next()) {
                monitorOid = _rs.getString("pmmonitortbl_oid");
            }

        } catch (Exception e) {
            log.error(e, e);
        } finally {
            OWJDBCUtility.cleanup(_conn, _st);
        }
        if (monitorOid != null) {
            List monitorOids = new ArrayList();
            monitorOids.add(monitorOid);
            IOWRuleEngineClient _engine = null;
            try {
                _engine = new OWRuleEngineClient();
                UpdateMonitorMembershipParamSet _params = new UpdateMonitorMembershipParamSet();
                _params.set_OW_RuleName(UpdateMonitorMembership.class.getName());
                _params.setMonitorOIDs(monitorOids);
                _engine.callRule(_params);
            } catch (RuntimeException _e) {
                throw _e;
            } catch (Exception _e) {
                throw new RuntimeException(_e);
            } finally {
                if (_engine != null) {
                    try {
                        _engine.endSessions();
                    } catch (Exception _e) {
                        log.debug(_e, _e);
                    }
                }
            }
        }
    }

    // Returns the entry for an OID only if its timestamp is under two minutes old. With
    // lastUpdated 90 s ago, 90,000 < 120,000 and the entry is returned; at 150 s the method
    // returns null. Entries loaded from persisted records keep the stored timestamp and carry no
    // load figures until a heartbeat arrives.
    @Override
    @MBeanOperation(
            desc = "get ServerStatusData for entity oid"
    )
    public ServerStatusData getServerStatus(String oid) {
        synchronized (MonitorServerStatusMBean.class) {
            // The lazy load runs under the lock. If it finds nothing, the map stays null and the
            // next call tries again.
            if (serverStatusMap == null) {
                loadServerStatusBeans();
            }
            ServerStatusData serverStatus = serverStatusMap != null ? serverStatusMap.get(oid) : null;
            if (serverStatus != null && (System.currentTimeMillis() - serverStatus.getLastUpdated() < TWO_MINUTES)) {
                return serverStatusMap.get(oid);
            } else {
                return null;
            }
        }
    }

    // Maps each requested OID to its server's IP and skips OIDs with no entry; unlike
    // getServerStatus, it applies no freshness check. A null set throws NullPointerException at
    // the iterator call.
    @Override
    @MBeanOperation(
            desc = "get entity oid to ip map"
    )
    public Map getOids2IPs(Set entityOIDs) {
        synchronized (MonitorServerStatusMBean.class) {
            if (serverStatusMap == null) {
                loadServerStatusBeans();
            }
            Map oid2Ip = new HashMap();
            Iterator iter = entityOIDs.iterator();
            while (iter.hasNext()) {
                String oid = (String) iter.next();
                if (serverStatusMap != null) {
                    ServerStatusData ssBean = (ServerStatusData) serverStatusMap.get(oid);
                    if (ssBean != null) {
                        oid2Ip.put(oid, ssBean.getIpAddress());
                    }
                }
            }
            return oid2Ip;
        }
    }

    // Fills the map from every persisted record, copying IP, timestamp, partition and server type
    // and keying each entry by record OID. The map is created only when at least one record
    // exists, so an empty or null result leaves it null. Errors are logged, and any entries added
    // before the failure remain.
    private void loadServerStatusBeans() {
        List<ServerStatus> beans = null;
        try {
            if (log.isDebugEnabled()) {
                log.debug("MonitorServerStatusMBean.loadServerStatusBeans calling findAll " + "thread = " + Thread.currentThread().getId());
            }
            beans = getService().findAll();
            if (beans != null) {
                if (log.isDebugEnabled()) {
                    log.debug("MonitorServerStatusMBean.loadServerStatusBeans after findAll " + "# beans = " + beans.size());
                }
                for (ServerStatus bean : beans) {
                    if (serverStatusMap == null) {
                        serverStatusMap = new HashMap<String, ServerStatusData>();
                    }

                    ServerStatusData ssBean = new ServerStatusData();
                    ssBean.setIpAddress(bean.getIpAddress());
                    ssBean.setLastUpdated(bean.getLastUpdated());
                    ssBean.setPartitionName(bean.getPartitionName());
                    ssBean.setServerType(bean.getServerType());
                    serverStatusMap.put(bean.getOid(), ssBean);
                }
            } else {
                if (log.isDebugEnabled()) {
                    log.debug("MonitorServerStatusMBean.loadServerStatusBeans after findAll no beans found");
                }
            }
        } catch (Exception e) {
            log.error("Exception", e);
        }
    }

    // Resolves the service once and reuses it. Every caller runs under the class lock, so the
    // check-then-assign is never reached by two threads at once.
    private IServerStatusService getService() {
        if (service == null) {
            service = (IServerStatusService) Factory.getInstance(IServerStatusService.class);
        }
        return service;
    }
}
