/*
 * A persistent bean that pairs a group OID with a monitor OID and is stored in PMMonitorGroupTbl.
 * Both values live in the inherited classAttribs map under the names GroupOID and MonitorOID. Each
 * getter and setter first calls fetchIfNeedsData, so a lazily filled instance is loaded before it
 * is read or changed. The one-argument setters enforce a 150-character limit and pass
 * isNewInstance() as the old-value flag. The overloads that take an IOWBOMInternalUseMarker skip
 * that check and let the caller choose the flag. The storeProperty variants route these two names
 * to classAttribs and pass any other name to OWBean.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.build.MetaInfo;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;
import com.obviro.runtime.OWMaxLengthViolationException;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
    This table keeps track of groups which are monitored.
*/
@MetaInfo(version="7.2.x-SNAPSHOT", groupId="com.obviro", artifactId="performance")
public class MonitorGroup extends OWBean implements IOWBean, Serializable
{
    public static final String JDBCTableName = "PMMonitorGroupTbl";

    public MonitorGroup()
    {
        this(false);
    }


    public MonitorGroup( boolean pIsObjectNotification )
    {
        super( pIsObjectNotification ) ;
        // The table name is set only when the inherited field is still null, so a value already
        // present is kept.
        if (baseJDBCTableName == null)
            baseJDBCTableName = "PMMonitorGroupTbl";
    }

    public boolean isSecure()
    {
        return false;
    }

    public static final String OW_GROUPOID_NM = "GroupOID";
    public static final String OW_MONITOROID_NM = "MonitorOID";

    public void initUserAttribs()
    {
        super.initUserAttribs();
        // Both attributes start as null; the getters cast the stored value to String, so anything
        // placed under these names must be a String or null.
        classAttribs.put("GroupOID", new OWBaseBeanAttributeValuePair("GroupOID", null, false));
        classAttribs.put("MonitorOID", new OWBaseBeanAttributeValuePair("MonitorOID", null, false));
    }

    public String getJDBCTableName()
    {
        return "PMMonitorGroupTbl";
    }

    public ArrayList getJDBCTableNames()
    {
        // The superclass's list is extended, or a new list is started when it returns null, so the
        // result always ends with PMMonitorGroupTbl.
        ArrayList _superList = super.getJDBCTableNames();
        if(_superList == null)
            _superList = new ArrayList();
        _superList.add("PMMonitorGroupTbl");
        return _superList;
    }

    public boolean hasOWVector()
    {
        return super.hasOWVector();
    }

    public boolean hasOWHashtable()
    {
        return super.hasOWHashtable();
    }

    public boolean hasOWPersistentObjects()
    {
        return super.hasOWPersistentObjects();
    }

    public boolean hasSerialized()
    {
        return super.hasSerialized();
    }

    public String getGroupOID()
    {
        fetchIfNeedsData();
        // Returns the new value rather than the old one, so a change made by a setter and not yet
        // saved is visible here.
        return (String)((OWAttributeValuePair)classAttribs.get("GroupOID")).getNewValue();
    }

    public String getMonitorOID()
    {
        fetchIfNeedsData();
        return (String)((OWAttributeValuePair)classAttribs.get("MonitorOID")).getNewValue();
    }

    /**
     * This marker overload does not call validateGroupOID, so values longer than 150 characters
     * are accepted.
     */
    public void setGroupOID(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue("GroupOID", pValue, pSetOldValue, pMarker);
    }

    public void setGroupOID(String pValue) throws OWMutatorException
    {
        fetchIfNeedsData();
        // Validation runs before the replace, so a value that is too long throws and the stored
        // value stays unchanged.
        validateGroupOID(pValue);
        classAttribs.replaceValue("GroupOID", pValue, isNewInstance() );
    }

    /**
     * Like the GroupOID marker overload, this one skips the length check.
     */
    public void setMonitorOID(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException
    {
        fetchIfNeedsData();
        classAttribs.replaceValue("MonitorOID", pValue, pSetOldValue, pMarker);
    }

    public void setMonitorOID(String pValue) throws OWMutatorException
    {
        fetchIfNeedsData();
        validateMonitorOID(pValue);
        classAttribs.replaceValue("MonitorOID", pValue, isNewInstance() );
    }

    public void updateKEY()
    {
        // The key is the handle's string form, so this must be called only after the bean has a
        // handle.
        this.OW_KEY = getHandle().toString();
    }

    public int getKeyType()
    {
        return 0;
    }

    public void validateGroupOID(String pValue) throws OWMutatorException
    {
        // A null value passes and exactly 150 characters passes; a 151-character value throws
        // OWMaxLengthViolationException carrying the limit 150 and the length 151.
        if(pValue != null && pValue.length() > 150)
            throw new OWMaxLengthViolationException(this, 150, pValue.length());
        else
            return;
    }

    public void validateMonitorOID(String pValue) throws OWMutatorException
    {
        // Same rule as validateGroupOID: null passes and anything over 150 characters throws.
        if(pValue != null && pValue.length() > 150)
            throw new OWMaxLengthViolationException(this, 150, pValue.length());
        else
            return;
    }

    public Object getPublishCreate()
    {
        // No publish payload is produced for create, delete or modify; all three methods return
        // null.
        return null ;
    }

    public Object getPublishDelete()
    {
        return null ;
    }

    public Object getPublishModify()
    {
        return null ;
    }

    public boolean storeProperty(OWAttributeValuePair pAvp) throws OWMutatorException
    {
        // OWString values are unwrapped to their Java String, then stored through the validating
        // setter, so the 150 limit applies; true means the name was handled here.
        if(pAvp.getAttributeName().equals("GroupOID"))
        {
            if(pAvp.getValue() instanceof OWString)
                setGroupOID((String)((OWString)pAvp.getValue()).getJavaWrapperType());
            else
                setGroupOID((String)pAvp.getValue());
            return true;
        }
        if(pAvp.getAttributeName().equals("MonitorOID"))
        {
            if(pAvp.getValue() instanceof OWString)
                setMonitorOID((String)((OWString)pAvp.getValue()).getJavaWrapperType());
            else
                setMonitorOID((String)pAvp.getValue());
            return true;
        } else
        {
            return super.storeProperty(pAvp);
        }
    }

    public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException
    {
        // Delegates with pResetObject set to false.
        return storeProperty(pAvp, pSetOldValue, pMarker, false);
    }

    public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker, boolean pResetObject)
            throws OWMutatorException
    {
        // The attribute map is created if it is missing, and the raw value is stored as given,
        // with no OWString unwrapping and no length check; pResetObject reaches only the
        // superclass.
        if(classAttribs == null)
            initUserAttribs();
        if(pAvp.getAttributeName().equals("GroupOID"))
        {
            classAttribs.replaceValue("GroupOID", pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        }
        if(pAvp.getAttributeName().equals("MonitorOID"))
        {
            classAttribs.replaceValue("MonitorOID", pAvp.getValue(), pSetOldValue, pMarker);
            return true;
        } else
        {
            return super.storeProperty(pAvp, pSetOldValue, pMarker, pResetObject);
        }
    }

    public boolean storePropertyAsBytes(String pName, byte pValue[], boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException
    {
        // Makes sure classAttribs exists before the superclass stores the bytes.
        if(classAttribs == null)
            initUserAttribs();
        return super.storePropertyAsBytes(pName, pValue, pSetOldValue, pMarker);
    }

    public byte[] readPropertyAsBytes(String pName, IOWBOMInternalUseMarker pMarker)
    {
        // A null marker is refused with UnsupportedOperationException, so only callers that hold
        // an IOWBOMInternalUseMarker can read raw bytes.
        if(pMarker == null)
        {
            throw new UnsupportedOperationException();
        } else
        {
            if(classAttribs == null)
                initUserAttribs();
            return super.readPropertyAsBytes(pName, pMarker);
        }
    }

    public void storeProperties(List pValue) throws OWMutatorException
    {
        // The loop body is empty and the update clause stores each pair through the validating
        // storeProperty in list order; a pair that throws stops the loop and leaves the earlier
        // pairs applied.
        for(Iterator _iter = pValue.iterator(); _iter.hasNext(); storeProperty((OWAttributeValuePair)_iter.next()));
    }

    public void storePropertiesWithOldValues(List pAttributeValuePairs, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException
    {
        if(classAttribs == null)
            initUserAttribs();
        OWAttributeValuePair _avp = null;
        // The update clause runs after the body, so _avp is already assigned from the iterator
        // when replaceValues uses its name, new value and old value; the boolean passed is always
        // false.
        for(Iterator _iter = pAttributeValuePairs.iterator(); _iter.hasNext(); classAttribs.replaceValues(_avp.getAttributeName(), _avp.getNewValue(), _avp.getOldValue(), false, pMarker))
            _avp = (OWAttributeValuePair)_iter.next();

    }

    public void storeProperties(List pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
            throws OWMutatorException
    {
        // Same loop shape as above, but each pair goes through the marker overload, so no
        // unwrapping or validation takes place.
        for(Iterator _iter = pValue.iterator(); _iter.hasNext(); storeProperty((OWAttributeValuePair)_iter.next(), pSetOldValue, pMarker));
    }

    public OWBaseBeanInfo getBaseBeanInfo()
    {
        if( beaninfo == null)
            try
            {
                // The bean info is found by appending Info to the runtime class name, so
                // MonitorGroup resolves MonitorGroupInfo in the same package; any failure becomes
                // a RuntimeException holding the stack trace text.
                return beaninfo = (OWBaseBeanInfo)OWUtility.newInstance((getClass().getName() + "Info"));
            }
            catch(Exception _e)
            {
                throw new RuntimeException(OWUtility.stackTraceToString(_e));
            }
        else
            return beaninfo;
    }

    /**
     * The field is static, so a single cached instance serves every MonitorGroup.
     */
    private static OWBaseBeanInfo beaninfo = null;

}
