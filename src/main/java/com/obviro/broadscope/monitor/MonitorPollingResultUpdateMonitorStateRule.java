/*
 * Applies a batch of polling results to monitor state. runRule takes the batch from the same event
 * type the commit rule uses and clears it from the event. It then updates monitor states, followed
 * by equipment health status, through the monitor DAO singleton. Unlike the commit rule, it does
 * not prune empty results, and it logs any failure instead of rethrowing it.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.monitor.IMonitorDAO;
import com.obviro.broadscope.pmi.polling.IPollingSessionResult;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * 设备状态变化提交事件处理类 <br>
 */
public class MonitorPollingResultUpdateMonitorStateRule  extends AbstractRule<MonitorPollingResultCommitParams> {
	
	
    static final Logger log4j = OWLog4JUtil.getLogger( MonitorPollingResultUpdateMonitorStateRule.class ) ;
	
    public MonitorPollingResultUpdateMonitorStateRule() {
        this.lockingType = 8 ;
    }

    /* (non-Javadoc)
     * @see com.obviro.runtime.AbstractRule#runRule( com.obviro.runtime.IParamSet )
     */
    @Override
    public void runRule( MonitorPollingResultCommitParams pParamSet ) throws Exception {
        List<IPollingSessionResult> _results = pParamSet.getResultBatch();
        pParamSet.setResultBatch(null); // 清除参数
        try {
            IMonitorDAO _monitorDAO = MonitorDAOImpl.getInstance() ;
            _monitorDAO.updateMonitorStates( _results ) ;
            // Runs only after updateMonitorStates returns; if that call throws, health status is
            // not updated for this batch.
            _monitorDAO.updateEquipHealthStatus( _results ) ;
        }
        catch( Error _e ) {
            log4j.error(_e, _e) ;
        }
        catch(Throwable _e) {
            log4j.error(_e, _e) ;
        }
    }

    /* (non-Javadoc)
     * @see com.obviro.runtime.AbstractRule#getParamSetName()
     */
    public static String getParamSetNameStatic() {
        // Returns the same parameter-set name as the commit rule, so both rules are keyed to
        // MonitorPollingResultCommitParams.
        return MonitorPollingResultCommitParams.class.getCanonicalName() ;
    }

    /* (non-Javadoc)
     * @see com.obviro.runtime.AbstractRule#isSecure()
     */
    public boolean isSecure() {
        return false;
    }

    /* (non-Javadoc)
     * @see com.obviro.runtime.AbstractRule#isWebServiceDeployable()
     */
    public boolean isWebServiceDeployable() {
        return false;
    }

}
