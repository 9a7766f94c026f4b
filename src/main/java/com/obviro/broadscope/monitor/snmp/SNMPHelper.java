package com.obviro.broadscope.monitor.snmp;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.core.mediation.snmp.OWVarBind;
import com.obviro.core.mediation.snmp.OWVarBindList;
import com.obviro.core.mediation.snmp.SRSnmpException;
import com.obviro.core.mediation.snmp.SRSnmpSession;
import com.obviro.redcell.rci.auth.AuthenticationInterfaceFactory57;
import com.obviro.redcell.rci.auth.EquipmentCredentialsNPC;
import com.obviro.redcell.rci.auth.SNMPEquipmentCredentialsNPC;
import com.obviro.redcell.rci.auth.exceptions.AuthenticationException;
import com.obviro.redcell.rci.auth.interfaces.IAuthenticationUtil57;
import com.obviro.redcell.rci.snmp.MibValidValue;
import com.obviro.runtime.OWBaseVector;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * A helper class for performing SNMP operations.
 *
 */
public class SNMPHelper {

    public static final Logger LOG = OWLog4JUtil.getLogger(SNMPHelper.class);

    /**
     * This is read once when the class loads. It is the GETBULK max-repetitions count, 50 unless
     * the system property is set.
     */
    private static final int BULK_GETSIZE = Integer.getInteger("oware.mediation.snmp.getbulk.maxrepetitions", 50);

    /**
     * This is the GETBULK non-repeaters count, 1 unless the system property is set.
     */
    private static final int NONREPEATORS = Integer.getInteger("oware.mediation.snmp.getbulk.nonrepeaters", 1);

    /**
     * Collect complete data for an SNMP subtree. Entries of an SNMP table may span multiple
     * request results. This method collects the entire set of data.
     *
     * @param snmpSession the session used for the requests
     * @param pTop the varbind describing the subtree requested
     * @param pHolder the varbindlist containing the entire subtree set
     * @param pBulk true to use get bulk calls, false for get next calls.
     * @throws SRSnmpException
     */
    public static void collectBulkData(SRSnmpSession snmpSession, OWVarBind pTop, OWVarBindList pHolder,
            boolean pBulk) throws SRSnmpException {

        // pTop is moved forward each round, so the original subtree oid is kept here for the
        // end-of-subtree test.
        String _prefix = pTop.getOid(); // Save subTree identifier;
		OWVarBind _vb;
        OWVarBindList _vblreq = null;
        OWVarBindList _vblresp = null;
		// Need to check if an SNMP result duplicates itself
        boolean _fullTable = false;
        // This holds every oid collected so far. An agent that returns an oid a second time ends
        // the collection instead of looping forever.
        List<String> oids = new ArrayList<String>();

        // The leading dot is stripped because descendantOf skips the target's leading dot before
        // comparing.
        if (_prefix.charAt(0) == '.') {
            _prefix = _prefix.substring(1, _prefix.length());
        }

        /*
         * Collect the requested table, detecting the case where the result ignores the limit of the request.
         */
        while (!_fullTable) {
            _vblreq = new OWVarBindList();
            // Each request starts from pTop, which after the first round is the last varbind of
            // the previous response.
            _vblreq.addVariable(pTop);

            if (pBulk) {
                snmpSession.setNonRepeaters(NONREPEATORS);
                snmpSession.setMaxRepetitions(BULK_GETSIZE);
                // get bulk request
                snmpSession.prepareVarBinds(3, _vblreq);
            } else {
                // get next request
                snmpSession.prepareVarBinds(2, _vblreq);
            }

            _vblresp = snmpSession.snmpGetX();

            Enumeration<OWVarBind> _vbe = _vblresp.getVarBindEnumeration();
            int _errix;
            // error index is 1-based. Entries before it are kept, and the entry at it and
            // everything after are dropped. For example, an index of 3 keeps varbinds 1 and 2.
            if (_vblresp.getErrorStatus() > 0) {
                // Error means the last entry wasn't added (most likely)
                _errix = _vblresp.getErrorIndex();
                // If the error index is invalid, set it to skip the first entry
                if (_errix < 1 || _errix >= _vblresp.getVariableCount()) {
                    // An out-of-range index becomes 1, so nothing from this response is kept.
                    _errix = 1;
                }
            } else {
                // A value of -1 can never equal _varix, which starts at 1, so no entry is dropped.
                _errix = -1;
            }

			_vb = null;
			int _varix = 1;
            while (_vbe.hasMoreElements()) {
                _vb = (OWVarBind) _vbe.nextElement();
                if (oids.contains(_vb.getOid())) {
                    _fullTable = true;
                    break;
                }
                // Copy entry if it is still in subtree and not in error
                if (!descendantOf(_prefix, _vb) || _varix == _errix) {
						_fullTable = true;
                    break;
                }
				pHolder.addVariable(_vb);
				_varix++;
                oids.add(_vb.getOid());
            }

            pTop = _vb;

			// Any error ends collection after this round, even if entries were kept.
			if (_errix >= 0) {
				_fullTable = true;
			}
        }
    }

    /**
     * Create an SNMP session based on the stored equipment authentication information.
     *
     * @param pAuth the SNMP authentication data
     * @return an SRSnmpSession configured from the authentication data
     */
    public static SRSnmpSession createSession(SNMPEquipmentCredentialsNPC pAuth) {
        // Retries are fixed at 1, while the timeout and port come from the credentials.
        SRSnmpSession _session = new SRSnmpSession();

            _session.setSnmpVersion(pAuth.getVersion());
            _session.setTargetHost(pAuth.getDeviceID());
            _session.setRetries(1);
            _session.setTimeout(pAuth.getTimeout());
            _session.setTargetPort(pAuth.getPort());

            // Version 3 authenticates with a user name and auth/priv protocols. Other versions use
            // the read and read-write community strings.
            if (pAuth.getVersion() == 3) {
                _session.setPrincipal(pAuth.getV3UserName());

                // 0 = no auth, 1 = MD5, 2 = SHA
                if (pAuth.getV3AuthProtocol() == null) {
                    _session.setAuthProtocol(0);
                } else if (pAuth.getV3AuthProtocol().equals("SHA")) {
                    _session.setAuthProtocol(2);
                } else if (pAuth.getV3AuthProtocol().equals("MD5")) {
                    _session.setAuthProtocol(1);
                } else { // Any translation error behaves as noAuth
                    _session.setAuthProtocol(0);
                }
                _session.setAuthPassword(pAuth.getV3AuthPassword());

                // 0 = no privacy, 1 = AES128, 2 = DES, 3 = 3DES, 4 = AES192, 5 = AES256
                if (pAuth.getV3PrivProtocol() == null) {
                    _session.setPrivProtocol(0);
                } else if (pAuth.getV3PrivProtocol().equals("DES")) {
                    _session.setPrivProtocol(2);
                } else if (pAuth.getV3PrivProtocol().equals("3DES")) {
                    _session.setPrivProtocol(3);
                } else if (pAuth.getV3PrivProtocol().equals("AES128")) {
                    _session.setPrivProtocol(1);
                } else if (pAuth.getV3PrivProtocol().equals("AES192")) {
                    _session.setPrivProtocol(4);
                } else if (pAuth.getV3PrivProtocol().equals("AES256")) {
                    _session.setPrivProtocol(5);
                } else { // Any translation error behaves as noPriv
                    _session.setPrivProtocol(0);
                }
                _session.setPrivPassword(pAuth.getV3PrivPassword());

                /*
                 * V3 doesn't use community strings, so the defaults are preset to "public".
                 */
                _session.setCommunity("public"); //$NON-NLS-1$
				_session.setWriteCommunity("public"); //$NON-NLS-1$
            } else {
                _session.setCommunity(pAuth.getCommRead());
                _session.setWriteCommunity(pAuth.getCommReadWrite());
            }

            return _session;
    }

    /**
     * Get SNMP authentication data.
     *
     * @param pEquipMgrOID the equipment manager OID fetch authentication data
     *            for
     * @return SNMP authentication data or null for no matches
     */
    public static SNMPEquipmentCredentialsNPC getSNMPAuth(String pEquipMgrOID) throws Exception {
        IAuthenticationUtil57 _util = AuthenticationInterfaceFactory57.createAuthenticationInterface();
        EquipmentCredentialsNPC _auth = null;
        List<EquipmentCredentialsNPC> _auths = null;

        // A missing credential raises AuthenticationException, which is logged at trace level and
        // turns into a null return. Any other exception propagates.
        try {
            _auths = _util.getEquipmentCredentials(pEquipMgrOID, "SNMP", true);
        } catch (AuthenticationException _e) {
            if (LOG.isTraceEnabled()) {
                LOG.trace("No Authentication found: " + pEquipMgrOID, _e);
            }
        }

            if (_auths != null && _auths.size() > 0) {
                // Only the first matching credential is used when several are returned.
                _auth = _auths.get(0);
            }

            if (_auth == null && LOG.isTraceEnabled()) {
                LOG.trace("_auth is null....");
            }

        // The first credential must be an SNMPEquipmentCredentialsNPC, or this cast throws
        // ClassCastException. Null passes through.
        return (SNMPEquipmentCredentialsNPC) _auth;
    }

	/**
     * Test if an object id is a descendant of the given prefix
     *
     * @param pOidPrefix the prefix id
     * @param pVb the test varbind
     * @return true if descendant
     */
    private static boolean descendantOf(String pOidPrefix, OWVarBind pVb) {
        // This compares characters, not oid components. For example, prefix 1.3.6 matches
        // .1.3.6.1.2 once its leading dot is skipped.
        String _tgt = pVb.getOid();
        int _len = pOidPrefix.length();
        int _p1 = 0;
        int _p2 = 0;

        if (_tgt.charAt(0) == '.') {
            _p2++;
        }

        // A target shorter than the prefix cannot match. Checking this first also keeps charAt in
        // range in the loop below.
        if (_tgt.length() - _p2 < _len) {
            return false;
        }

        for (_p1 = 0; _p1 < _len; _p1++, _p2++) {
            if (pOidPrefix.charAt(_p1) != _tgt.charAt(_p2)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Sets up the ifOperStatus availability check on the given configuration.
     *
     * @param workerConfig
     */
    public static void updateAvailabilityCheck(SNMPMonitorConfig workerConfig) {
        // This is the ifOperStatus column of the interfaces table, indexed by ifIndex.
        String testOID = "1.3.6.1.2.1.2.2.1.8"; //$NON-NLS-1$

        // Setup Object to Check
        SNMPColumnType availChk = new SNMPColumnType();

        availChk.setName("ifOperStatus"); //$NON-NLS-1$
        availChk.setOID(testOID);
        availChk.setSyntax("INTEGER"); //$NON-NLS-1$
        availChk.setMetaSyntax("Counter32"); //$NON-NLS-1$
        availChk.setType("OBJECT-TYPE"); //$NON-NLS-1$
        availChk.setViewType("COLUMN"); //$NON-NLS-1$

        OWBaseVector values = new OWBaseVector(MibValidValue.class);
        String[] names = {
                "up", "down", "testing", "unknown", "dormant", "notPresent", "lowerLayerDown" }; //$NON-NLS-1$
        // Values are 1-based in array order: up=1, down=2, and so on through lowerLayerDown=7.
        // Reordering names changes every value.
        for (int i = 0; i < names.length; i++) {
            MibValidValue value = new MibValidValue();
            value.setValue(i + 1L);
            value.setName(names[i]);
            values.add(value);
        }
        availChk.setValuesConstraint(values);

        // Setup Object Index
        SNMPDataType idxType = new SNMPDataType();

        idxType.setName("ifIndex"); //$NON-NLS-1$
        idxType.setOID("1.3.6.1.2.1.2.2.1.1"); //$NON-NLS-1$
        idxType.setSyntax("INTEGER"); //$NON-NLS-1$
        idxType.setMetaSyntax("InterfaceIndex"); //$NON-NLS-1$
        idxType.setType("OBJECT-TYPE"); //$NON-NLS-1$
        idxType.setViewType("INDEX"); //$NON-NLS-1$
        // This adds to the live index list of availChk.
        availChk.getIndexTypes().add(idxType);

        workerConfig.setAvailabilityCheck(availChk);
        // "1" is the value given to "up" above, so the check compares against the up state.
        workerConfig.setAvailabilityCompareString("1"); //$NON-NLS-1$
    }
}
