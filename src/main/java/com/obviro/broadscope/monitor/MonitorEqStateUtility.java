package com.obviro.broadscope.monitor;

import com.obviro.assure.common.EntityTypeLookup;
import com.obviro.common.binder.Factory;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.BOMUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.bom.OWBOMQueryByOWOIDs;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.rci.inventory.base.IDSDefinitionMgr57;
import com.obviro.redcell.rci.inventory.base.IEInvGetSummaries;
import com.obviro.redcell.rci.inventory.base.IInvData54;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvDataSummaryNPC;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.redcell.rci.inventory.base.InvException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * MonitorEqStateUtility used for Monitor Equipments States.  It contains
 * utility methods for Status Summary icons and Tooltip methods
 */
public class MonitorEqStateUtility {
    private static Logger log4j = org.apache.log4j.Logger.getLogger(MonitorEqStateUtility.class);
    private final static String MONITOR_OID = "MonitorOID";
    private final static String NAME_AVAILABLE = "Available";
    private final static String NAME_SEVERITY = "Severity";
    /**
     * Same attribute name as NAME_AVAILABLE, used when reading result maps.
     */
    private final static String ENTITY_AVAILABLE = "Available";
    /**
     * Result key under which each row's own OID is returned alongside the selected attributes.
     */
    private final static String ENTITY_OID = "mapHandle";

    private final static String MONITOR_SUBJECT = "SubjectOID";
    private final static String SUBJECT_EQ_MGR = "EquipMgrOID";
    private final static String SUBJECT_KEY_TYPE = "SubjectKeyType";
    private final static String SUBJECT_KEY_VALUE = "SubjectKeyValue";
    private final static String DISPLAY_NAME = "DisplayName";
    private final static String QOS_TYPE = "QOS";

    /**
     * Convenience method to fetch Monitor OID for given PollingSubscription OID
     * @param pSubscriptionOID Polling Subscription OID
     * @param pBOM BOMClient to use for query
     * @return Monitor OID, or null if not found
     * @throws OWBOMAPIException
     */
    public static String getMonitorOIDForSubscription(String pSubscriptionOID,
                                                      IOWBOMClient pBOM)
            throws OWBOMAPIException {
        // A not-found result yields null, and other BOM errors propagate. When several monitors
        // match, the first OID returned is used.
        String retval = null;
        try {
            OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(
                    Monitor.class.getName(), true);
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    "SubscriptionOID", "=", pSubscriptionOID));

            retval = (String) pBOM.getObjectsAsOIDs(
                    _qba).getReturnObjects().get(0);
        } catch (OWBOMNotFoundException e) {
            log4j.warn("Monitor OID not found for polling subscription " + pSubscriptionOID);
        }
        return retval;
    }

    /**
     * Get list of equipment targets that are assigned to a
     * particular monitor.  The equipment targets are fetched
     * from the MonitorEquipState entity.
     * @param pMonitorOID OID of the monitor in which the targets belong
     * @param pBOM BOMClient to search for targets
     * @return List of the Equipment Target OIDs, or empty list if none found
     */
    public static List getMonitorTargetStateOIDs(String pMonitorOID,
                                                 IOWBOMClient pBOM,
                                                 boolean pIncludeImplicit)
            throws OWBOMAPIException {
        // A null monitor OID returns the empty list without querying.
        if (pMonitorOID != null)
            try {
                OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(
                        MonitorEquipState.class.getName(), true);
                _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                        MONITOR_OID, "=", pMonitorOID));
                _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                        "Enabled", "=", Boolean.valueOf(true)));
                _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                        "DeviceMgmtState", "=", "Normal"));
                // Implicit targets are excluded unless the caller asks for them.
                if(!pIncludeImplicit)
                _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                        "IsImplicit", "=", Boolean.valueOf(false)));

                return pBOM.getObjectsAsOIDs(
                        _qba).getReturnObjects();
            } catch (OWBOMNotFoundException e) {
                // No targets found, return empty list
            }
        // Collections.EMPTY_LIST is immutable, so callers must not add to it.
        return Collections.EMPTY_LIST;
    }

    /**
     * Get list of composite equipment targets that are assigned to a
     * particular monitor.  The equipment targets are fetched
     * from the MonitorEquipState entity.
     * @param pMonitorOID OID of the monitor in which the targets belong
     * @param pBOM BOMClient to search for targets
     * @return List of the Equipment Target OIDs, or empty list if none found
     */
    public static List getMonitorCompositeTargetOIDs(String pMonitorOID,
                                                     IOWBOMClient pBOM,
                                                     boolean pIncludeImplicit)
            throws OWBOMAPIException {

        // The monitor OID goes into the query as given, with no null check.
        try {
            OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(
                    MonitorEquipState.class.getName(), true);
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    MONITOR_OID, "=", pMonitorOID));
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    "Enabled", "=", Boolean.valueOf(true)));
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    "DeviceMgmtState", "=", "Normal"));
            if(!pIncludeImplicit)
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    "IsImplicit", "=", Boolean.valueOf(false)));
            Vector _attribsForSelect = new Vector(3);
            _attribsForSelect.add(SUBJECT_EQ_MGR);
            _attribsForSelect.add(SUBJECT_KEY_TYPE);
            _attribsForSelect.add(SUBJECT_KEY_VALUE);
            ArrayList _retObjs = pBOM.getObjectsAttributes(_qba,
                    _attribsForSelect).getReturnObjects();
            if (_retObjs.size() > 0) {
                // The result is one map of attribute name to a list of values, and index i in
                // every list belongs to the same row.
                HashMap _data = (HashMap) _retObjs.get(0);
                List<String> _eqMgrOIDs = (List) _data.get(SUBJECT_EQ_MGR);
                List<String> _subjectTypeOIDs = (List) _data.get(SUBJECT_KEY_TYPE);
                List<String> _subjectKeyOIDs = (List) _data.get(SUBJECT_KEY_VALUE);
                // mash these fields together to create a composite OID
                List<String> _oids = new ArrayList<String>();
                // Joins the three fields of one row with '~'. Example: "E1", "Port" and "7" become
                // "E1~Port~7".
                for (int i = 0; i < _eqMgrOIDs.size(); i++) {
                    String _oid = _eqMgrOIDs.get(i) + '~' +
                            _subjectTypeOIDs.get(i) + '~' +
                            _subjectKeyOIDs.get(i);
                    _oids.add(_oid);
                }
                return _oids;
            }
        } catch (OWBOMNotFoundException e) {
            // No targets found, return empty list
        }
        // Collections.EMPTY_LIST is immutable, so callers must not add to it.
        return Collections.EMPTY_LIST;
    }

    /**
     * Get list of monitor OIDs associated with the equipment whose subject OID is
     * <code>pSubjectOID</code>
     * @param pSubjectOID OID of the subject of a monitor, such as an equipment instance
     * @param pBOM BOMClient to search for targets
     * @return List of Monitor OIDs assigned to the equipment identified by <code>pSubjectOID</code>
     * @throws OWBOMAPIException
     */
    public static List getMonitorOIDs(String pSubjectOID,
                                      IOWBOMClient pBOM) throws OWBOMAPIException {
        // No Enabled or DeviceMgmtState condition is applied, so disabled targets count as well. A
        // not-found exception is not caught and reaches the caller.
        OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(
                MonitorEquipState.class.getName(), true);
        _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                MONITOR_SUBJECT, "=", pSubjectOID));
        Vector _attribsForSelect = new Vector(2);
        _attribsForSelect.add(MONITOR_OID);
        ArrayList _retObjs = pBOM.getObjectsAttributes(_qba,
                _attribsForSelect).getReturnObjects();
        if (_retObjs.size() != 0) {
            HashMap _data = (HashMap) _retObjs.get(0);
            List<String> _monitorOIDs = (List) _data.get(MONITOR_OID);
            return _monitorOIDs;
        }
        // Returns a new mutable list when no rows come back.
        return new ArrayList<String>();
    }

    /**
     * Returns a map of each Monitor OID to the unique set of Equipment OIDs, among the supplied
     * entity OIDs, that it monitors
     * @param pEntityOIDs entity OIDs
     * @param pBOM Bom client
     * @return Map of Monitor OID to Set of Equipment OIDs
     * @throws OWBOMAPIException
     */
    public static Map<String, Set<String>> getMonitorEquipmentMap(List<String> pEntityOIDs,
                                                                  IOWBOMClient pBOM)
            throws OWBOMAPIException {
        // map of monitor OIDs to corresponding list of equipment OIDs
        Map<String, Set<String>> _monitorEquipMap = new HashMap<String, Set<String>>();

        // For matching subjects, just store as map of monitor OID -> equipment OID
        try {
            OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(
                    MonitorEquipState.class.getName(), true);
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    "Enabled", "=", Boolean.valueOf(true)));
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    "DeviceMgmtState", "=", "Normal"));
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    MONITOR_SUBJECT, "IN", pEntityOIDs));
            Vector _attribsForSelect = new Vector(2);
            _attribsForSelect.add(MONITOR_OID);
            _attribsForSelect.add(MONITOR_SUBJECT);
            ArrayList _retObjs = pBOM.getObjectsAttributes(_qba,
                    _attribsForSelect).getReturnObjects();
            if (_retObjs.size() > 0) {
                HashMap _data = (HashMap) _retObjs.get(0);
                List<String> _monitorOIDs = (List) _data.get(MONITOR_OID);
                List<String> _subjectOIDs = (List) _data.get(MONITOR_SUBJECT);

                // The sets drop duplicates when one monitor has several rows for the same subject.
                for (int i = 0; i < _monitorOIDs.size(); i++) {
                    Set<String> _equipList = _monitorEquipMap.get(_monitorOIDs.get(i));
                    if (_equipList == null) {
                        _equipList = new HashSet<String>();
                        _monitorEquipMap.put(_monitorOIDs.get(i), _equipList);
                    }
                    _equipList.add(_subjectOIDs.get(i));
                }
            }
        } catch (OWBOMNotFoundException ex) {
            // No targets found, return empty list
        }

        // For targets without a subject, the equipment mgr OID is used
        try {
            OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(
                    MonitorEquipState.class.getName(), true);
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    "Enabled", "=", Boolean.valueOf(true)));
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    "DeviceMgmtState", "=", "Normal"));
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    SUBJECT_EQ_MGR, "IN", pEntityOIDs));
            Vector _attribsForSelect = new Vector(3);
            _attribsForSelect.add(MONITOR_OID);
            _attribsForSelect.add(SUBJECT_EQ_MGR);
            _attribsForSelect.add(MONITOR_SUBJECT);
            ArrayList _retObjs = pBOM.getObjectsAttributes(_qba,
                    _attribsForSelect).getReturnObjects();
            if (_retObjs.size() > 0) {
                HashMap _data = (HashMap) _retObjs.get(0);
                List<String> _monitorOIDs = (List) _data.get(MONITOR_OID);
                List<String> _equipmentOIDs = (List) _data.get(SUBJECT_EQ_MGR);
                List<String> _subjectOIDs = (List) _data.get(MONITOR_SUBJECT);

                for (int i = 0; i < _monitorOIDs.size(); i++) {
                    String _subjectOID = _subjectOIDs.get(i);
                    String _equipmentOID = _equipmentOIDs.get(i);

                    // Rows that have a subject are skipped in this pass, whether or not the first
                    // pass matched them. The equipment manager OID stands in only for targets with
                    // no subject.
                    if (_subjectOID == null) {
                        Set<String> _equipList = _monitorEquipMap.get(_monitorOIDs.get(i));
                        if (_equipList == null) {
                            _equipList = new HashSet<String>();
                            _monitorEquipMap.put(_monitorOIDs.get(i), _equipList);
                        }
                        _equipList.add(_equipmentOID);
                    }
                }
            }
        } catch (OWBOMNotFoundException ex) {
            // No targets found, return empty list
        }

        return _monitorEquipMap;
    }

    /**
     * Get the target states of a subject OID
     * @param pSubjectOID OID of monitored equipment
     * @param pBOM BOM client
     * @return Map of monitor OIDs to Equipment state OIDs for a given OID
     * @throws OWBOMAPIException
     */
    public static Map getMonitorTargetStates(String pSubjectOID, IOWBOMClient pBOM)
            throws OWBOMAPIException {
        Map _stateMap = new HashMap();
        try {
            OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(
                    MonitorEquipState.class.getName(), true);
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    "Enabled", "=", Boolean.valueOf(true)));
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    "DeviceMgmtState", "=", "Normal"));
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    MONITOR_SUBJECT, "=", pSubjectOID));
            // Rows with availability 0 or -1 are left out.
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    NAME_AVAILABLE, ">", new Integer(0))); // only availability values above 0
            Vector _attribsForSelect = new Vector(2);
            _attribsForSelect.add(MONITOR_OID);
            ArrayList _retObjs = pBOM.getObjectsAttributes(_qba,
                    _attribsForSelect).getReturnObjects();
            if (_retObjs.size() != 0) {
                HashMap _data = (HashMap) _retObjs.get(0);
                // Row OIDs are read from the handle key even though only MonitorOID was selected,
                // and the two lists pair by index. The map is keyed by monitor OID, so when one
                // monitor has several matching rows the last one wins.
                List _oids = (List) _data.get(ENTITY_OID);
                List<String> _monitorOIDs = (List) _data.get(MONITOR_OID);
                for (int _i = 0; _i < _oids.size(); _i++) {
                    _stateMap.put(_monitorOIDs.get(_i), _oids.get(_i));
                }
            }
        } catch (OWBOMNotFoundException e) {
            // No entries found, return empty map
        }
        return _stateMap;
    }

    /**
     * Check which of a list of subject OIDs are members of the monitor pointed to by
     * <code>pMonitorOID</code>
     * @param pSubjectOIDs Candidate Subject OIDs to check for membership in the given monitor
     * @param pMonitorOID monitor OID
     * @param pBOM BOM client
     * @return List of Subject OIDs that are members of the monitor identified by
     *         <code>pMonitorOID</code>
     * @throws OWBOMAPIException
     */
    public static List<String> checkMonitorMembership(List<String> pSubjectOIDs,
                                                      String pMonitorOID,
                                                      IOWBOMClient pBOM)
            throws OWBOMAPIException {
        try {
            OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(
                    MonitorEquipState.class.getName(), true);
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    "Enabled", "=", Boolean.valueOf(true)));
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    "DeviceMgmtState", "=", "Normal"));
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    MONITOR_SUBJECT, "IN", pSubjectOIDs));
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator("AND",
                    MONITOR_OID, "=", pMonitorOID));
            Vector _attribsForSelect = new Vector(2);
            _attribsForSelect.add(MONITOR_SUBJECT);
            ArrayList _retObjs = pBOM.getObjectsAttributes(_qba,
                    _attribsForSelect).getReturnObjects();
            if (_retObjs.size() > 0) {
                HashMap _data = (HashMap) _retObjs.get(0);
                // Copied so that callers can change the returned list.
                List<String> _memberOIDs = new ArrayList<String>((List) _data.get(MONITOR_SUBJECT));
                return _memberOIDs;
            }
        } catch (OWBOMNotFoundException e) {
            // No entries found, return empty list
        }
        return new ArrayList<String>();
    }

    /**
     * Get list of all of the Subject OIDs that are assigned to Monitor pointed to by
     * <code>pMonitorOID</code>
     * @param pMonitorOID monitor OID
     * @param pBOM BOM client
     * @return List of subject OIDs that are referenced by the monitor pointed to by <code>pMonitorOID</code>
     * @throws OWBOMAPIException
     */
    public static List<String> getMonitorSubjectOIDs(String pMonitorOID,
                                                     IOWBOMClient pBOM)
            throws OWBOMAPIException {
        try {
            OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(
                    MonitorEquipState.class.getName(), false);
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    "Enabled", "=", Boolean.valueOf(true)));
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    "DeviceMgmtState", "=", "Normal"));
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    MONITOR_OID, "=", pMonitorOID));
            Vector _attribsForSelect = new Vector(2);
            _attribsForSelect.add(MONITOR_SUBJECT);
            ArrayList _retObjs = pBOM.getObjectsAttributes(_qba,
                    _attribsForSelect).getReturnObjects();
            if (_retObjs.size() > 0) {
                HashMap _data = (HashMap) _retObjs.get(0);
                // Copied so that callers can change the returned list.
                List<String> _subjectOIDs = new ArrayList<String>((List) _data.get(MONITOR_SUBJECT));
                return _subjectOIDs;
            }
        } catch (OWBOMNotFoundException e) {
            // No entries found, return empty list
        }
        return new ArrayList<String>();
    }

    /**
     * Summaries from the request are filled in place and sent back in the response. Any exception
     * is only logged, and success is then never set to true.
     */
    public static void getSummary(OCIMethodParams pParamSet,
                                  IOWBOMClient pBOM) throws Exception {
        List<OWOID> _owoids = new ArrayList<OWOID>();
        IEInvGetSummaries _realParamSet = (IEInvGetSummaries) pParamSet.getRequest().getInParams();
        Map<String, InvDataSummaryNPC> _summaries = _realParamSet.getInvSummaries();

        try {
            Iterator<String> _iter = _summaries.keySet().iterator();
            while (_iter.hasNext()) {
                _owoids.add(new OWOID(_iter.next()));
            }
            // fetchSummaryInfo also returns early on an empty list, so this check only skips the
            // call.
            if (_owoids.size() > 0)
                fetchSummaryInfo(_owoids, _summaries, true, pBOM);
            pParamSet.getResponse().setOutParams(_realParamSet);
            pParamSet.getResponse().setSuccess(true);
        } catch (Exception _e) {
            log4j.error("Exception : ", _e);
        }
    }

    /**
     * Fetches the target names for a list of <code>MonitorEquipState</code> objects.
     * @param pBeans list of <code>MonitorEquipState</code> objects.
     * @return map with key = MonitorEquipState OID and value = target name
     * @throws InvException
     * @throws OWUserException
     */
    public static Map fetchTargetNames(List<MonitorEquipState> pBeans)
            throws InvException, OWUserException {
        // An empty bean list returns an empty map without any lookup.
        Map _names = new HashMap(pBeans.size());
        if (pBeans.size() > 0) {
            // build a set of the target OIDs
            Set _summaryOIDs = new HashSet();
            String _oid;
            for (int i = 0; i < pBeans.size(); i++) {
                MonitorEquipState _bean = pBeans.get(i);
                // use the subject OID if present
                _oid = _bean.getSubjectOID();
                // The subject OID takes precedence, and the equipment manager OID is used only
                // when the subject OID is null or empty. The same precedence applies when the text
                // is built below.
                if (_oid != null && _oid.length() > 0)
                    _summaryOIDs.add(_oid);
                else { // otherwise use the equip manager OID
                    _oid = _bean.getEquipMgrOID();
                    if (_oid != null && _oid.length() > 0)
                        _summaryOIDs.add(_oid);
                }
            }
            // use EntityTypeLookup to get a map with equip OID / target name pairs
            Map<String, String> _targetSummaries = EntityTypeLookup.getEntityNames(_summaryOIDs);

            // if no names were found, check the monitor server
            if (_targetSummaries.size() == 0) {
                // The monitor server is asked only when no name at all resolved. If some names
                // resolved, the others get the not-found text.
                MonitorServerStatusMBean ssMBean = (MonitorServerStatusMBean)
                        Factory.getInstance(MonitorServerStatusMBean.class);
                _targetSummaries = ssMBean.getOids2IPs(_summaryOIDs);
            }

            // for objects not found, use the "not found" message as target name
            String _notFoundText = OWMSGQuery.fetchMessage("RC_EQUIPMENT", 2010L);

            StringBuilder _builder = new StringBuilder();
            String _keyType;
            String _keyValue;
            String _targetSummary;
            for (int i = 0; i < pBeans.size(); i++) {
                MonitorEquipState _bean = pBeans.get(i);
                // The builder is reused, so it is cleared for each bean.
                _builder.setLength(0);
                _oid = _bean.getSubjectOID();
                if (_oid != null && _oid.length() > 0) {
                    _targetSummary = _targetSummaries.get(_oid);
                    if (_targetSummary != null)
                        _builder.append(_targetSummary);
                    else {
                        _builder.append(_notFoundText);
                        log4j.warn("Unable to find summary string for oid: " + _oid);
                    }
                } else {
                    _oid = _bean.getEquipMgrOID();
                    if (_oid != null && _oid.length() > 0) {
                        _targetSummary = _targetSummaries.get(_oid);
                        if (_targetSummary != null)
                            _builder.append(_targetSummary);
                        else {
                            _builder.append(_notFoundText);
                            log4j.warn("Unable to find summary string for oid: " + _oid);
                        }
                    }
                }
                _keyValue = _bean.getSubjectKeyValue();
                if (_keyValue != null && _keyValue.length() > 0) {
                    _keyType = _bean.getSubjectKeyType();
                    // The ": " separator appears only after a name, so a target with only a key
                    // value starts with the key.
                    if (_builder.length() > 0)
                        _builder.append(": ");
                    // The key type and a space are prefixed for every type except QOS. QOS shows
                    // its display name instead of the key value.
                    if (_keyType != null && _keyType.length() > 0 && !_keyType.equals(QOS_TYPE))
                        _builder.append(_keyType).append(" ");
                    if (_keyType != null && _keyType.equals(QOS_TYPE)) {
                        String displayName = _bean.getDisplayName();
                        // A '_' as second character marks a two-character prefix that is dropped,
                        // so "Q_Jitter" is shown as "Jitter".
                        if (displayName.charAt(1) == '_')
                            displayName = displayName.substring(2);
                        _builder.append(displayName);
                        // The search runs over the whole builder, so a '(' inside the target name
                        // is found first. The delete removes text from " :" up to but not
                        // including the next ")": "rtr1: Jitter (eth0 : in)" becomes "rtr1: Jitter
                        // (eth0)".
                        int openParen = _builder.indexOf("(");
                        if (openParen > -1) {
                            int colon = _builder.indexOf(" :", openParen);
                            if (colon > -1) {
                                int closeParen = _builder.indexOf(")", colon);
                                if (closeParen > -1)
                                    _builder.delete(colon, closeParen);
                            }
                        }
                    } else
                        _builder.append(_keyValue);
                }
                // Keyed by the bean's own OID. A bean with no subject OID, no equipment manager
                // OID and no key value maps to an empty string.
                _names.put(_bean.getHandle().getOID(), _builder.toString());
            }

        }

        return _names;

    }

    /**
     * Fills <code>pSummaries</code> with a summary text, and optionally an availability icon,
     * for each of the given target OIDs
     * @param pOWOIDs target OIDs
     * @param pSummaries map of OID to summary to fill
     * @param pIncludeIcon whether to set the availability icon
     * @param pBOM BOM client
     */
    public static void fetchSummaryInfo(List<OWOID> pOWOIDs, Map<String, InvDataSummaryNPC> pSummaries,
                                        boolean pIncludeIcon, IOWBOMClient pBOM) {
        // Null or empty input leaves pSummaries untouched.
        if (pOWOIDs == null || pOWOIDs.isEmpty())
            return;
        try {
            OWBOMQueryByOWOIDs _qry = new OWBOMQueryByOWOIDs(pOWOIDs);

            Vector<String> _attribs = new Vector<String>();

            // Availability and MonitorOID are selected only for icons. The remaining attributes
            // are always needed to build the text.
            if (pIncludeIcon) {
                _attribs.add(NAME_AVAILABLE);
                _attribs.add(MONITOR_OID);
            }

            _attribs.add(MONITOR_SUBJECT);
            _attribs.add(SUBJECT_EQ_MGR);
            _attribs.add(SUBJECT_KEY_TYPE);
            _attribs.add(SUBJECT_KEY_VALUE);
            _attribs.add(DISPLAY_NAME);

            List _list = null;

            // A not-found result is logged at debug level and produces no entries, rather than an
            // exception for the caller.
            try {
                _list =
                        pBOM.getObjectsAttributes(_qry, _attribs).getReturnObjects();
            } catch (OWBOMNotFoundException _e) {
                log4j.debug("fetchSummaryInfo did not find objects for any of the specified OIDs: " +
                            pOWOIDs);
            }

            if (_list != null && _list.size() > 0) {
                Map _result = (Map) _list.get(0);

                List _oids = (List) _result.get(ENTITY_OID);
                // The availability and monitor lists exist only when icons are requested, since
                // only then were those attributes selected.
                List _available = (pIncludeIcon ? (List) _result.get(ENTITY_AVAILABLE) : null);
                List _monitorOIDs = (pIncludeIcon ? (List) _result.get(MONITOR_OID) : null);
                List _subjectOIDs = (List) _result.get(MONITOR_SUBJECT);
                List _eqMgrOIDs = (List) _result.get(SUBJECT_EQ_MGR);
                List _subjectKeyTypes = (List) _result.get(SUBJECT_KEY_TYPE);
                List _subjectKeyValues = (List) _result.get(SUBJECT_KEY_VALUE);
                List _displayNames = (List) _result.get(DISPLAY_NAME);
                Map<String, Boolean> _monitorEnabledMap = null;
                if (pIncludeIcon) {
                    _monitorEnabledMap = getMonitorEnabledMap(_monitorOIDs, pBOM);
                }
                Set _summaryOIDs = new HashSet();
                String _oid;
                for (int i = 0; i < _oids.size(); i++) {
                    // use the subject OID if present
                    _oid = (String) _subjectOIDs.get(i);
                    if (_oid != null && _oid.length() > 0)
                        _summaryOIDs.add(_oid);
                    else { // otherwise use the equip manager OID
                        _oid = (String) _eqMgrOIDs.get(i);
                        if (_oid != null && _oid.length() > 0)
                            _summaryOIDs.add(_oid);
                    }
                }
                // use EntityTypeLookup to get a map with equip OID / target name pairs
                Map<String, String> _targetSummaries = EntityTypeLookup.getEntityNames(_summaryOIDs);
                // if no names were found, check the monitor server
                if (_targetSummaries.size() == 0) {
                    // The monitor server is asked only when no name at all resolved. If some names
                    // resolved, the others get the not-found text.
                    MonitorServerStatusMBean ssMBean = (MonitorServerStatusMBean)
                            Factory.getInstance(MonitorServerStatusMBean.class);
                    _targetSummaries = ssMBean.getOids2IPs(_summaryOIDs);
                }
                //for objects not found, use the "not found" message as target name
                String _notFoundText = OWMSGQuery.fetchMessage("RC_EQUIPMENT", 2010L);
                String _targetSummary;

                StringBuilder _builder = new StringBuilder();
                String _keyType;
                String _keyValue;
                for (int i = 0; i < _oids.size(); i++) {
                    InvDataSummaryNPC _summaryNPC = new InvDataSummaryNPC();
                    _oid = (String) _oids.get(i);
                    _summaryNPC.setOID(_oid);
                    _builder.setLength(0);
                    _oid = (String) _subjectOIDs.get(i);
                    if (_oid != null && _oid.length() > 0) {
                        _targetSummary = _targetSummaries.get(_oid);
                        if (_targetSummary != null)
                            _builder.append(_targetSummary);
                        else {
                            _builder.append(_notFoundText);
                            log4j.warn("Unable to find summary string for oid: " + _oid);
                        }
                    } else {
                        _oid = (String) _eqMgrOIDs.get(i);
                        if (_oid != null && _oid.length() > 0) {
                            _targetSummary = _targetSummaries.get(_oid);
                            if (_targetSummary != null)
                                _builder.append(_targetSummary);
                            else {
                                _builder.append(_notFoundText);
                                log4j.warn("Unable to find summary string for oid: " + _oid);
                            }
                        }
                    }
                    _keyValue = (String) _subjectKeyValues.get(i);
                    if (_keyValue != null && _keyValue.length() > 0) {
                        _keyType = (String) _subjectKeyTypes.get(i);
                        if (_builder.length() > 0)
                            _builder.append(": ");
                        if (_keyType != null && _keyType.length() > 0 && !_keyType.equals(QOS_TYPE))
                            _builder.append(_keyType).append(" ");
                        if (_keyType != null && _keyType.equals(QOS_TYPE)) {
                            // Unlike fetchTargetNames, no " :" section is removed here. When no
                            // display names come back, a QOS target keeps only the name and ": ".
                            if (_displayNames != null) {
                                String _displayName = (String) _displayNames.get(i);
                                if (_displayName.charAt(1) == '_')
                                    _displayName = _displayName.substring(2);
                                _builder.append(_displayName);

                            }
                        } else
                            _builder.append(_keyValue);
                    }
                    _summaryNPC.setText(_builder.toString());
                    if (pIncludeIcon) {
                        String _monitorOID = (String) _monitorOIDs.get(i);
                        // A monitor absent from the enabled map, including when that lookup
                        // failed, counts as disabled and gets a _ring icon.
                        boolean _isMonitorEnabled = _monitorEnabledMap.containsKey(_monitorOID) ?
                                                    _monitorEnabledMap.get(_monitorOID) : false;

                        int _availability = ((Integer) _available.get(i)).intValue();
                        // Availability 2 is green, 1 nodata, -1 white and 0 red. Any other value
                        // logs a warning and leaves the icon unset, but the summary is still
                        // stored.
                        switch (_availability) {
                            case 2:
                                _summaryNPC.setIcon(_isMonitorEnabled ? "com.obviro.broadscope.images.green" : "com.obviro.broadscope.images.green_ring");
                                break;
                            case 1:
                                _summaryNPC.setIcon(_isMonitorEnabled ? "com.obviro.broadscope.images.nodata" : "com.obviro.broadscope.images.nodata_ring");
                                break;
                            case -1:
                                _summaryNPC.setIcon(_isMonitorEnabled ? "com.obviro.broadscope.images.white" : "com.obviro.broadscope.images.white_ring");
                                break;
                            case 0:
                                _summaryNPC.setIcon(_isMonitorEnabled ? "com.obviro.broadscope.images.red" : "com.obviro.broadscope.images.red_ring");
                                break;
                            default:
                                log4j.warn("Incorrect Availability Value: " + _availability + " for OID: " +
                                           (String) _oids.get(i));
                        }
                    }
                    // Entries are added one at a time, so an exception later in the loop leaves
                    // pSummaries holding the targets already processed.
                    pSummaries.put((String) _oids.get(i), _summaryNPC);
                }
            }
        } catch (OWBOMNotFoundException _e) {
            // Failures are only logged, so callers never receive an exception from this method.
            log4j.debug(_e, _e);
        } catch (Exception _e) {
            log4j.error("Error creating monitor target status summaries", _e);
        }
    }

    /**
     * Maps each monitor OID to its Enabled flag. Any failure yields an empty or partial map rather
     * than an exception, so callers must handle monitors that are missing from it.
     */
    public static Map<String, Boolean> getMonitorEnabledMap(List<String> pMonitorOIDs,
                                                            IOWBOMClient pBOM) {
        Map<String, Boolean> _monitorEnabledMap = new HashMap<String, Boolean>();
        try {
            OWBOMQueryByOWOIDs _qry = new OWBOMQueryByOWOIDs(pMonitorOIDs);
            _qry.setDepth(1);

            Vector<String> _attribs = new Vector<String>();
            _attribs.add("Enabled");

            List<Map<String, List>> _list = pBOM.getObjectsAttributes(_qry, _attribs).getReturnObjects();

            if (_list != null && _list.size() > 0) {
                Map _result = _list.get(0);

                List<Boolean> _enabled = (List) _result.get("Enabled");
                List<String> _oids = (List) _result.get(ENTITY_OID);

                for (int i = 0; i < _oids.size(); i++) {
                    _monitorEnabledMap.put(_oids.get(i), _enabled.get(i));
                }
            }
        } catch (OWBOMNotFoundException _e) {
            log4j.debug(_e, _e);
        } catch (Exception _e) {
            log4j.warn(_e, _e);
        }
        return _monitorEnabledMap;
    }

    /**
     * Common method to calculate the "Availability" and "Severity" attributes of Monitors.
     * The method queries the specified data in the MonitorEquipState entities and calculate
     * the "Availability" and "Severity" for the rows within the supplied pInvData.
     * @param pBOM BOM client
     * @param pInvData Inventory data binder
     * @param pAvailabilityAttrName Availability attribute name
     * @param pSeverityAttrName Severity attribute name
     * @param pFilterAttribute Filtering attribute name (i.e. the attribute name for entity id)
     * @throws OWBOMAPIException
     */
    public static void calculateMonitorAttributes(IOWBOMClient pBOM,
                                                  IInvData54 pInvData,
                                                  String pAvailabilityAttrName,
                                                  String pSeverityAttrName,
                                                  String pFilterAttribute)
            throws OWBOMAPIException {
        String _severityAttrName = null;
        String _availabilityAttrName = null;
        boolean _getTargetCount = false;

        // check for availability/severity/target count attributes requested
        if (pInvData != null && pInvData.getAttributeNames() != null) {
            // Only exact name matches turn on each calculation. If none of the three attributes is
            // requested, the method returns before any query.
            Iterator _iter = pInvData.getAttributeNames().iterator();
            while (_iter.hasNext()) {
                String _attribute = (String) _iter.next();
                if (_attribute.equals(pAvailabilityAttrName))
                    _availabilityAttrName = _attribute;
                else if (_attribute.equals(pSeverityAttrName))
                    _severityAttrName = _attribute;
                else if (_attribute.equals("com.obviro.broadscope.monitor.Monitor_TargetCount"))
                    _getTargetCount = true;
            }

            // if none of the attributes requested, nothing to do
            if (_severityAttrName == null && _availabilityAttrName == null && !_getTargetCount)
                return;

            if (pInvData == null || pInvData.getEntityIds() == null ||
                pInvData.getEntityIds().isEmpty())
                return;

            if (log4j.isDebugEnabled())
                log4j.debug("calculateMonitorAttributes filterAttribute = " + pFilterAttribute +
                            " entity ids size = " + pInvData.getEntityIds());
            // The entity ids are copied into a list for the IN condition.
            List<String> _filterOIDs = new ArrayList<String>(pInvData.getEntityIds());

            OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(
                    MonitorEquipState.class.getName(), true);
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    "Enabled", "=", Boolean.valueOf(true)));
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                    "DeviceMgmtState", "=", "Normal"));
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(pFilterAttribute,
                                                                     "IN", _filterOIDs));
            Vector<String> _attribs = new Vector<String>();
            _attribs.add(pFilterAttribute);
            if (_availabilityAttrName != null)
                _attribs.add(NAME_AVAILABLE);
            if (_severityAttrName != null)
                _attribs.add(NAME_SEVERITY);
            // MonitorOID is always selected because each row's monitor enabled state drives the
            // filtering below. When the filter attribute is MonitorOID itself, it is not added a
            // second time.
            if (!_attribs.contains(MONITOR_OID))
                _attribs.add(MONITOR_OID);
            IDSDefinitionMgr57 _invDefMgr = InvDataUtilFactory57.createInvDefMgr();

            // get attributes - executes the query to the DB
            List<Map> _list = null;

            // If filtering by Monitor OID, get targets directly from the DB
            if (MONITOR_OID.equals(pFilterAttribute)) {
                _list = new ArrayList<Map>();
                Map _monitorAttrs = MonitorDAOImpl.getInstance().getMonitorTargetAttributes(_filterOIDs);
                if (_monitorAttrs != null)
                    _list.add(_monitorAttrs);
            } else
                _list = pBOM.getObjectsAttributes(_qba, _attribs).getReturnObjects();

            Map<String, Collection<Integer>> _availMap = null;
            Map<String, Collection<Integer>> _sevMap = null;
            Map<String, Integer> _targetCountMap = null;
            if (_list != null && _list.size() > 0) {
                Map _result = (Map) _list.get(0);
                List<String> _oids = (List) _result.get(pFilterAttribute);
                List<Integer> _availabilities = _availabilityAttrName == null ? null :
                                                (List) _result.get(NAME_AVAILABLE);
                List<Integer> _severities = _severityAttrName == null ? null :
                                            (List) _result.get(NAME_SEVERITY);
                List<String> _monitorOIDs = (List) _result.get(MONITOR_OID);
                // Monitors missing from this map, for example after a failed lookup, count as
                // disabled when compared below.
                Map<String, Boolean> _monitorEnabledMap = getMonitorEnabledMap(_monitorOIDs, pBOM);
                /*
                 * Find out for each entity whether it has an enabled monitor; only values of
                 * monitors matching that state are counted
                 */
                Map<String, Boolean> _entityMonitorEnabledMap = getEntityMonitorEnabledMap(_monitorEnabledMap,
                                                                                           _oids,
                                                                                           _monitorOIDs);
                // Hash maps to collect the availability, severity and target count values
                _availMap = new HashMap<String, Collection<Integer>>();
                _sevMap = new HashMap<String, Collection<Integer>>();
                _targetCountMap = new HashMap<String, Integer>();
                for (int i = 0; i < _oids.size(); i++) {
                    String _oid = _oids.get(i);
                    String _monitorOID = _monitorOIDs.get(i);
                    // An entity counts only rows whose monitor has the same enabled state the
                    // entity was given, so one entity's values never mix enabled and disabled
                    // monitors. With E1 -> true from the example above, only E1's M2 row is
                    // counted and the M1 row is skipped.
                    boolean _entityNeedsEnabledMonitor = _entityMonitorEnabledMap.get(_oid);
                    if (_entityNeedsEnabledMonitor == Boolean.TRUE.equals(_monitorEnabledMap.get(_monitorOID))) {
                        if (_availabilityAttrName != null) {
                            Integer _avail = _availabilities.get(i);
                            // add to the group of all avail values for this entity
                            if (!_availMap.containsKey(_oid))
                                _availMap.put(_oid, new ArrayList<Integer>());
                            _availMap.get(_oid).add(_avail);
                        }
                        if (_severityAttrName != null) {
                            Integer _sev = _severities.get(i);
                            // add to the group of all severity values for this entity
                            if (!_sevMap.containsKey(_oid))
                                _sevMap.put(_oid, new ArrayList<Integer>());
                            _sevMap.get(_oid).add(_sev);
                        }
                        // Counts the counted rows per entity. For example, three rows on enabled
                        // monitors give 3, and rows from monitors in the other state are ignored.
                        if (_getTargetCount) {
                            // add to the total count
                            int _count = _targetCountMap.containsKey(_oid) ? _targetCountMap.get(_oid) : 0;
                            ++_count;
                            _targetCountMap.put(_oid, new Integer(_count));
                        }
                    }
                }
                if (_availabilityAttrName != null) {
                    // process all the Availability status values
                    String _icon = null;
                    InvAttributeNPC _attrNPC = _invDefMgr.getInvAttribute(_availabilityAttrName);
                    _iter = _availMap.entrySet().iterator();
                    while (_iter.hasNext()) {
                        boolean _isAllSame = true;
                        Map.Entry<String, Collection<Integer>> _mapEntry =
                                (Map.Entry<String, Collection<Integer>>) _iter.next();
                        String _oid = _mapEntry.getKey();
                        Collection<Integer> _items = _mapEntry.getValue();
                        boolean _isMonitorEnabled = _entityMonitorEnabledMap.get(_oid);
                        // compare all status/availability values
                        Iterator _tmpIter = _items.iterator();
                        // grab the first value
                        Integer _temp = (Integer) _tmpIter.next();
                        // iterate over the remaining values
                        while (_tmpIter.hasNext()) {
                            Integer _next = (Integer) _tmpIter.next();
                            if (_next.compareTo(_temp) != 0) {
                                _isAllSame = false;
                                break;
                            }
                        }
                        // A colour is set only when every counted value is equal: 2 green, 1
                        // nodata, -1 white, 0 red. Values that differ give yellow. The _ring
                        // variants mark entities whose monitor state is disabled.
                        if (_isAllSame) {
                            // only set if all the same
                            if (_temp == 2)
                                _icon = _isMonitorEnabled ? "com.obviro.broadscope.monitor.equipment.green" : "com.obviro.broadscope.monitor.equipment.green_ring";
                            else if (_temp == 1)
                                _icon = _isMonitorEnabled ? "com.obviro.broadscope.monitor.equipment.nodata" : "com.obviro.broadscope.monitor.equipment.nodata_ring";
                            else if (_temp == -1)
                                _icon = _isMonitorEnabled ? "com.obviro.broadscope.monitor.equipment.white" : "com.obviro.broadscope.monitor.equipment.white_ring";
                            else if (_temp == 0)
                                _icon = _isMonitorEnabled ? "com.obviro.broadscope.monitor.equipment.red" : "com.obviro.broadscope.monitor.equipment.red_ring";
                        } else
                            // values differ - show the yellow icon
                            _icon = _isMonitorEnabled ? "com.obviro.broadscope.monitor.equipment.yellow" : "com.obviro.broadscope.monitor.equipment.yellow_ring";
                        pInvData.addDataValue(_oid, _attrNPC, _icon);
                    }
                }
                if (_severityAttrName != null) {
                    // process all the severity values
                    InvAttributeNPC _attrNPC = _invDefMgr.getInvAttribute(_severityAttrName);
                    _iter = _sevMap.entrySet().iterator();
                    while (_iter.hasNext()) {
                        Map.Entry<String, Collection<Integer>> _mapEntry =
                                (Map.Entry<String, Collection<Integer>>) _iter.next();
                        String _oid = _mapEntry.getKey();
                        Collection<Integer> _items = _mapEntry.getValue();
                        // find the highest severity of the collection of values
                        Iterator _tmpIter = _items.iterator();
                        // The highest value wins: 3, 5 and 1 give 5. Each collection holds at
                        // least one value, because a list is only created when a value is added to
                        // it.
                        Integer _highest = (Integer) _tmpIter.next(); // seed with 1st val
                        while (_tmpIter.hasNext()) {
                            Integer _temp = (Integer) _tmpIter.next();
                            if (_temp.compareTo(_highest) > 0)
                                _highest = _temp;
                        }
                        pInvData.addDataValue(_oid, _attrNPC, _highest);
                    }
                }
                if (_getTargetCount) {
                    if (log4j.isDebugEnabled())
                        log4j.debug("Processing target count targetCountMap size = " + _targetCountMap.size());
                    // process all the target counts
                    InvAttributeNPC _attrNPC =
                            _invDefMgr.getInvAttribute("com.obviro.broadscope.monitor.Monitor_TargetCount");
                    for (Map.Entry<String, Integer> mapEntry : _targetCountMap.entrySet()) {
                        String _oid = mapEntry.getKey();
                        pInvData.addDataValue(_oid, _attrNPC, mapEntry.getValue());
                    }
                }
            }
            if (log4j.isDebugEnabled())
                log4j.debug("Leaving calculateMonitorAttributes");
        }
    }

    /**
     * Maps each entity OID to true if any of its rows has an enabled monitor, otherwise false.
     * Example: rows (E1, M1 disabled) then (E1, M2 enabled) give E1 -> true. The entity and
     * monitor lists are parallel, so row i is read from both.
     */
    public static Map<String, Boolean> getEntityMonitorEnabledMap(Map<String, Boolean> pMonitorEnabledMap,
                                                                  List<String> pEntityOIDs,
                                                                  List<String> pMonitorOIDs) {
        Map<String, Boolean> _retVal = new HashMap<String, Boolean>();
        boolean _isMonitorEnabled = false;
        for (int i = 0; i < pEntityOIDs.size(); i++) {
            String _entityOID = pEntityOIDs.get(i);
            String _monitorOID = pMonitorOIDs.get(i);
            // A null enabled map makes every entity false.
            _isMonitorEnabled =
                    pMonitorEnabledMap != null && Boolean.TRUE.equals(pMonitorEnabledMap.get(_monitorOID));
            if (_isMonitorEnabled) {
                _retVal.put(_entityOID, _isMonitorEnabled);
            } else if (!_retVal.containsKey(_entityOID))
                _retVal.put(_entityOID, _isMonitorEnabled);
        }
        return _retVal;
    }

    /**
     * Query the DB to see if there are any disabled polled targets that match the one passed to this method
     * @param target target to match
     * @param bom BOM client
     * @return the matching disabled target, or null if none found
     */
    public static MonitorEquipState queryDBForMatchingDisabledTarget(MonitorEquipState target, IOWBOMClient bom) {
        MonitorEquipState disabledTarget = null;
        try {
            BOMUtil.BeanOperatorBuilder bob = BOMUtil.query(MonitorEquipState.class)
                    .where(MONITOR_OID).eq(target.getMonitorOID())
                    .and("Enabled").eq(false);
            // A null field on the target adds no condition, so it matches any stored value.
            if (target.getSubjectOID() != null) {
                bob = bob.and(MONITOR_SUBJECT).eq(target.getSubjectOID());
            }
            if (target.getEquipMgrOID() != null) {
                bob = bob.and(SUBJECT_EQ_MGR).eq(target.getEquipMgrOID());
            }
            if (target.getSubjectKeyValue() != null) {
                bob = bob.and(SUBJECT_KEY_VALUE).eq(target.getSubjectKeyValue());
            }
            if (target.getSubjectKeyType() != null) {
                bob = bob.and(SUBJECT_KEY_TYPE).eq(target.getSubjectKeyType());
            }
            disabledTarget = (MonitorEquipState) bob.result(bom);
        } catch (OWBOMNotFoundException notFound) {
            // no matching entries
        } catch (OWBOMAPIException bomEx) {
            // Errors other than not-found are logged and null is returned, the same as when
            // nothing matches.
            log4j.error("Error checking for matching disabled target. A new target will be created.", bomEx);
        }
        if (log4j.isDebugEnabled()) {
            log4j.debug("queryDBForMatchingDisabledTarget() for " + target.getHandle().getOID() +
                        " found " + (disabledTarget == null ? " nothing " : disabledTarget.getHandle().getOID()));
        }
        return disabledTarget;
    }
}
