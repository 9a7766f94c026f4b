package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.polling.IPollingSessionResult;
import com.obviro.common.utility.OWAppServerUtility;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.core.ejb.ruleengine.OWREConnectException;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.security.IOWSecurityDef;
import com.obviro.polling.OWThreadPoolExecutor;
import com.obviro.runtime.IOWEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.security.auth.Subject;

import org.apache.log4j.Logger;

/**
 * This class handles polling result delivery from each polling worker node. Its main responsibilities are batching and submission to the rule engine.
 */
public class MonitorPollingTransport {
	private static final String PROCESSING_RULE_NAME = MonitorPollingResultCommitRule.class.getName();
	private static final String UPDATE_MONITOR_STATE_RULE = MonitorPollingResultUpdateMonitorStateRule.class.getName();
	private static final String PROCESSING_PARAMS_CLASS_NAME = "com.obviro.broadscope.monitor.MonitorPollingResultCommitParams";
	private static final String PROCESSING_PARAMS_BATCH_PROP_NAME = "ResultBatch";
	
	/**
	 * Interval (ms) at which the batch expiration check runs.
	 */
	private static final long BATCH_INTERVAL_PRECISION = 250;

	private static Logger log = OWLog4JUtil.getLogger(MonitorPollingTransport.class);

	private int maxBatchSize;
	private long batchTimeout;
	private int pendingBatchSize;
	
	private Subject systemSubject;
	
	/**
	 * Optimisation for batch delivery that groups delivery by subscription.
	 */
	private Map<String,List> pendingBatchMap;
	private Object lock = new Object();
	private long countIn;
	private long countOut;
	private Date mostRecentPostTime;
	private boolean started = false;

	/**
	 * Allows the BatchSender runnable to determine connection state. Used to improve the log error reporting when AS is not available.
	 */
	private boolean connected = true;
	
	/**
	 * Timer to implement asynchronous delivery of results.
	 */
	private Timer timer;
	
	/**
	 * Starts at 0, so the first timer check treats the batch as expired and sends anything
	 * pending.
	 */
	private long batchIntervalStartTime;
	
	private OWThreadPoolExecutor threadPoolExec = null;

	/**
	 * Constructor.
	 * @param pMaxBatchSize - number of pending results that triggers sending a batch
	 * @param pBatchTimeout - age (ms) after which a pending batch is sent
	 * @param corePostingPoolSize - size of thread pool used to post results
	 */
	public MonitorPollingTransport(int pMaxBatchSize, long pBatchTimeout, int corePostingPoolSize) {
		maxBatchSize = pMaxBatchSize;
		batchTimeout = pBatchTimeout;
		systemSubject = new Subject();
		systemSubject.getPrincipals().add(IOWSecurityDef.OWARE_SYSTEM_USER_PRINCIPAL);
		pendingBatchMap = new Hashtable<String,List>();
	    // Core and maximum threads are equal and the queue holds one task. Under the caller-runs
	    // policy, once every thread is busy and the slot is taken, the thread calling submit or
	    // the timer thread runs BatchSender itself. It then blocks until delivery succeeds or the
	    // transport stops, which bounds concurrent posting.
	    threadPoolExec = new OWThreadPoolExecutor(corePostingPoolSize, corePostingPoolSize, 100, TimeUnit.DAYS, new ArrayBlockingQueue(1), new ThreadPoolExecutor.CallerRunsPolicy());
	}

	/**
	 * Starts the asynchronous delivery mode.
	 */
	public void start() {
		// start the asynchronous delivery mode processing
		if (!started) {
			// Daemon timer, so it does not keep the JVM alive. With checks every 250 ms, a batch
			// goes out up to 250 ms after its timeout: a 1000 ms timeout sends between 1000 and
			// 1250 ms.
			timer = new Timer("BatchExpirationHandler", true);
			timer.schedule(new ExpirationHandler(), BATCH_INTERVAL_PRECISION, BATCH_INTERVAL_PRECISION);
			
			started = true;
		}
	}
	
	/**
	 * Stops the asynchronous delivery mode processing.
	 */
	public void stop() {
		if (started) {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			started = false;
			synchronized (this) {
				notifyAll();
			}
		}
	}
	
	/**
	 * Submits a result for batching and/or processing.
	 * @param pResult
	 * @throws IllegalStateException if this instance has not been started
	 */
	public void submit(IPollingSessionResult pResult) {
		if (!started) {
			throw new IllegalStateException("Transport state is 'stopped'");
		}
		Map<String,List> resultsToSend = null;
		countIn++;
		synchronized (lock) {
		    List list = pendingBatchMap.get(pResult.getSubscriptionOID());
		    if (list == null) {
		        list = new ArrayList();
		        pendingBatchMap.put(pResult.getSubscriptionOID(), list);
		    }
			list.add(pResult);
			pendingBatchSize++;
			// The threshold counts results across all subscriptions: with maxBatchSize 100, 60
			// results for A and 40 for B send both lists. The map is swapped under the lock and
			// sent outside it, so the sender alone holds the old lists.
			if (pendingBatchSize >= maxBatchSize) {
				log.debug("Submit method is sending a batch, size = " + pendingBatchSize);
				resultsToSend = pendingBatchMap;
				pendingBatchMap = new Hashtable<String,List>();
				pendingBatchSize = 0;
				// Restarts the age clock so the timer does not send again right after a
				// size-triggered send.
				batchIntervalStartTime = System.currentTimeMillis();		
			}
		}
		if (resultsToSend != null) {
			// submit outside so that lock isn't blocked
			sendBatch(resultsToSend);
		}
	}
	
	public void resetCounters() {
		countIn = 0;
		countOut = 0;
		mostRecentPostTime = null;
	}
	
	public long getResultInputCount() {
		return countIn;
	}

	public long getResultOutputCount() {
		return countOut;
	}
	
	public int getMaxBatchSize() {
		return maxBatchSize;
	}
	
	public void setMaxBatchSize(int pSize) {
		// Takes effect on the next submit. Lowering it to or below the pending count sends on that
		// submit because of the >= test.
		maxBatchSize = pSize;
	}
	
	public long getBatchTimeout() {
		return batchTimeout; 
	}
	
	public void setBatchTimeout(long pTime) {
		batchTimeout = pTime;
	}

	public void setCorePostingPoolSize(int corePoolSize)
	{
	    // The maximum is raised when needed so that it never falls below the core size.
	    if (corePoolSize > threadPoolExec.getMaximumPoolSize()) {
	        threadPoolExec.setMaximumPoolSize(corePoolSize);
	    }
	    threadPoolExec.setCorePoolSize(corePoolSize);
	}
	
	
	/**
	 * Forwards a batch of results, grouped by subscription, to the server.
	 * @param resultsToSend
	 */
	private void sendBatch(Map<String,List> resultsToSend) {
	    if (log.isTraceEnabled()) log.trace("forwarding batch");
		callServer(resultsToSend);
	    if (log.isTraceEnabled()) log.trace("done forwarding batch");
	}
	
	private void callServer(Map<String,List> resultsToSend) {
		OWRuleEngineClient _engine = null;
		try {
			// pass forward to the result commit rule
		    IOWEvent _params = new MonitorPollingResultCommitParams();
		    _params.set_OW_RuleName(PROCESSING_RULE_NAME);
	        _params.set_OW_Subject(systemSubject);
	        // On the application server each subscription's list is posted synchronously;
	        // elsewhere it is handed to the pool. An exception abandons the failing list and every
	        // entry not yet posted.
	        for (Map.Entry<String,List> entry : resultsToSend.entrySet()) {
	        	int _count = entry.getValue().size();
	            if (OWAppServerUtility.isApplicationServer()) {
	            	String _appserverPartition = OWAppServerUtility.getExternalPartitionName();
		            if (_engine == null) {
		                _engine = new OWRuleEngineClient(_appserverPartition);
		            }
		            // The state-update rule runs before the commit rule, on the same params object
		            // and the same list.
		            _params.set_OW_RuleName(UPDATE_MONITOR_STATE_RULE);
		            _params.storeProperty(PROCESSING_PARAMS_BATCH_PROP_NAME, entry.getValue());
		            _engine.callRule(_params);
		            _params.set_OW_RuleName(PROCESSING_RULE_NAME);
		            _params.storeProperty(PROCESSING_PARAMS_BATCH_PROP_NAME, entry.getValue());
		            _engine.callRule(_params);
		            // Counts results, not batches.
		            incrementCountOut(_count);
	            }
	            else {
	            	// use a thread pool to limit concurrency of posting results to the EJBs
	            	threadPoolExec.submit(new BatchSender(entry.getValue()));
	            }
			}
		} 
		catch (Exception _e) {
			log.error("Submit failure - discarding batch", _e);
		}
		finally {
			if (_engine != null) {
				try {
				    _engine.endSessions();
				    _engine = null;
				}
				catch (Exception _f) {
					// too late
				}
			}
		}
	}
	
	public Date getMostRecentPostTime() {
		return mostRecentPostTime;
	}
	
	private class ExpirationHandler extends TimerTask {
		/**
		 * If the timeout has passed, sends the batch. Checks again inside the lock to prevent two sends for the same batch.
		 */
		public void run() {
			if (log.isTraceEnabled()) log.trace("ExpirationHandler pre-lock status: batchAge(ms)=" + (System.currentTimeMillis() - batchIntervalStartTime) + ", batchSize=" + pendingBatchSize);
			// This unlocked check skips the lock on most ticks. It is repeated inside the lock
			// because submit may have sent the batch and reset the clock meanwhile.
			if (System.currentTimeMillis() - batchIntervalStartTime >= batchTimeout) {
				if (log.isTraceEnabled()) log.trace("ExpirationHandler: attempting to lock batch");
				Map<String,List> resultsBatch = null;
				synchronized (lock) {
				    if (log.isTraceEnabled()) log.trace("ExpirationHandler post-lock status: batchAge(ms)=" + (System.currentTimeMillis() - batchIntervalStartTime) + ", batchSize=" + pendingBatchSize);
					if (System.currentTimeMillis() - batchIntervalStartTime >= batchTimeout) {
						if (pendingBatchSize > 0) {
							log.debug("ExpirationHandler is sending a batch, size=" + pendingBatchSize);
							resultsBatch = pendingBatchMap;
							pendingBatchMap = new Hashtable<String,List>();
							pendingBatchSize = 0;
							batchIntervalStartTime = System.currentTimeMillis();
						}
						else {
							// With nothing pending, the clock restarts so the next send waits
							// another full timeout.
							batchIntervalStartTime = System.currentTimeMillis();
						}
					}
				}
				if (resultsBatch != null) {
					sendBatch(resultsBatch);
				}
			}
		}
	}

	/**
	 * Submits a list of results to the application server, retrying each attempt until the transport is stopped.
	 */
	private class BatchSender implements Runnable {
	    private List resultsToSend;

	    public BatchSender(List resultsToSend) {
	    	this.resultsToSend = resultsToSend;
	    }

	    public void run() {
			OWRuleEngineClient engine = null;
			try {
	        	// pass forward to the result commit rule
	    	    IOWEvent params = new MonitorPollingResultCommitParams();
	    	    params.set_OW_RuleName(PROCESSING_RULE_NAME);
	            params.set_OW_Subject(systemSubject);
	        	String _appserverPartition = OWAppServerUtility.getExternalPartitionName();
		        // Retries until stop clears started; results still unsent then are dropped.
		        while (started) {
		        	if (!connected)
		        	{
		        		log.debug("Retrying rule engine connection...");
		        	}
		        	boolean _lookupSucceeded = false;
		        	try {
		        		// The initial context lookup serves as a connectivity check before a rule
		        		// engine client is created.
		        		OWAppServerUtility.getInitialContext(_appserverPartition, true);
		        		_lookupSucceeded = true;
		        	} catch (Throwable _e) {
		        		log.debug("Failed to get initial context", _e);
		        		if (connected) {
		        			log.warn("Connection failure calling " + _appserverPartition);
		        		}
		        	}
		        	if (_lookupSucceeded) {
		        		try {
		    	            int count = resultsToSend.size();
		    	            engine = new OWRuleEngineClient(_appserverPartition);
		    	            params.set_OW_RuleName(UPDATE_MONITOR_STATE_RULE);
		    	            params.storeProperty(PROCESSING_PARAMS_BATCH_PROP_NAME, resultsToSend);
		    	            engine.callRule(params);
		    	            params.storeProperty(PROCESSING_PARAMS_BATCH_PROP_NAME, resultsToSend);
		    	            params.set_OW_RuleName(PROCESSING_RULE_NAME);
		    	            engine.callRule(params);
		    	            incrementCountOut(count);
		    	            if (!connected) {
		    	            	// first time after reconnect
		    	            	connected = true;
				        		log.warn("Reconnected to " + _appserverPartition);
		    	            }
		                    // Returns only after both rules succeed. A failure in the commit call
		                    // retries both, so the state-update rule can see the same results
		                    // again.
		                    return;
		        		} catch (OWREConnectException _e) {
		        			// connection lost?
	    	            	log.debug("Failed to complete remote call", _e);
			        		if (connected) {
			        			log.warn("Connection failure calling " + _appserverPartition);
			        		}
		        		} catch (Exception _e) {
		        			// unknown reason
	    	            	log.error("Failed to create a ruleEngineClient or call rule", _e);
		        		}
		        	}
		        	// connected is shared by all senders, so one sender's failure makes the others
		        	// wait too. For example, an outage gives attempts at 0, about 0, 5 s, 10 s.
		        	if (connected) {
		        		connected = false; // first failure retries at once, later ones wait before retrying
		        	}
		        	else {
			        	// avoid tight loop retry behaviour
				        synchronized (this) {
				        	try {
				        		// Waits on this sender's own monitor. An interrupt only ends the
				        		// wait early, and the loop then re-checks started.
				        		wait(5000);
				        	}
				        	catch (InterruptedException _e) {
				        		
				        	}
				        }
		        	}
		        }
			}
	        finally {
				if (engine != null) {
					try {
					    engine.endSessions();
					}
					catch (Exception _f) {
						// too late
					}
				}
	        }
	    }
	}

	/**
	 * Synchronized because pool threads and the caller of callServer both update these two fields
	 * together.
	 */
	synchronized void incrementCountOut(int count) {
	    countOut += count;
	    mostRecentPostTime = new Date(System.currentTimeMillis());
	}

}
