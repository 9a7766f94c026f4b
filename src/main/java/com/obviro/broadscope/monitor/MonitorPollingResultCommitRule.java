/*
 * Persists a batch of polling session results. runRule takes the batch from the event and clears
 * it there, drops results that hold no attribute values, and hands the rest to the polling results
 * DAO obtained from the factory. Failures are logged and not rethrown.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.broadscope.pmi.polling.IPollingSessionResult;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Monitor轮询结果信息保存规则处理类 <br>
 */
public class MonitorPollingResultCommitRule  extends AbstractRule<MonitorPollingResultCommitParams> {
	
    static final Logger log4j = OWLog4JUtil.getLogger( MonitorPollingResultCommitRule.class ) ;
	
    /**
     * Removes, in place through the iterator, each result whose normalized and denormalized lists
     * are both empty; the list must support removal, and both getters must return non-null lists.
     */
    private void pruneBatch( List<IPollingSessionResult> pResults ) {
    	Iterator<IPollingSessionResult> _iter = pResults.iterator() ;
    	while ( _iter.hasNext() ) {
    		IPollingSessionResult _result = _iter.next() ;
    		if ( (_result.getNormalizedValues().isEmpty()) &&
    				(_result.getDenormalizedValues().isEmpty()) ) {
    			_iter.remove() ;
    		}
    	}
    }

    public MonitorPollingResultCommitRule() {
    	this.lockingType = 8 ;
    }

    // 保存
    @Override
    public void runRule( MonitorPollingResultCommitParams pParamSet ) throws Exception {
    	List<IPollingSessionResult> _results = pParamSet.getResultBatch();
    	pParamSet.setResultBatch(null); // 清除参数
    	try {
    		pruneBatch( _results ) ; // 移除没有数据的结果
    		// A batch left empty after pruning skips the DAO lookup and the insert.
    		if ( _results.size() > 0 ) {
    			IPollingResultsDAO _dao =
    					(IPollingResultsDAO) Factory.getInstance( IPollingResultsDAO.class ) ;
    			_dao.insertPollingResults( _results ) ;
    		}
    	} 
    	catch (Error _e) {
    		// Errors and other Throwables are logged and swallowed, so runRule does not throw from
    		// this block.
    		log4j.error(_e, _e) ;
    	} 
    	catch (Throwable _e) {
    		log4j.error(_e, _e) ;
    	}
    }

    public static String getParamSetNameStatic() {
    	return MonitorPollingResultCommitParams.class.getCanonicalName() ;
    }

    public boolean isSecure() {
    	return false;
    }

    public boolean isWebServiceDeployable() {
    	return false;
    }

}
