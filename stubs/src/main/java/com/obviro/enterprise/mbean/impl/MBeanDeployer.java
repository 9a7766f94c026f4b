/*
 * Stand-in for the host platform: the MBean deployer. deploy(class) reads the class's MBean and
 * MBeanBinding annotations; when its targets include this process's role (Deployment.current()),
 * it binds the binding interface to the class in the service binder (so Factory.getInstance of
 * the interface hands out this very instance), registers the instance in the platform MBean
 * server under its declared name (default "oware:service=" and the simple class name) with the
 * binding interface as management interface, and calls its life cycle: createService, then
 * startService. undeploy stops, destroys and unregisters it.
 */
package com.obviro.enterprise.mbean.impl;

import com.obviro.common.binder.AbstractModule;
import com.obviro.common.binder.Factory;
import com.obviro.common.binder.IModule;
import com.obviro.enterprise.base.Deployment;
import com.obviro.enterprise.mbean.IMBeanStateListener;
import com.obviro.enterprise.mbean.annotations.MBean;
import com.obviro.enterprise.mbean.annotations.MBeanBinding;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;

public class MBeanDeployer {

    private static final Map<String, Object> DEPLOYED = new LinkedHashMap<String, Object>();

    public static Object getMBeanAttributeValue(String pObjectName, String pAttribute) throws JMException {
        return server().getAttribute(new ObjectName(pObjectName), pAttribute);
    }

    /**
     * Deploys the MBean class and returns its object name, or null when it is not meant for
     * this process's role.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized String deploy(final Class<?> pClass) throws Exception {
        MBean _decl = pClass.getAnnotation(MBean.class);
        if (_decl != null && !Arrays.asList(_decl.target()).contains(Deployment.current())) {
            return null;
        }
        final MBeanBinding _binding = pClass.getAnnotation(MBeanBinding.class);
        if (_binding == null) {
            throw new JMException("No MBeanBinding on " + pClass.getName());
        }
        String _name = (_decl != null && _decl.name().length() > 0) ? _decl.name()
                : "oware:service=" + pClass.getSimpleName();
        Factory.loadModules(new IModule[] {new AbstractModule() {
            protected void configure() {
                bind((Class) _binding.value()).to((Class) pClass);
            }
        }});
        Object _mbean = Factory.getInstance(_binding.value());
        ObjectName _objectName = new ObjectName(_name);
        server().registerMBean(new StandardMBean(_mbean, (Class) _binding.value()), _objectName);
        DEPLOYED.put(_name, _mbean);
        if (_mbean instanceof IMBeanStateListener) {
            try {
                ((IMBeanStateListener) _mbean).createService();
                ((IMBeanStateListener) _mbean).startService();
            } catch (Exception _e) {
                DEPLOYED.remove(_name);
                server().unregisterMBean(_objectName);
                throw _e;
            }
        }
        return _name;
    }

    public static synchronized void undeploy(String pName) throws Exception {
        Object _mbean = DEPLOYED.remove(pName);
        if (_mbean == null) {
            return;
        }
        try {
            if (_mbean instanceof IMBeanStateListener) {
                ((IMBeanStateListener) _mbean).stopService();
                ((IMBeanStateListener) _mbean).destroyService();
            }
        } finally {
            server().unregisterMBean(new ObjectName(pName));
        }
    }

    /**
     * Undeploys every deployed MBean, the last deployed first.
     */
    public static synchronized void undeployAll() throws Exception {
        List<String> _names = new ArrayList<String>(DEPLOYED.keySet());
        for (int i = _names.size() - 1; i >= 0; i--) {
            undeploy(_names.get(i));
        }
    }

    private static MBeanServer server() {
        return ManagementFactory.getPlatformMBeanServer();
    }
}
