/*
 * Stand-in for the host platform: the credential store of equipments, read from a properties
 * file: the system property oware.credentials names it, else the classpath resource
 * oware-credentials.properties is read (when there). Keys are
 *   <equipMgrOID>.<PROTOCOL>.<name>   and, used when pIncludeDefaults is set,
 *   default.<PROTOCOL>.<name>
 * where name is address, version, port, timeout, retries, community, writeCommunity,
 * v3UserName, v3AuthProtocol, v3AuthPassword, v3PrivProtocol, v3PrivPassword. An equipment has
 * credentials of a protocol when its own address (or the default's) is set. The "::" of an OID
 * is written "\:\:" in the file, as properties keys need.
 */
package com.obviro.redcell.rci.auth;

import com.obviro.redcell.rci.auth.exceptions.AuthenticationException;
import com.obviro.redcell.rci.auth.interfaces.IAuthenticationUtil57;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class AuthenticationInterfaceFactory57 {

    public static final String CREDENTIALS_PROPERTY = "oware.credentials";
    public static final String CREDENTIALS_RESOURCE = "oware-credentials.properties";

    public static IAuthenticationUtil57 createAuthenticationInterface() {
        return new PropertiesAuthenticationUtil(load());
    }

    private static Properties load() {
        Properties _props = new Properties();
        String _file = System.getProperty(CREDENTIALS_PROPERTY);
        try {
            InputStream _in = (_file != null) ? new FileInputStream(_file)
                    : AuthenticationInterfaceFactory57.class.getClassLoader().getResourceAsStream(CREDENTIALS_RESOURCE);
            if (_in != null) {
                try {
                    _props.load(_in);
                } finally {
                    _in.close();
                }
            }
        } catch (IOException _e) {
            throw new IllegalStateException("Cannot read credentials " + _file, _e);
        }
        return _props;
    }

    /**
     * Credentials looked up in the properties.
     */
    static class PropertiesAuthenticationUtil implements IAuthenticationUtil57 {
        private final Properties props;

        PropertiesAuthenticationUtil(Properties pProps) {
            props = pProps;
        }

        public List<EquipmentCredentialsNPC> getEquipmentCredentials(String pEquipMgrOID, String pProtocol,
                                                                     boolean pIncludeDefaults) throws AuthenticationException {
            String _prefix = pEquipMgrOID + "." + pProtocol + ".";
            if (props.getProperty(_prefix + "address") == null) {
                if (!pIncludeDefaults || props.getProperty("default." + pProtocol + ".address") == null) {
                    throw new AuthenticationException("No " + pProtocol + " credentials for " + pEquipMgrOID);
                }
            }
            EquipmentCredentialsNPC _creds;
            if ("SNMP".equalsIgnoreCase(pProtocol)) {
                SNMPEquipmentCredentialsNPC _snmp = new SNMPEquipmentCredentialsNPC();
                _snmp.setVersion(intValue(_prefix, pProtocol, "version", 0, pIncludeDefaults));
                _snmp.setPort(intValue(_prefix, pProtocol, "port", 161, pIncludeDefaults));
                _snmp.setTimeout(intValue(_prefix, pProtocol, "timeout", 5, pIncludeDefaults));
                _snmp.setRetries(intValue(_prefix, pProtocol, "retries", 1, pIncludeDefaults));
                _snmp.setCommRead(value(_prefix, pProtocol, "community", pIncludeDefaults));
                _snmp.setCommReadWrite(value(_prefix, pProtocol, "writeCommunity", pIncludeDefaults));
                _snmp.setV3UserName(value(_prefix, pProtocol, "v3UserName", pIncludeDefaults));
                _snmp.setV3AuthProtocol(value(_prefix, pProtocol, "v3AuthProtocol", pIncludeDefaults));
                _snmp.setV3AuthPassword(value(_prefix, pProtocol, "v3AuthPassword", pIncludeDefaults));
                _snmp.setV3PrivProtocol(value(_prefix, pProtocol, "v3PrivProtocol", pIncludeDefaults));
                _snmp.setV3PrivPassword(value(_prefix, pProtocol, "v3PrivPassword", pIncludeDefaults));
                _creds = _snmp;
            } else {
                _creds = new EquipmentCredentialsNPC();
            }
            _creds.setDeviceID(value(_prefix, pProtocol, "address", pIncludeDefaults));
            List<EquipmentCredentialsNPC> _list = new ArrayList<EquipmentCredentialsNPC>(1);
            _list.add(_creds);
            return _list;
        }

        private String value(String pPrefix, String pProtocol, String pName, boolean pIncludeDefaults) {
            String _value = props.getProperty(pPrefix + pName);
            if (_value == null && pIncludeDefaults) {
                _value = props.getProperty("default." + pProtocol + "." + pName);
            }
            return _value;
        }

        private int intValue(String pPrefix, String pProtocol, String pName, int pDefault, boolean pIncludeDefaults) {
            String _value = value(pPrefix, pProtocol, pName, pIncludeDefaults);
            return (_value == null) ? pDefault : Integer.parseInt(_value.trim());
        }
    }
}
