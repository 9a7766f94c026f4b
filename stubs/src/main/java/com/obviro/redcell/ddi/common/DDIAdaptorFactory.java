package com.obviro.redcell.ddi.common;

import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.redcell.ddi.service.DDComponent;
import com.obviro.redcell.ddi.service.DDService;
import com.obviro.redcell.ddi.service.DDServiceAPI;
import com.obviro.redcell.ddi.service.DDServiceEnumAPI;
import com.obviro.redcell.ddi.service.DDServiceEnumFactoryParams;
import com.obviro.redcell.ddi.service.DDServiceFactoryParams;
import com.obviro.redcell.rci.inventory.equipment.EquipmentMgr;
import com.obviro.redcell.rci.inventory.equipment.IEquipment56;
import com.obviro.runtime.OWSet;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

/**
 * Stand-in for the host platform: the registry of device drivers. A driver registers the names of
 * its service enumeration setup rule (may be null) and its service setup rule, with registerDriver
 * or in the system property oware.ddi.drivers ("enumRule:serviceRule" pairs separated by commas,
 * an empty enumRule for none; "enumRule:serviceRule:sysObjectID" for a driver of the devices
 * whose sysObjectID starts with that one, others serve every device). An adaptor for a service is
 * made by the first driver, in order of registration, that serves the equipment's device, whose
 * enumeration lists the service's component and service and whose service setup rule succeeds
 * for the request; with none, DDINotImplementedException.
 */
public class DDIAdaptorFactory {

    private static final Logger log = Logger.getLogger(DDIAdaptorFactory.class);

    public static final String DRIVERS_PROPERTY = "oware.ddi.drivers";

    private static final List<String[]> drivers = new CopyOnWriteArrayList<String[]>();

    static {
        String _drivers = System.getProperty(DRIVERS_PROPERTY);
        if (_drivers != null) {
            for (String _pair : _drivers.split(",")) {
                String[] _rules = _pair.trim().split(":", 3);
                if (_rules.length >= 2) {
                    registerDriver(_rules[0].isEmpty() ? null : _rules[0], _rules[1],
                        _rules.length > 2 ? _rules[2] : "");
                }
            }
        }
    }

    private DDIAdaptorFactory() {
    }

    public static void registerDriver(String pEnumSetupRule, String pServiceSetupRule) {
        registerDriver(pEnumSetupRule, pServiceSetupRule, "");
    }

    /** A driver of the devices whose sysObjectID starts with pSysObjectID (empty: every device). */
    public static void registerDriver(String pEnumSetupRule, String pServiceSetupRule, String pSysObjectID) {
        drivers.add(new String[] { pEnumSetupRule, pServiceSetupRule, pSysObjectID });
    }

    /** Removes the driver of the service setup rule, as when it is uninstalled. */
    public static void unregisterDriver(String pServiceSetupRule) {
        for (String[] _driver : drivers) {
            if (_driver[1].equals(pServiceSetupRule)) {
                drivers.remove(_driver);
            }
        }
    }

    public static DDIAdaptor createAdaptor(Object pEngine, DDServiceFactoryParams pParams)
            throws DDINotImplementedException {
        return createAdaptor(pParams);
    }

    public static DDIAdaptor createAdaptor(DDServiceFactoryParams pParams) throws DDINotImplementedException {
        DDService _wanted = pParams.getService();
        IEquipment56 _device = new EquipmentMgr().getTopLevelEquipment(pParams.getEquipmentOID());
        for (String[] _driver : drivers) {
            if (!_driver[2].isEmpty() && (_device == null || !_device.getSysObjectId().startsWith(_driver[2]))) {
                continue;
            }
            if (_driver[0] != null && !offers(_driver[0], _wanted)) {
                continue;
            }
            DDServiceAPI _api = new DDServiceAPI();
            DDISetupParams _setup = new DDISetupParams(pParams, _api);
            if (call(_driver[1], _setup) && _setup.getSuccess()) {
                return new DDIAdaptor(_api, pParams);
            }
        }
        throw new DDINotImplementedException("no driver serves " + _wanted.getComponentID() + "/"
            + _wanted.getServiceID() + " for " + pParams.getEquipmentKey());
    }

    private static boolean offers(String pEnumSetupRule, DDService pWanted) {
        DDServiceEnumFactoryParams _filter = new DDServiceEnumFactoryParams();
        _filter.setFilterOnIdentifiers(true);
        OWSet _ids = new OWSet(String.class);
        _ids.add(pWanted.getComponentID());
        _filter.setIdentifiers(_ids);
        DDServiceEnumAPI _api = new DDServiceEnumAPI();
        DDISetupParams _setup = new DDISetupParams(_filter, _api);
        if (!call(pEnumSetupRule, _setup) || !_setup.getSuccess() || _api.getComponents() == null) {
            return false;
        }
        for (Object _c : _api.getComponents()) {
            DDComponent _component = (DDComponent) _c;
            if (!pWanted.getComponentID().equals(_component.getComponentID()) || _component.getServices() == null) {
                continue;
            }
            for (Object _s : _component.getServices()) {
                if (pWanted.getServiceID().equals(((DDService) _s).getServiceID())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean call(String pRuleName, DDISetupParams pParams) {
        try {
            new OWRuleEngineClient().callRule(pRuleName, pParams);
            return true;
        }
        catch (Exception _e) {
            log.error("driver setup rule " + pRuleName + " failed", _e);
            return false;
        }
    }
}
