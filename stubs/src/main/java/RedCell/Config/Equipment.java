/*
 * Stand-in for the host platform: the top-level equipment (chassis) of a device of the device
 * stand-in: its name, description, key and type (SNMP sysObjectID). The entity name is the OID of
 * the device (equipment manager) it belongs to.
 */
package RedCell.Config;

import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;

public class Equipment extends OWBean {

    private static final long serialVersionUID = 1L;

    private static final OWBaseBeanInfo beanInfo = new OWBaseBeanInfo();

    private String name;

    private String deviceDescription;

    private String keyValue;

    private String sysObjectId;

    private String entityName;

    public OWBaseBeanInfo getBaseBeanInfo() {
        return beanInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getDeviceDescription() {
        return deviceDescription;
    }

    public void setDeviceDescription(String pDeviceDescription) {
        deviceDescription = pDeviceDescription;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String pKeyValue) {
        keyValue = pKeyValue;
    }

    public String getSysObjectId() {
        return sysObjectId;
    }

    public void setSysObjectId(String pSysObjectId) {
        sysObjectId = pSysObjectId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String pEntityName) {
        entityName = pEntityName;
    }
}
