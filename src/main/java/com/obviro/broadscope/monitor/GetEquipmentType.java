/*
 * Rule that resolves the entity type for the OID the caller sets, by delegating to
 * MonitorEntityLookupHelper.getEntityType and writing the answer back onto the same param set.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class GetEquipmentType extends
        AbstractRule<GetEquipmentTypeParamSet> {
    
    static final Logger log4j = OWLog4JUtil.getLogger(GetEquipmentType.class );
    
    public GetEquipmentType() {
        super();
        lockingType = 8;
    }
    
    /**
     * @see com.obviro.runtime.AbstractRule#runRule
     */
    @Override
    public void runRule(GetEquipmentTypeParamSet pParamSet) throws Exception {
       String oid = pParamSet.getEntityOID();
       // Whatever the helper returns, including null, overwrites entityType; errors are not caught
       // and reach the caller.
       String entityType = MonitorEntityLookupHelper.getEntityType(oid);
       pParamSet.setEntityType(entityType);
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.broadscope.monitor.GetEquipmentTypeParamSet";
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isWebServiceDeployable() {
        return false;
    }
}
