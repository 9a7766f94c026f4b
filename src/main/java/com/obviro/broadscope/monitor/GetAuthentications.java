/*
 * Rule that swaps the param set's target list for the credential map that
 * IcmpPollingWorkerHelper.getAuthentications builds from it; failures are logged and swallowed
 * instead of thrown.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.monitor.icmp.IcmpPollingWorkerHelper;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import java.util.Map;

import org.apache.log4j.Logger;

public class GetAuthentications  extends AbstractRule<GetAuthenticationsParamSet>{
    
    static final Logger log4j = OWLog4JUtil.getLogger(GetAuthentications.class );
    
    public GetAuthentications() {
        super();
        lockingType = 8;
    }
    
    @Override
    public void runRule(GetAuthenticationsParamSet pParamSet) throws Exception {
        IcmpPollingWorkerHelper helper = new IcmpPollingWorkerHelper();
        try {
            Map credentials = helper.getAuthentications( pParamSet.getTargets() );
            // Targets are cleared only after the lookup returns, so on success only the
            // credentials travel back; on an exception both fields keep their input values.
            pParamSet.setTargets( null );
            pParamSet.setCredentials(credentials);
        } catch (Exception e) {
            log4j.error(e,e);
        } 
    }
    
    public static String getParamSetNameStatic() {
        return "com.obviro.broadscope.monitor.GetAuthenticationsParamSet";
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
