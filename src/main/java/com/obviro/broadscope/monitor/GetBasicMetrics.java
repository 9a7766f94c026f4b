/*
 * Rule that builds a lookup from inventory attribute name to display name for every basic metric
 * reported by the factory-supplied IMetricMappingMgr, and stores it on the param set. No input is
 * read and nothing is caught, so a failing lookup propagates to the caller.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.equipment.IBasicMetric;
import com.obviro.broadscope.pmi.equipment.IMetricMappingMgr;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class GetBasicMetrics extends AbstractRule<GetBasicMetricsParamSet>{

    static final Logger log4j = OWLog4JUtil.getLogger(GetBasicMetrics.class );
    
    public GetBasicMetrics() {
        super();
        lockingType = 8;
    }
   
    @Override
    public void runRule(GetBasicMetricsParamSet pParamSet) throws Exception {
        
        
        // An empty metric set yields an empty map, never null.
        Map _map = new HashMap();
        
        IMetricMappingMgr _invMappingMgr =
            (IMetricMappingMgr)Factory.getInstance(IMetricMappingMgr.class );
      
        Set<IBasicMetric> _s = _invMappingMgr.getBasicMetrics();
        for ( IBasicMetric _metric : _s )
        {
            // Keys are attribute names, so two metrics sharing one keep only the display name of
            // the later one in iteration order.
            _map.put( _metric.getInvAttrName(), _metric.getDisplayName() );
        }               
        
        pParamSet.setMetricsMap(_map);         
    }

    public static String getParamSetNameStatic() {
        return "com.obviro.broadscope.monitor.GetBasicMetricsParamSet";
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
