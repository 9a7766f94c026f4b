/*
 * Rule that lists the composite target OIDs of a monitor through MonitorEqStateUtility and returns
 * them as a String OWSet in the targetStateOIDs field. It reuses
 * GetMonitorTargetStateOIDsParamSet, which is why getParamSetNameStatic names that class rather
 * than one matching this rule.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.runtime.AbstractRule;
import com.obviro.runtime.OWSet;

import java.util.List;

import org.apache.log4j.Logger;

public class GetMonitorCompositeTargetOIDs extends AbstractRule<GetMonitorTargetStateOIDsParamSet>
{
    static final Logger log4j = OWLog4JUtil.getLogger(GetMonitorCompositeTargetOIDs.class);

    public GetMonitorCompositeTargetOIDs()
    {
        super();
        lockingType = 8;
    }

    @SuppressWarnings("unchecked")
    public void runRule(GetMonitorTargetStateOIDsParamSet pParamSet) throws Exception
    {
        // Only OWBOMAPIException is translated into an OWUserException; any other exception leaves
        // runRule unchanged.
        try
        {
            String _monitorOID = pParamSet.getMonitorOID();

            // getIncludeImplicit is passed straight through, leaving the choice of implicit
            // targets to the utility.
            List _oids = MonitorEqStateUtility.getMonitorCompositeTargetOIDs(_monitorOID,
                    getBOM(), pParamSet.getIncludeImplicit());

            pParamSet.setTargetStateOIDs(new OWSet(String.class, _oids));
        }
        catch (OWBOMAPIException _e)
        {
            // Unable to load target list
            throw new OWUserException(_e, "Error loading target list from DB");
        }
    }

    public static String getParamSetNameStatic()
    {
        return "com.obviro.broadscope.monitor.GetMonitorTargetStateOIDsParamSet";
    }

    public boolean isSecure()
    {
        return false;
    }

    public boolean isWebServiceDeployable()
    {
        return false;
    }

}
