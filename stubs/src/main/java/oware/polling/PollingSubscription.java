package oware.polling;

import com.obviro.runtime.OWBaseBean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the host platform: a polling subscription: which router, worker and handler classes
 * poll what, on which interval, with their configs. The plain properties (types, owner, interval,
 * priority, pool, enabled) are kept in one map that readProperties and storeProperties copy.
 */
public class PollingSubscription implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String ROUTER_TYPE = "RouterType";
    public static final String WORKER_TYPE = "WorkerType";
    public static final String HANDLER_TYPE = "HandlerType";
    public static final String OWNER = "Owner";
    public static final String PRIORITY = "Priority";
    public static final String INTERVAL = "Interval";
    public static final String POOL_TYPE_ID = "PoolTypeID";
    public static final String ENABLED = "Enabled";

    private String oid;
    private final Map<String, Object> properties = new LinkedHashMap<String, Object>();
    private OWBaseBean workerConfig;
    private OWBaseBean handlerConfig;

    public String getOID() {
        return oid;
    }

    public void setOID(String pOID) {
        oid = pOID;
    }

    public Map<String, Object> readProperties() {
        return new LinkedHashMap<String, Object>(properties);
    }

    public void storeProperties(Map<String, Object> pProperties) {
        if (pProperties != null) {
            properties.putAll(pProperties);
        }
    }

    public Object getProperty(String pName) {
        return properties.get(pName);
    }

    public String getRouterType() {
        return (String) properties.get(ROUTER_TYPE);
    }

    public void setRouterType(String pValue) {
        properties.put(ROUTER_TYPE, pValue);
    }

    public String getWorkerType() {
        return (String) properties.get(WORKER_TYPE);
    }

    public void setWorkerType(String pValue) {
        properties.put(WORKER_TYPE, pValue);
    }

    public String getHandlerType() {
        return (String) properties.get(HANDLER_TYPE);
    }

    public void setHandlerType(String pValue) {
        properties.put(HANDLER_TYPE, pValue);
    }

    public String getOwner() {
        return (String) properties.get(OWNER);
    }

    public void setOwner(String pValue) {
        properties.put(OWNER, pValue);
    }

    public int getPriority() {
        Integer _value = (Integer) properties.get(PRIORITY);
        return _value == null ? 0 : _value.intValue();
    }

    public void setPriority(int pValue) {
        properties.put(PRIORITY, Integer.valueOf(pValue));
    }

    /**
     * The polling interval in milliseconds.
     */
    public int getInterval() {
        Integer _value = (Integer) properties.get(INTERVAL);
        return _value == null ? 0 : _value.intValue();
    }

    public void setInterval(int pValue) {
        properties.put(INTERVAL, Integer.valueOf(pValue));
    }

    public int getPoolTypeID() {
        Integer _value = (Integer) properties.get(POOL_TYPE_ID);
        return _value == null ? 0 : _value.intValue();
    }

    public void setPoolTypeID(int pValue) {
        properties.put(POOL_TYPE_ID, Integer.valueOf(pValue));
    }

    public boolean isEnabled() {
        return Boolean.TRUE.equals(properties.get(ENABLED));
    }

    public void setEnabled(boolean pValue) {
        properties.put(ENABLED, Boolean.valueOf(pValue));
    }

    public OWBaseBean getWorkerConfig() {
        return workerConfig;
    }

    public void setWorkerConfig(OWBaseBean pConfig) {
        workerConfig = pConfig;
    }

    public OWBaseBean getHandlerConfig() {
        return handlerConfig;
    }

    public void setHandlerConfig(OWBaseBean pConfig) {
        handlerConfig = pConfig;
    }

    @Override
    public String toString() {
        return "PollingSubscription[" + oid + " " + properties + "]";
    }
}
