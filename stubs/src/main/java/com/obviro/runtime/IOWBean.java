/*
 * Stand-in for the host platform: a bean that the BOM persists, identified by its handle (OWOID).
 */
package com.obviro.runtime;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.IOWBOMInternalUseMarker;

import java.util.List;
import java.util.Map;

public interface IOWBean extends IOWBaseBean
{
    OWOID getHandle();

    OWOID getHandle(boolean pNoFetch);

    void setHandle(IOWBOMInternalUseMarker pMarker, OWOID pHandle);

    boolean isNewInstance();

    void setNewInstance(IOWBOMInternalUseMarker pMarker, boolean pValue);

    void setNeedsData(IOWBOMInternalUseMarker pMarker, boolean pValue);

    boolean isKeyed();

    String getKEY();

    void updateKEY();

    int getKeyType();

    boolean isModified();

    Map readProperties(List pNames);

    boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
        throws OWMutatorException;

    String getJDBCTableName();

    void assignOID();

    String get_OW_Name();

    Object clone();

    String readPropertyType(String pName);

    OWBaseBeanInfo getBeanInfo();
}
