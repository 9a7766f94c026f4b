package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import java.lang.management.ManagementFactory;

import org.apache.log4j.Logger;

/**
 * The SchedRefreshTargetsRule refresh the targets (members) referenced by all monitors.
 * 
 *
 */
public class SchedRefreshTargetsRule extends AbstractRule<SchedRefreshTargetsParamSet>
{
    static final Logger log4j = OWLog4JUtil.getLogger(SchedRefreshTargetsRule.class);
    /**
     * 30 * 60 * 1000 = 1,800,000 ms. The long literals keep the product in long arithmetic.
     */
    static final long THIRTY_MINUTES_IN_MILLISECONDS = 30l * 60l * 1000;
    
    /**
     * Constructor.
     */
    public SchedRefreshTargetsRule()
    {
        this.lockingType = 8;
    }
    
    public void runRule(SchedRefreshTargetsParamSet pParamSet) throws Exception
    {
        // JVM uptime in milliseconds. The refresh is skipped within the first 30 minutes, and at
        // exactly 30 minutes, because the test is strictly greater.
        long uptime = ManagementFactory.getRuntimeMXBean().getUptime();
        if (uptime > THIRTY_MINUTES_IN_MILLISECONDS)
        {
            // The following rule is invoked with MonitorOIDs == null to refresh the targets of all monitors.
            UpdateMonitorMembershipParamSet _params = new UpdateMonitorMembershipParamSet();
            // callRule dispatches to UpdateMonitorMembership by this class name.
            _params.set_OW_RuleName(UpdateMonitorMembership.class.getName());
            _params.setMonitorOIDs(null);
            callRule(_params);
        }
        else
        {
            log4j.trace("The application server recently started so we do not need to refresh the monitor targets");
        }
    }
    
    /**
     * Returns the parameter set for this rule.
     * 
     * @return The parameter set for this rule.
     */
    public static String getParamSetNameStatic()
    {
        return "com.obviro.broadscope.monitor.SchedRefreshTargetsParamSet";
    }
    
    /**
     * Returns true if this rule can only be used within a secure process.
     * 
     * @return True if this rule can only be used within a secure process, false otherwise.
     */
    public boolean isSecure()
    {
        return false;
    }
    
    /**
     * Returns true if this rule is web service deployable.
     * 
     * @return True if this rule is web service deployable, false otherwise.
     */
    public boolean isWebServiceDeployable()
    {
        return false;
    }
}
