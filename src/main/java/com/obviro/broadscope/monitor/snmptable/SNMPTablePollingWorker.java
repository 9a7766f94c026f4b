package com.obviro.broadscope.monitor.snmptable;

import com.obviro.broadscope.monitor.MonitorRetentionConfigNP;
import com.obviro.broadscope.monitor.snmp.SNMPColumnType;
import com.obviro.broadscope.monitor.snmp.SNMPLocalTargetState;
import com.obviro.broadscope.monitor.snmp.SNMPPollingHelper;
import com.obviro.broadscope.monitor.snmp.SNMPPollingWorker;
import com.obviro.broadscope.pmi.monitor.CalculationConfigNP;
import com.obviro.broadscope.pmi.monitor.CalculationNP;
import com.obviro.broadscope.pmi.monitor.IMonitorCalcAttrProvider;
import com.obviro.core.mediation.snmp.OWVarBind;
import com.obviro.core.mediation.snmp.OWVarBindList;
import com.obviro.core.mediation.snmp.SRSnmpException;
import com.obviro.core.mediation.snmp.SRSnmpSession;
import com.obviro.core.mediation.snmp.SRSnmpTimeOutException;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.polling.IPollingEngine;
import com.obviro.polling.IPollingResult;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;
import com.obviro.polling.IPollingWorker;
import com.obviro.polling.PollingAttributeDef;
import com.obviro.polling.PollingResultFactory;
import com.obviro.redcell.rci.auth.SNMPEquipmentCredentialsNPC;
import com.obviro.runtime.OWBaseVector;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Polling worker for SNMPTable resource monitors
 * @see SNMPTablePollingHelper
 */
public class SNMPTablePollingWorker extends SNMPPollingWorker implements IPollingWorker, IMonitorCalcAttrProvider {

    private static Logger log = Logger.getLogger(SNMPTablePollingWorker.class);

    /**
     * Message category for information messages
     */
    public static final String MSG_CAT_STR = "com.obviro.broadscope.monitor.snmptable";
    /**
     * Message category for error messages
     */
    public static final String ERROR_MSG_CAT_STR = "com.obviro.broadscope.monitor.snmptable.error";
    /**
     * Error message number: probe not found.
     */
    public static final long PROBE_NOT_FOUND_ERROR_MSG_NUM = 1;
    /**
     * Error message number: probe returned the same data.
     */
    public static final long PROBE_SAME_DATA_ERROR_MSG_NUM = 2;
    /**
     * Error message number: sample date error.
     */
    public static final long PROBE_SAMPLE_DATE_ERROR_MSG_NUM = 3;

    private static final String SNMPTABLE_KEY = "PM:SNMPTABLEDataMap";
    /**
     * Both GETBULK settings are read from system properties once, when the class loads; defaults
     * are 50 and 1.
     */
    private static final int BULK_GETSIZE = Integer.getInteger("oware.mediation.snmp.getbulk.maxrepetitions", 50);
    private static final int NONREPEATORS = Integer.getInteger("oware.mediation.snmp.getbulk.nonrepeaters", 1);
    private static final String AT_INSTANCE = "@instance";
    private static final String AT_ROW_IDENTIFIER = "@RowIdentifier";

    private static final int LOG_WARN_FREQUENCY = 10;

    /**
     * These start at LOG_WARN_FREQUENCY so the first exception of each kind is logged right away.
     */
    private static int srSnmpTimeOutExceptionCount = LOG_WARN_FREQUENCY;
    private static int srSnmpExceptionCount = LOG_WARN_FREQUENCY;
    private static int generalExceptionCount = LOG_WARN_FREQUENCY;

    private static final String SYSUPTIME_NAME = "sysUpTime";

    private SRSnmpSession snmpSession;
    private SNMPEquipmentCredentialsNPC auth;
    boolean sameData = false;
    /**
     * Set on each executeWork call so the helper methods can reach the current target and session.
     */
    IPollingTarget target;
    IPollingSession session;

    /**
     * @return Map of polling attribute definitions created from the SNMPTable resource configuration.
     * @see IPollingWorker#createAttributeDefs()
     */
    @Override
    public Map<String, IPollingAttributeDef> createAttributeDefs() {
        Map<String, IPollingAttributeDef> _attribs = new HashMap<String, IPollingAttributeDef>();

        if (config.getSNMPDefs() != null) {
            Iterator _iter = config.getSNMPDefs().iterator();

            //create an IPollingAttributeDef for each piece of data to be retrieved
            while (_iter.hasNext()) {
                SNMPColumnType _columnType = (SNMPColumnType)_iter.next();
                PollingAttributeDef _def = SNMPTablePollingHelper.createAttributeDef(_columnType);
                _attribs.put(_def.getName(), _def);
            }
        }


        //add the sysUpTime attribute
        SNMPColumnType _sysUpTime = createSysUpTime();
        PollingAttributeDef _def = SNMPPollingHelper.createAttributeDef(_sysUpTime);
        _def.setTransient(false);
        // sysUpTime is always defined and kept (not transient), even with no column definitions;
        // it is put last, so it replaces a column attribute with the same name.
        _attribs.put(_def.getName(), _def);

        return _attribs;
    }

    private SNMPColumnType createSysUpTime() {
        SNMPColumnType _sysUpTime = new SNMPColumnType();
        // The OID has no instance; getData appends ".0" when it fetches the value.
        _sysUpTime.setOID("1.3.6.1.2.1.1.3");
        _sysUpTime.setName(SYSUPTIME_NAME);

        _sysUpTime.setSyntax("INTEGER");
        _sysUpTime.setMetaSyntax("TimeTicks");
        return _sysUpTime;
    }

    /**
     * Creates an SRSnmpSession for the polling target.  The remainder of the work is performed by SNMP, using two calls.
     * The first call, performed by collectBulkData(), performs the SNMP walk.  Any subtree with 1 or more results is added
     * to the _vbListOut list as a decomposed sub-list.  In the second SNMP call a snmpget is done to get the sysUpTime.
     * This information is all stored in a Map.  Next, the method createDataResults() is called to create a
     * IPollingResults from the Map.
     * @see IPollingWorker#executeWork(IPollingSession, java.util.List)
     * @param pSession A wrapper for the OWRSubscription of the resource monitor.
     * @param pTargets The list of targets to be polled.  There should only be one target in this list.
     * @throws Exception thrown from errors while initializing the helper
     */
    @Override
    public void executeWork(IPollingSession pSession, List<IPollingTarget> pTargets) throws Exception {
        // Only the first target is polled; an empty list throws from next().
        target = (IPollingTarget)pTargets.iterator().next();
        initHelper(pSession, target);
        auth = helper.getAuth();
        session = pSession;

        // Without SNMP credentials the target is reported as not supporting SNMP and nothing is
        // polled.
        if (auth == null) {
            pSession.postResult(PollingResultFactory.protocolNotSupported(target, "SNMP"));
            return;
        }

        try {
            snmpSession = createSession(auth);
            //get the live data from the devices
            getData();
        } catch (SRSnmpTimeOutException _e) {
            //full accounting for the log suppression
            srSnmpTimeOutExceptionCount++;
            // The counters start at LOG_WARN_FREQUENCY, so the first failure is logged, then one
            // in every 10. They are static and shared by all workers.
            if (srSnmpTimeOutExceptionCount >= LOG_WARN_FREQUENCY) {
                log.info(formatSNMPTimeout(auth.getDeviceID(), _e));
                srSnmpTimeOutExceptionCount = 0;
            }
            clearState(pSession, target);
            IPollingResult _result = PollingResultFactory.createResult(target, auth.getDeviceID());
            String _msg =
                OWMSGQuery.fetchMessageWithSubstitution("EZMED_POLLING_ERR", 8L, new String[] { "SNMP",
                    Long.toString(auth.getTimeout() * 1000) });
            _result.setNotAvailableError(_msg);
            resetSession();
            session.postResult(_result);
        } catch (SRSnmpException _e) {
            srSnmpExceptionCount++;
            if (srSnmpExceptionCount >= LOG_WARN_FREQUENCY) {

                log.info(formatSNMPError(auth.getDeviceID(), _e));
                srSnmpExceptionCount = 0;
            }
            resetSession();
            session.postResult(PollingResultFactory.deviceFault(target, auth.getDeviceID(), _e.getMessage()));
        } catch (Exception _e) {
            generalExceptionCount++;
            if (generalExceptionCount >= LOG_WARN_FREQUENCY) {
                log.warn("SNMP Session failure", _e);
                _e.printStackTrace();
                generalExceptionCount = 0;
            }
            resetSession();
            session.postResult(PollingResultFactory.internalFault(target, _e.getMessage()));
        }
    }

    /**
     * Drop previous counter values.
     * @param pSession the session instance
     * @param pTarget  the target device
     */
    protected void clearState(IPollingSession pSession, IPollingTarget pTarget) {
        IPollingEngine _engine = pSession.getEngine();
        // State is only overwritten with null when some is present.
        if (_engine.getTargetState(pSession.getSubscriptionOID(), pTarget, SNMPTABLE_KEY) != null) {
            if (log.isTraceEnabled()) {
                log.trace("dropping previous counter values");
            }
            _engine.putTargetState(pSession.getSubscriptionOID(), pTarget, SNMPTABLE_KEY, null);
        }
    }


    /**
     * Perform an SNMPWalk to get the data from the devices for each piece of data to be retrieved.
     * @throws SRSnmpTimeOutException SRSnmp time out exception
     * @throws SRSnmpException        SRSnmp exception
     * @throws Exception              any errors from retrieving the sysUpTime0 instance
     */
    private void getData() throws SRSnmpTimeOutException, SRSnmpException, Exception {
        OWVarBindList _vbList = new OWVarBindList();
        OWVarBindList _vbListOut = new OWVarBindList();
        // Row identifier lists.
        OWVarBindList _vbRowIdentifier = new OWVarBindList(); // row identifiers
        OWVarBindList _vbForeignKey = new OWVarBindList(); // foreign keys
        // {foreignKeyOID}.{instanceOID} -> row field value
        Map<String, String> _foreignKeys2Values = new HashMap<String, String>();

        // {rowIdentifierOID}.{instanceOID or foreign key value} -> row
        // identifier field value
        Map<String, String> _rowIDs2Values = new HashMap<String, String>();

        // Requires getSNMPDefs() to be non-null; unlike createAttributeDefs, there is no check
        // here.
        Map<String, SNMPColumnType> _oid2ColumnType = new HashMap<String, SNMPColumnType>(config.getSNMPDefs().size());
        List<String> _oidList = new ArrayList<String>();

        Iterator _iter = config.getSNMPDefs().iterator();

        //create an OWVarBind for each piece of data to be retrieved
        while (_iter.hasNext()) {

            SNMPColumnType _columnType = (SNMPColumnType)_iter.next();
            // Column types are keyed by OID, so a later column with the same OID replaces an
            // earlier one.
            _oid2ColumnType.put(_columnType.getOID(), _columnType);
            _vbList.addVariable(new OWVarBind(_columnType.getOID(), null, "", 0, null));
            _oidList.add(_columnType.getOID());

            // Collect row identifiers and foreign keys into separate lists.
            String _rowIDOid = _columnType.getRowIdentifierOID();
            String _rowIDName = _columnType.getRowIdentifierName();
            // Row identifiers and foreign keys are only fetched for columns naming a row
            // identifier other than @instance, compared case-insensitively; @instance columns use
            // the table index directly.
            if (_rowIDName != null && !_rowIDName.equalsIgnoreCase(AT_INSTANCE) && !_rowIDName.isEmpty()) {

                if ((_rowIDOid != null)) {
                    _vbRowIdentifier.addVariable(new OWVarBind(_rowIDOid, null, "", 0, null));
                }
                if ((_columnType.getForeignKeyOID() != null && !_columnType.getForeignKeyOID().isEmpty()) && (_columnType.getForeignKeyOID() != null)) {
                    _vbForeignKey.addVariable(new OWVarBind(_columnType.getForeignKeyOID(), null, "", 0, null));
                }
            }
        }

        // Get row identifier and foreign key field values.
        if (!_vbRowIdentifier.isEmpty()) {
            // These are fetched before the main walk so createDataResults can turn instances into
            // row identifier values.
            fetchSNMPPreValues(_vbRowIdentifier, _rowIDs2Values);
        }
        if (!_vbForeignKey.isEmpty()) {
            fetchSNMPPreValues(_vbForeignKey, _foreignKeys2Values);
        }

        Map<String, OWVarBind> _tableRawData = new HashMap<String, OWVarBind>(9);
        Map<String, String> _instance2ColumnName = new HashMap<String, String>();


        Enumeration _vbe = _vbList.getVarBindEnumeration();
        OWVarBind _vbOut;
        String collectingOID = null;
        try {
            // Get the data from the device.
            while (_vbe.hasMoreElements()) {
                // The output list is reused per column and cleared so each column is matched only
                // against its own walk.
                _vbListOut.clear();
                OWVarBind _vbIn = (OWVarBind)_vbe.nextElement();
                collectingOID = _vbIn.getOid();
                // GETBULK is used when the credential version is 1 or more, GETNEXT otherwise.
                collectBulkData(_vbIn, _vbListOut, auth.getVersion() >= 1);
                for (int i = 0; i < _vbListOut.getVariableCount(); i++) {
                    _vbOut = (OWVarBind)_vbListOut.elementAt(i);
                    // Each returned OID is checked only against the column OID being walked, and
                    // must continue it after a dot, so a varbind is filed under that column alone.
                    for (String _oid : _oidList) {
                        if (_oid.equals(collectingOID) && _vbOut.getOid().startsWith(_oid + ".")) {
                            // The instance is the text after the column OID and its separating
                            // dot, e.g. column "1.3.6.1.2.1.2.2.1.10" and OID
                            // "1.3.6.1.2.1.2.2.1.10.3" give "3".
                            String _instanceOctet = _vbOut.getOidWOInstance().substring(_oid.length()+1);
                            String _instance = SNMPTablePollingHelper.decoOctetString(_instanceOctet, _oid2ColumnType.get(_oid));
                            // The OID may contain oid instances, in this case do not decode.
                            if (_instanceOctet.contains(".")) {
                                _instance=_instanceOctet;
                            }
                            // The key is "oid instance" joined by one space; createDataResults
                            // splits at the first space, which works because OIDs contain no
                            // spaces.
                            _instance2ColumnName.put(_oid+" "+_instance, getColumnName(_oid, _oid2ColumnType));
                            _tableRawData.put(_oid+" "+_instance, _vbOut);
                        }
                    }
                }

            }

            // Explicitly get the sysUpTime instance value.
            SNMPColumnType _columnType = createSysUpTime();
            OWVarBindList vblreq = null;
            OWVarBindList vblresp = null;
            vblreq = new OWVarBindList();
            vblreq.addVariable(new OWVarBind(_columnType.getOID(), SYSUPTIME_NAME, ".0", 0, null));
            snmpSession.prepareVarBinds(1, vblreq);
            vblresp = snmpSession.snmpGetX();
            if (vblresp.getErrorStatus() > 0) {
                if (log.isDebugEnabled()){
                    log.debug("Error getting data for oid: " + _columnType.getOID());
                }
            } else {
                _vbOut = vblresp.getVarBindAt(0);
                // The key starts with the sysUpTime OID and a space, so createDataResults handles
                // it in its sysUpTime branch. When the get reports an error status, sysUpTime is
                // simply absent from this poll.
                _tableRawData.put(_columnType.getOID()+" 0"+instance, _vbOut);
            }
            session.postResult(createDataResults(_tableRawData, _instance2ColumnName, _oid2ColumnType, _rowIDs2Values,_foreignKeys2Values));
        } catch (SRSnmpTimeOutException _e) {
            log.error("Time Out getting value for oid: " + collectingOID + " ip = " + auth.getDeviceID());
            if (log.isDebugEnabled()) {
                log.debug(_e, _e);
            }
            resetSession();
            postDataResult(session,
                PollingResultFactory.timeout(target, "SNMP", auth.getDeviceID(), auth.getTimeout() * 1000));
        } catch (SRSnmpException _e) {
            log.error("SRSNMPException getting value for oid: " + collectingOID + " ip = " + auth.getDeviceID());
            if (log.isDebugEnabled()) {
                log.debug(_e, _e);
            }
            resetSession();
            // The availability check runs only when no earlier result is held.
            if (availabilityCheckResult == null) {
                availabilityCheckResult = checkAvailability(session, snmpSession, target, auth);
            }
            postDataResult(session, PollingResultFactory.deviceFault(target, auth.getDeviceID(), _e.getMessage()));
        } catch (Exception _e) {
            log.error("Exception getting value for oid: " + collectingOID + " ip = " + auth.getDeviceID());
            if (log.isDebugEnabled()) {
                log.debug(_e, _e);
            }
            resetSession();
            postDataResult(session, PollingResultFactory.internalFault(target, _e.getMessage()));
        }
    }

    /**
     * Get SNMP data into data map by instance id, without deocding it.
     *
     * @param pColumnKeyVBList
     *            Column OIDs
     * @param pDataMap
     *            the output data map [oidInstance, OID value]
     * @throws SRSnmpException
     *             SRSnmp exception
     * @throws Exception
     *             any errors from retrieving the data
     */
    private void fetchSNMPPreValues(OWVarBindList pColumnKeyVBList,
            Map<String, String> pDataMap) throws SRSnmpException, Exception {
        OWVarBind _vbIn;
        OWVarBind _vbOut;

        Enumeration _vbe = pColumnKeyVBList.getVarBindEnumeration();
        OWVarBindList _vbListOut = new OWVarBindList();

        while (_vbe.hasMoreElements()) {
            _vbIn = (OWVarBind) _vbe.nextElement();
            collectBulkData(_vbIn, _vbListOut, auth.getVersion() >= 1);
            for (int i = 0; i < _vbListOut.getVariableCount(); i++) {
                _vbOut = (OWVarBind) _vbListOut.elementAt(i);

                if (pDataMap == null) {
                    pDataMap = new HashMap<String, String>();
                }
                // Do not decode the value, otherwise complicated OID instance
                // decoding process will have to be duplicated here.
                pDataMap.put(_vbOut.getOid(), _vbOut.getData().toString());
            }
        }
    }

    /**
     * Collects an individual piece of data by executing multiple SNMP calls.  A GETBULK request is used when pBulk
     * is true, otherwise a GETNEXT request.  The data requested is formatted as an
     * OWVarBind and put in the incoming OWVarBindList pHolder.
     * @param pTop Contains the data requested as an OWVarBind.  Only the OID is set, no other value is aligned.
     * @param pHolder Data list that will hold the formatted retrieved data.  Set before calling this.
     * @param pBulk boolean stating which SNMP call to use to retrieve the data.
     * @throws SRSnmpException SRSnmp exception
     */
    private void collectBulkData(OWVarBind pTop, OWVarBindList pHolder, boolean pBulk) throws SRSnmpException {
        String _prefix = pTop.getOid();
        OWVarBindList _vblreq = null;
        OWVarBindList _vblresp = null;
        boolean _fullTable = false;  //flag that the entire subtree has been retrieved

        //remove leading dot if needed
        if (_prefix.charAt(0) == '.') {
            _prefix = _prefix.substring(1, _prefix.length());
        }

        // Requests repeat until a varbind falls outside the column subtree or the agent reports an
        // error.
        while (!_fullTable) {
            _vblreq = new OWVarBindList();
            _vblreq.addVariable(pTop);
            if (pBulk) {
                snmpSession.setNonRepeaters(NONREPEATORS);
                snmpSession.setMaxRepetitions(BULK_GETSIZE);
                snmpSession.prepareVarBinds(3, _vblreq); // GETBULK
            } else {
                snmpSession.prepareVarBinds(2, _vblreq); // GETNEXT
            }
            _vblresp = snmpSession.snmpGetX();
            Enumeration _vbe = _vblresp.getVarBindEnumeration();

            // Error index is 1-based.
            int _errix;
            // special handling to cope with endOfMibView which throws error
            // status
            if (_vblresp.getErrorStatus() > 0) {
                _errix = _vblresp.getErrorIndex();

                // Example: with 5 varbinds returned, an error index of 0, 5 or -1 is treated as 1.
                if (_errix < 1 || _errix >= _vblresp.getVariableCount()) {
                    // coded to protect against bad agents which set error
                    // index to -1 or by 1-off
                    // side-effect: this discards failure to bind exception
                    _errix = 1;
                }
            } else {
                // -1 can never equal _varix, which starts at 1, so a response without an error
                // keeps every varbind inside the subtree.
                _errix = -1;
            }

            OWVarBind _vb = null;
            int _varix = 1;
            while (_vbe.hasMoreElements()) {
                _vb = (OWVarBind)_vbe.nextElement();
                // _varix counts only accepted varbinds. When it reaches the error index, that
                // varbind and everything after it is dropped and the walk ends; with _errix = 1
                // nothing from this response is kept.
                if (descendantOf(_prefix, _vb) && _varix != _errix) {
                    pHolder.addVariable(_vb);
                    _varix++;
                } else {
                    _fullTable = true;  //stored all the data at or below the OID
                    break;
                }
            }

            // The next request continues from the last varbind examined, so each round picks up
            // where the previous response stopped.
            pTop = _vb;

            // Any error status ends the walk after this response, including the endOfMibView case.
            if (_errix >= 0) {
                _fullTable = true;
            }
        }
    }

    /**
     * Tests if the object identifier in the supplied OWVarBind is a proper descendent of the OID supplied as prefix.
     * @param pOidPrefix OID prefix to test.
     * @param pVb varbind containing OID to check.
     * @return true if OID in pVb is a descendant, false otherwise.
     */
    private boolean descendantOf(String pOidPrefix, OWVarBind pVb) {
        String _tgt = pVb.getOid();
        int _len = pOidPrefix.length();
        int _p1 = 0;
        int _p2 = 0;
        if (_tgt.charAt(0) == '.') {
            _p2++;
        }
        // Checking the length first keeps the character loop from reading past the end of the
        // returned OID.
        if (_tgt.length() - _p2 < _len) {
            return false;
        }
        while (_p1 < _len) {
            if (pOidPrefix.charAt(_p1) != _tgt.charAt(_p2)) {
                return false;
            }
            _p1++;
            _p2++;
        }
        return true;
    }


    private String getColumnName(String pOID, Map<String, SNMPColumnType> pOid2ColumnType) {
        SNMPColumnType _columnType = pOid2ColumnType.get(pOID);
        if (_columnType != null) {
            return _columnType.getName();
        }
        return "";
    }

    /**
     * Compute Attribute values, store delta values and return Polling Results.
     * @param pTableRawData    contains the collected data
     * @param pInstance2Name   contains the name and instance for the value
     * @param pRowIDs2Values   contains the row identifyer value that goes with the instance and table/oid to construct the display name.
     * @param pForeignKeys2Values contains the foreign key value that goes with the with instance to construct the display name if there is no row id value or instance name.
     * @return the attribute results for the data collected
     */
    private IPollingResult createDataResults(Map<String, OWVarBind> pTableRawData, Map<String, String> pInstance2Name,
                                             Map<String, SNMPColumnType> pOid2ColumnType, Map<String, String> pRowIDs2Values, Map<String, String> pForeignKeys2Values) {
        boolean _initCounters = false;

        IPollingEngine _engine = session.getEngine();
        // No state under "PM:SNMPState" means this is the first poll for the subscription and
        // target, so counters start fresh and deltas are withheld.
        SNMPLocalTargetState _state = (SNMPLocalTargetState)_engine.getTargetState(session.getSubscriptionOID(), target,
            "PM:SNMPState");
        if (_state == null) {
            _initCounters = true;
            _state = new SNMPLocalTargetState();
            _engine.putTargetState(session.getSubscriptionOID(), target, "PM:SNMPState", _state);
        }
        IPollingResult _result = PollingResultFactory.createResult(target, auth.getDeviceID());
        for (Map.Entry<String, OWVarBind> _entry : pTableRawData.entrySet()) {
            String _oidWithInstance = _entry.getKey();
            int _index = _oidWithInstance.indexOf(" ");
            String _oid = _oidWithInstance.substring(0, _index);
            String _instanceValue = "";
            String _attrName = pInstance2Name.get(_oidWithInstance);
            String _seriesName = null;

            SNMPColumnType _columnType = null;
            IPollingAttributeDef _attrDef = null;
            OWVarBind _vb = _entry.getValue();
            if(_index < _oidWithInstance.length()){
                _instanceValue = _oidWithInstance.substring(_index+1);
            }else{
                _instanceValue = "";
                log.trace("instance value is empty....");
            }
            //handle special cases first
            if (_oid.equals("1.3.6.1.2.1.1.3")) {
                _attrDef = getAttributeDefinition("1.3.6.1.2.1.1.3");
                addAttributeValue(_result, _attrDef, _vb, _state, _initCounters, "1.3.6.1.2.1.1.3", _columnType);
            } else {
                // Two step to get attribute definition: (1) get SNMP column type from 'OID', (2) get 'Name' info from SNMP column type.
                _columnType = pOid2ColumnType.get(_oid);
                // Every key other than sysUpTime came from a configured column OID in getData, so
                // this lookup finds a column type.
                _attrDef = getAttributeDefinition(_columnType.getName());
                if ((_attrDef != null) && (_columnType != null)) {
                	String _rowIDOid = _columnType.getRowIdentifierOID();
                	String _rowIDName = _columnType.getRowIdentifierName();
                    if ( _rowIDName!= null && _attrDef != null) {
                    	// For @instance columns the suffix after '~' is the series name, or the
                    	// instance when the series name is @RowIdentifier or constructSeriesName
                    	// returns null; e.g. "ifInOctets~3".
                    	if (_rowIDName.equalsIgnoreCase(AT_INSTANCE)) {
                    		if (!_columnType.getSeriesName().equalsIgnoreCase(AT_ROW_IDENTIFIER)) {
                    			_seriesName = SNMPTablePollingHelper.constructSeriesName(_columnType.getSeriesName(), _rowIDName, _instanceValue);
                    		}
                    		if (_seriesName == null) {
                    			if (log.isTraceEnabled()) {
                    				log.trace(_attrName+"~"+_instanceValue+" "+_vb.getRawData());
                    			}
                    			String _displayName = _attrName + '~' + _instanceValue;
                    			addAttributeValue(_result, _attrDef, _vb, _state, _initCounters, _displayName, _columnType);
                    		} else {
                    			if (log.isTraceEnabled()) {
                    				log.trace(_attrName+"~"+_seriesName+" "+_vb.getRawData());
                    			}
                    			String _displayName = _attrName + '~' + _seriesName;
                    			addAttributeValue(_result, _attrDef, _vb, _state, _initCounters, _displayName, _columnType);
                    		}
                    	} else {
                    		//getting key - rowIdentifier + value in rowIdentifier (value in instance)
                    		String _foreignKeyOid = _columnType.getForeignKeyOID();
                    		// A null key, when the foreign key value was not fetched, makes the
                    		// HashMap lookup below return null, so the instance is used as the
                    		// suffix.
                    		String _key = constructRowIDKey(_rowIDOid, _instanceValue, _foreignKeyOid, pForeignKeys2Values);

                    		String _value = pRowIDs2Values.get(_key);
                    		// Suffix priority: a non-empty series name, then the instance when no
                    		// row identifier value was found, then the row identifier value
                    		// itself.
                    		if (!_columnType.getSeriesName().equalsIgnoreCase(AT_ROW_IDENTIFIER)) {
                    			_seriesName = SNMPTablePollingHelper.constructSeriesName(_columnType.getSeriesName(), _rowIDOid, _value);
                    		}
                    		if (_seriesName != null  && !_seriesName.isEmpty()) {
                    			if (log.isTraceEnabled()) {
                    				log.trace(_attrName+"~"+_seriesName+" "+_vb.getRawData());
                    			}
                    			String _displayName = _attrName + '~' + _seriesName;
                    			addAttributeValue(_result, _attrDef, _vb, _state, _initCounters, _displayName, _columnType);
                    		}else if(_value == null || _value.isEmpty()){
                                log.info(String.format("Could not correlate to a valid column identifier value for %s.  Will us @instance identifier (%s) instead.", _attrName, _instanceValue));
                                String _displayName = _attrName + '~' + _instanceValue;
                                addAttributeValue(_result, _attrDef, _vb, _state, _initCounters, _displayName, _columnType);
                            } else {
                    			if (log.isTraceEnabled()) {
                    				log.trace(_attrName+"~"+_value+" "+_vb.getRawData());
                    			}
                    			String _displayName = _attrName + '~' + _value;
                    			addAttributeValue(_result, _attrDef, _vb, _state, _initCounters, _displayName, _columnType);
                    		}
                    	}
                    }
                }
            }

        }
        // The result is marked available even when some entries were skipped above.
        _result.setAvailable();
        return _result;
    }

    /**
     * Construct a key for looking up row identifier value from pRowIDs2Values.
     */
    private String constructRowIDKey(String pRowIdentifier,
            String pInstanceValue, String pForeignKey,
            Map<String, String> pForeignKeys2Values) {
        String _key = null;
        // Case 1: No foreign key.
        if (pForeignKey == null || pForeignKey.isEmpty()) {
            // Example: row identifier "1.3.6.1.2.1.2.2.1.2" and instance "3" give
            // "1.3.6.1.2.1.2.2.1.2.3", the same full OID form used as keys by fetchSNMPPreValues.
            _key = pRowIdentifier + "." + pInstanceValue;
        } else {
            // Case 2: There is foreign key.
            _key = pForeignKeys2Values.get(pForeignKey
                    + "." + pInstanceValue);

            if (_key != null) {
                _key = pRowIdentifier + "." + _key;
            }
        }

        return _key;
    }



    /**
     * Adds a poll calculate results to the session for an individual piece of data.  Any counter based values
     * have a delta calculation performed, which must be handled in the agent through the setDeltaPending call.
     * @param pResult Result
     * @param pAttrDef attribute polling attribute def
     * @param pVarBind varbind to get value from
     * @param pState SNMP state
     * @param pInitCounters boolean for setting setDeltaPending
     * @param pDisplayName name of value to be displayed
     * @param pColumnType column type associated with varBind
     */
    private void addAttributeValue(IPollingResult pResult, IPollingAttributeDef pAttrDef, OWVarBind pVarBind,
                                   SNMPLocalTargetState pState, boolean pInitCounters, String pDisplayName,
                                   SNMPColumnType pColumnType) {
        Long _fetchTimeMillis = Long.valueOf(System.currentTimeMillis());
        boolean _missingResults = false;

        Map<String, Number> _counterValues = pState.getCounterValues();

        // Metric type 1 and sysUpTime go through the delta branch; every other value is posted as
        // read.
        if ((pAttrDef.getMetricType() != 1) && !pAttrDef.getName().equals("1.3.6.1.2.1.1.3")) { //don't need computeDelta
            Object _obj = pVarBind.getRawData();
            // Raw numbers above SIGNED64_MAX_VALUE are dropped rather than posted; e.g. 2^63 is
            // discarded.
            if (_obj instanceof Number && new BigInteger(((Number)_obj).toString()).compareTo(SIGNED64_MAX_VALUE) > 0) {
                log.warn("unsigned 64-bit value for " + pDisplayName + " has been discarded to avoid signed 64-bit overflow (SCR 42144)");
            } else {
                if (pVarBind.getType() == 4) { // octet string
                    if (pColumnType.getConversion() != null) {
                        if (log.isTraceEnabled()) {
                            log.trace("running conversion for " + pDisplayName + ": " + pVarBind.getDataAsString());
                        }
                        // A converted value is posted as a number when it parses as a double,
                        // otherwise as text.
                        String _text = helper.convertText(pColumnType.getConversion(), pVarBind.getDataAsString());
                        try {
                            pResult.addAttributeValue(pDisplayName, Double.parseDouble(_text));
                        } catch (NumberFormatException _e) {
                            if (log.isTraceEnabled()) {
                                log.trace("after conversion, result is not numeric: " + _text);
                            }
                            pResult.addAttributeValue(pDisplayName, _text);
                        }
                    } else {
                        if (log.isTraceEnabled()) {
                            log.trace("no string conversion configured for " + pAttrDef.getName() + ": " + pVarBind.getDataAsString());
                        }
                        String _value = pVarBind.getDataAsString();

                        if (log.isTraceEnabled()) {
                            log.trace(pDisplayName + ": " + _value);
                        }
                        pResult.addAttributeValue(pDisplayName, _value);
                    }
                } else {
                    // A varbind with no raw data adds nothing to the result.
                    if (pVarBind.getRawData() == null) {
                        if (log.isTraceEnabled()) {
                            log.trace("getRawData() returns null value for device "+auth.getDeviceID());
                        }
                    } else {
                        pResult.addAttributeValue(pDisplayName, pVarBind.getRawData());
                    }
                }
            }
        } else //this should be a counter of some type, all are done the same way using helper.computeDelta
        {
            Number _delta = helper.computeDelta(pVarBind, _counterValues);
            if (_delta != null) {
                if (pAttrDef.getName().equals("1.3.6.1.2.1.1.3")) {
                    //check for device reboot and ignore the delta if the reboot wraps the counter
                    Long _prevFetchTimeMillis = (Long)_counterValues.get("FT");
                    // The fetch time is stored before the comparison, so the next poll measures
                    // its gap from this one.
                    _counterValues.put("FT", _fetchTimeMillis);
                    if (_prevFetchTimeMillis != null) {
                        // Milliseconds become TimeTicks (hundredths of a second) by dividing by
                        // 10; e.g. a 300000 ms gap is 30000 ticks.
                        long _elapsedTicks = (_fetchTimeMillis - _prevFetchTimeMillis) / 10;
                        // A reboot is assumed when the sysUpTime delta and the wall-clock gap
                        // differ by more than 3000 ticks (30 s); e.g. a gap of 30000 ticks and a
                        // delta of 30050 passes, but a delta of 1200 does not.
                        if (Math.abs(_elapsedTicks - _delta.longValue())
                            > 3000) //30000 milliseconds in TimeTick units
                        {
                            log.debug("Target device reboot detected since last poll: " + auth.getDeviceID());
                            pResult = PollingResultFactory.createResult(target, auth.getDeviceID());
                            pInitCounters = true;
                            _missingResults = true;
                            // Returning here skips the deltaPending block below, and no sysUpTime
                            // value is added for this poll.
                            return;
                        }
                    }
                }

                // On the first poll for this subscription and target, counter deltas are computed
                // but withheld, so no value based on a missing baseline is posted.
                if (pInitCounters) //set deltaPending, don't return any actual results
                {
                    _missingResults = true;
                    log.debug("don't return a possibly bad delta after device reboot " + auth.getDeviceID());
                } else {
                    if (pAttrDef.getName().equals("1.3.6.1.2.1.1.3")) {
                        pResult.addAttributeValue("1.3.6.1.2.1.1.3", _delta);
                    } else {
                        log.debug("posting " + pDisplayName + " value " + _delta);
                        pResult.addAttributeValue(pDisplayName, _delta);
                    }
                }
            }
        }

        // deltaPending is set only when counters were just initialised and a value was actually
        // withheld.
        if (pInitCounters) {
            if (_missingResults) {
                log.trace("session used to init counters");
                pResult.setDeltaPending();
            }
        }
    }

    private IPollingAttributeDef getAttributeDefinition(String pAttrName) {
        return session.getAttributeDefinition(pAttrName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addCalculatedAttributeDefs(CalculationConfigNP config, MonitorRetentionConfigNP retention,
                                           Map<String, IPollingAttributeDef> attrDefs) {
        if (config == null) {
            return;
        }
        OWBaseVector<CalculationNP> configs = config.getCalculationDefs();
        if (configs == null || configs.size() == 0) {
            return;
        }
        if (log.isTraceEnabled()) {
            log.trace("adding calculated attribute defs");
        }
        Iterator<CalculationNP> iter = configs.iterator();
        while (iter.hasNext()) {
            CalculationNP calc = iter.next();
            int metricType;
            int dataType;
            // Calculation type 0 maps to metric type 1 and data type 9, type 1 to metric type 2
            // and data type 10, and any other type to metric type 0 and data type 10.
            if (calc.getType() == 0) {
                metricType = 1;
                dataType = 9;
            } else if (calc.getType() == 1) {
                metricType = 2;
                dataType = 10;
            } else {
                metricType = 0;
                dataType = 10;
                if (log.isDebugEnabled()) {
                    log.debug("No metric type set on calculated attribute: " + calc.getName());
                }
            }
            // Example: a calculation named "util" is registered as "Calc.util".
            String internalName = "Calc." + calc.getName();
            PollingAttributeDef def = new PollingAttributeDef(internalName, calc.getName(), null, true, dataType, metricType);
            // Calculated values are transient unless retention keeps calculated data; retention
            // must be non-null whenever there are calculations.
            def.setTransient(!retention.getCalculatedData());
            def.setBounds(null, calc.getMaxValue());
            def.setUnits(calc.getUnit());
            attrDefs.put(internalName, def);
        }
    }
}
