/*
 * Stand-in for the host platform's base of HA MBeans: a life cycle and a partition through
 * which instances call a method on every node of the cluster. The cluster is this process:
 * handlers registered under a service name are called in turn, by reflection. The distributed
 * state (dsMap) of the cluster is a map of this process, by category and key.
 */
package com.obviro.enterprise.mbean.base;

import com.obviro.enterprise.mbean.IMBeanStateListener;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class AbstractHAMBean implements IMBeanStateListener {

    /** The handlers of every service name, shared by the MBeans of this process. */
    private static final Map<String, List<Object>> HANDLERS = new HashMap<String, List<Object>>();

    protected Partition partition = new Partition();

    protected DistributedState dsMap = DistributedState.INSTANCE;

    private final Logger log = Logger.getLogger(getClass());

    public void createService() throws Exception {
    }

    public void startService() throws Exception {
    }

    public void stopService() throws Exception {
    }

    public void destroyService() throws Exception {
    }

    protected Logger logger() {
        return log;
    }

    /**
     * The cluster partition of this process.
     */
    public static class Partition {

        public void registerRPCHandler(String pServiceName, Object pHandler) {
            synchronized (HANDLERS) {
                List<Object> _list = HANDLERS.get(pServiceName);
                if (_list == null) {
                    _list = new ArrayList<Object>();
                    HANDLERS.put(pServiceName, _list);
                }
                _list.add(pHandler);
            }
        }

        public void unregisterRPCHandler(String pServiceName, Object pHandler) {
            synchronized (HANDLERS) {
                List<Object> _list = HANDLERS.get(pServiceName);
                if (_list != null) {
                    _list.remove(pHandler);
                }
            }
        }

        /**
         * Calls the method on the handlers of the service; with pExcludeSelf, the handlers of
         * this node are skipped, which leaves none in a cluster of one. Returns their results.
         */
        public List<Object> callMethodOnCluster(String pServiceName, String pMethodName, Object[] pArgs,
                                                Class[] pTypes, boolean pExcludeSelf) throws Exception {
            List<Object> _targets;
            synchronized (HANDLERS) {
                List<Object> _list = HANDLERS.get(pServiceName);
                _targets = (_list == null || pExcludeSelf) ? new ArrayList<Object>() : new ArrayList<Object>(_list);
            }
            List<Object> _results = new ArrayList<Object>(_targets.size());
            for (Object _handler : _targets) {
                Method _method = _handler.getClass().getMethod(pMethodName, pTypes);
                _results.add(_method.invoke(_handler, pArgs));
            }
            return _results;
        }
    }

    /**
     * The cluster's shared state, by category and key.
     */
    public static class DistributedState {
        static final DistributedState INSTANCE = new DistributedState();

        private final Map<String, Map<String, Serializable>> categories = new HashMap<String, Map<String, Serializable>>();

        public synchronized Object get(String pCategory, String pKey) {
            Map<String, Serializable> _category = categories.get(pCategory);
            return (_category == null) ? null : _category.get(pKey);
        }

        public synchronized void set(String pCategory, String pKey, Serializable pValue) {
            Map<String, Serializable> _category = categories.get(pCategory);
            if (_category == null) {
                _category = new HashMap<String, Serializable>();
                categories.put(pCategory, _category);
            }
            _category.put(pKey, pValue);
        }
    }
}
