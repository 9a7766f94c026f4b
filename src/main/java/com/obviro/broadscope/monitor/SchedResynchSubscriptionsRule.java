package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.mbeans.OWMedServerTrackerMBean;
import com.obviro.runtime.AbstractRule;

import java.lang.management.ManagementFactory;

import org.apache.log4j.Logger;

/**
 * The SchedResynchSubscriptionsRule resynchronizes the mediation server deployments (polling subscriptions).
 * 
 *
 */
public class SchedResynchSubscriptionsRule extends AbstractRule<SchedRefreshTargetsParamSet>
{
    static final Logger log4j = OWLog4JUtil.getLogger(SchedResynchSubscriptionsRule.class);
    /**
     * The same 1,800,000 ms window as SchedRefreshTargetsRule, kept as a separate constant.
     * Changing one does not change the other.
     */
    static final long THIRTY_MINUTES_IN_MILLISECONDS = 30l * 60l * 1000;
    
    /**
     * Constructor.
     */
    public SchedResynchSubscriptionsRule()
    {
        this.lockingType = 8;
    }
    
    public void runRule(SchedRefreshTargetsParamSet pParamSet) throws Exception
    {
        // JVM uptime in milliseconds. Only more than 30 minutes triggers the resynch; otherwise
        // only a trace message is logged.
        long uptime = ManagementFactory.getRuntimeMXBean().getUptime();
        if (uptime > THIRTY_MINUTES_IN_MILLISECONDS)
        {
            OWMedServerTrackerMBean.getInstance().resynchMedServerDeployments();
        }
        else
        {
            // restarting the app server resends the subscriptions for all the monitors.
            log4j.trace("The application server recently started so we do not need to resynch the polling subscriptions");
        }
    }
    
    /**
     * Returns the parameter set for this rule.
     * 
     * @return The parameter set for this rule.
     */
    public static String getParamSetNameStatic()
    {
        // Shares SchedRefreshTargetsRule's parameter set, matching this class's type parameter.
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
