package oware.polling;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;
import com.obviro.runtime.OWMutatorException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the host platform: the stored form of a polling subscription, a bean the BOM keeps
 * through PollingSubscriptionDOMSJDBCHelper: the plain properties of the subscription, its worker
 * and handler configs as XML text, and the sync state of its attribute definitions.
 */
public class PollingSubscriptionDO extends OWBean {

    private static final long serialVersionUID = 1L;

    private final Map<String, Object> properties = new LinkedHashMap<String, Object>();
    private String workerConfigXML;
    private String handlerConfigXML;
    private int attribSyncState;

    public PollingSubscriptionDO() {
        super();
        baseJDBCTableName = PollingSubscriptionDOMSJDBCHelper.TABLE;
    }

    @Override
    public OWBaseBeanInfo getBaseBeanInfo() {
        return null;
    }

    public Map<String, Object> readProperties() {
        return new LinkedHashMap<String, Object>(properties);
    }

    public void storeProperties(Map<String, Object> pProperties) {
        if (pProperties != null) {
            properties.putAll(pProperties);
        }
    }

    public Object getProperty(String pName) {
        return properties.get(pName);
    }

    public void setProperty(String pName, Object pValue) {
        if (pValue == null) {
            properties.remove(pName);
        }
        else {
            properties.put(pName, pValue);
        }
    }

    /** An attribute by name (the migration's import sets them so): a property unless it has a setter. */
    @Override
    public boolean storeProperty(OWAttributeValuePair pAvp) throws OWMutatorException {
        if (!super.storeProperty(pAvp)) {
            setProperty(pAvp.getAttributeName(), pAvp.getValue());
        }
        return true;
    }

    public String getWorkerConfigXML() {
        return workerConfigXML;
    }

    public void setWorkerConfigXML(String pValue) {
        workerConfigXML = pValue;
    }

    public String getHandlerConfigXML() {
        return handlerConfigXML;
    }

    public void setHandlerConfigXML(String pValue) {
        handlerConfigXML = pValue;
    }

    public int getAttribSyncState() {
        return attribSyncState;
    }

    public void setAttribSyncState(int pValue) {
        attribSyncState = pValue;
    }
}
