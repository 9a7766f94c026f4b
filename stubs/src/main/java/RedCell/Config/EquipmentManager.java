/*
 * Stand-in for the host platform: a managed device, an entity of the device stand-in (built by
 * com.obviro.redcell.inventory.equipment.DeviceResyncRunner): its name, management address, type
 * (SNMP sysObjectID), common type and administrative state.
 */
package RedCell.Config;

import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;

public class EquipmentManager extends OWBean {

    private static final long serialVersionUID = 1L;

    private static final OWBaseBeanInfo beanInfo = new OWBaseBeanInfo();

    private String name;

    private String iPAddress;

    private String sysObjectID;

    private String administrativeState;

    private String commonType;

    public OWBaseBeanInfo getBaseBeanInfo() {
        return beanInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getIPAddress() {
        return iPAddress;
    }

    public void setIPAddress(String pIPAddress) {
        iPAddress = pIPAddress;
    }

    public String getSysObjectID() {
        return sysObjectID;
    }

    public void setSysObjectID(String pSysObjectID) {
        sysObjectID = pSysObjectID;
    }

    public String getCommonType() {
        return commonType;
    }

    public void setCommonType(String pCommonType) {
        commonType = pCommonType;
    }

    public String getAdministrativeState() {
        return administrativeState;
    }

    public void setAdministrativeState(String pAdministrativeState) {
        administrativeState = pAdministrativeState;
    }
}
