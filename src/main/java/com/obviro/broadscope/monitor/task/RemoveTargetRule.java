/*
 * Rule entry point for removing targets: it delegates the parameter set to
 * AddRemoveTargetImpl.removeTarget. Any exception is logged rather than rethrown.
 */
package com.obviro.broadscope.monitor.task;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class RemoveTargetRule extends AbstractRule<AddRemoveTargetParams>
{
    final static Logger log4j = (Logger) OWLog4JUtil.getLogger(RemoveTargetRule.class);

    public RemoveTargetRule()
    {
        super();
        lockingType = 8;
    }

    public boolean isSecure()
    {
        return false;    
    }

    public boolean isWebServiceDeployable()
    {
        return false;    
    }

    public void runRule(AddRemoveTargetParams pParamSet) throws Exception
    {
        try 
		{
    		AddRemoveTargetImpl _impl = new AddRemoveTargetImpl();
    		_impl.removeTarget(pParamSet);
    	} 
        catch (Exception e) 
		{
        	log4j.error(e,e);
        }
        // This runs whether or not removeTarget threw, so the parameter set always comes back with
        // no subject OIDs.
        pParamSet.setSubjectOIDs(null);
    }
}
