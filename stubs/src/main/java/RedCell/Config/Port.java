/*
 * Stand-in for the host platform: a port of a device of the device stand-in: its name,
 * description, address and interface index. The entity name is the OID of the device (equipment
 * manager) it belongs to.
 */
package RedCell.Config;

import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;

public class Port extends OWBean {

    private static final long serialVersionUID = 1L;

    /** Registers the interface index, which context rules look up by its type. */
    private static final OWBaseBeanInfo beanInfo = new OWBaseBeanInfo() {
        public void initTypes() {
            attribTypes.put("IfIndex", new OWBaseBeanAttributeValuePair("IfIndex", Integer.class.getName()));
        }
    };

    private String name;

    private String deviceDescription;

    private String iPAddress;

    private Integer ifIndex;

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

    public String getIPAddress() {
        return iPAddress;
    }

    public void setIPAddress(String pIPAddress) {
        iPAddress = pIPAddress;
    }

    public Integer getIfIndex() {
        return ifIndex;
    }

    public void setIfIndex(Integer pIfIndex) {
        ifIndex = pIfIndex;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String pEntityName) {
        entityName = pEntityName;
    }
}
