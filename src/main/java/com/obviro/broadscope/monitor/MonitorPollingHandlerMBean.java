package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.monitor.IMonitorPollingHandlerMBean;
import com.obviro.broadscope.pmi.polling.IPollingSessionResult;
import com.obviro.common.utility.OWAppServerUtility;
import com.obviro.common.utility.OWBlockingFileQueue;
import com.obviro.common.utility.OWIPUtility;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.enterprise.base.Deployment;
import com.obviro.enterprise.mbean.IMBeanStateListener;
import com.obviro.enterprise.mbean.annotations.MBean;
import com.obviro.enterprise.mbean.annotations.MBeanAttribute;
import com.obviro.enterprise.mbean.annotations.MBeanBinding;
import com.obviro.enterprise.mbean.annotations.MBeanOperation;
import com.obviro.redcell.rci.notifications.INotification;
import com.obviro.redcell.rci.notifications.NotificationBuilder;
import com.obviro.redcell.rci.notifications.NotificationFactory;

import java.util.Date;
import java.util.Timer;

import org.apache.log4j.Logger;

/**
 * Represents the entry point into the Resource Performance subsystem for polling data.
 */
@MBean(name = MonitorPollingHandlerMBean.SERVICE_LOOKUP_NAME, target = {Deployment.AppServer, Deployment.MedServer}, desc = 
       "This service provides spooling and transport of polling results to support peformance monitoring", 
       dependencies = {"oware:service=HAServiceController", 
                       "oware:service=JMSMBean",
                       "oware:service=AuthenticationMBean",
                       "jboss.j2ee:jndiName=RuleEngine,service=EJB"})
@MBeanBinding(IMonitorPollingHandlerMBean.class)
public class MonitorPollingHandlerMBean implements IMonitorPollingHandlerMBean, IMBeanStateListener {
    public static final String SERVICE_NAME = "MonitorPollingHandlerMBean";
    public static final String SERVICE_LOOKUP_NAME = "oware:service=" + SERVICE_NAME;
    private static Logger log = OWLog4JUtil.getLogger(MonitorPollingHandlerMBean.class);


    // Both the first delay and the period of the server-status timer.
    private static final long SERVER_STATUS_INTERVAL_MILLIS = 60000; //1 minute
    public static final int DEFAULT_SPOOL_NOTIFICATION_THRESHOLD = 2;
    private OWBlockingFileQueue<IPollingSessionResult> fileQueue; 
    private SpoolPump   pump = null;

    private MonitorPollingTransport transport = null;

    // Counts results that were thrown away: the service was not started, queuing threw, or the
    // spool pump could not hand a result to the transport. Only resetCounters clears it.
    private long dropCount = 0;

    private boolean started = false;
    // Edge flag for checkSpoolFileSize. It makes the notification go out once each time the spool
    // goes from empty to non-empty, not on every enqueue.
    private boolean spoolFilePreviouslyEmpty = true;

    /**
     * The number of results to collect in a single batch.
     */
    @MBeanAttribute(readable=true, writable=false, desc="The transport batch size")
    private int transportBatchSize = 1000;

    /**
     * The max amount of time to wait in milliseconds from the first data element submitted
     * to the batching service to when the transport is flushed (focefully submitted). 
     * Note this flush will occur even if 
     * the max batch size is not met.
     */
    @MBeanAttribute(readable=true, writable=false, desc="The transport batch timeout")
    private long transportBatchTimeout = 10000;

    /**
     * The minimum number of threads for sending polling session results. This tuning parameter 
     * should be adjusted according to how many polling targets (devices) are polled per 
     * minute.
     */
    @MBeanAttribute(readable=true, writable=false, desc="The core (minimum) thread pool size for posting results, applicable to mediation server only")
    public int corePostingPoolSize = 5;

    /**
     * The file name used to persist polling session results to disk. Only used on the med server.
     */
    @MBeanAttribute(readable=true, writable=false, desc="The spool filename")
    private String queueFileName = System.getProperty("oware.user.root") +
        "/owareapps/performance/temp/data_spool.dat";

    /**
     * The maximum queue size used to persist polling session
     * results to disk. Only used on the med server.
     */
    @MBeanAttribute(readable=true, writable=false, desc="The maximum queue size")
    private int queueMaxSize;

    private Timer medStatusTimer = null;
    

    /**
     * Creates a MonitorPollingHandlerMBean.
     */
    public MonitorPollingHandlerMBean() {
        // Field initializers run before this body, so the transport starts with 1000, 10000 ms and
        // 5. The transport is built only here, so the setters below must push later changes into
        // it.
        transport = new MonitorPollingTransport(transportBatchSize, transportBatchTimeout, corePostingPoolSize);
    }

    /**
     * Will attempt to send or spool the received polling results.
     * 
     * @param pResult   The session results.
     */
    @Override
    public void enqueue(IPollingSessionResult pResult) {
        // Results that arrive before startService finishes, or after stopService begins, are
        // counted as dropped and discarded.
        if (started) {
            try {
                if (OWAppServerUtility.isApplicationServer()) {
                    // Passes the result on to the transport
                    transport.submit(pResult);
                } else {
                    // Spools the result to the temp file
                    if (fileQueue.isFileQueueEmpty()) {
                        spoolFilePreviouslyEmpty = true;
                    }
                    fileQueue.enqueue(pResult);
                    // Must come after the enqueue so that the first spooled result already counts
                    // as making the spool non-empty.
                    checkSpoolFileSize();
                }
            } catch (Exception _e) {
                // A failure on either path loses this result; it is counted, not retried.
                dropCount++;
                log.error("Failed to queue a result.",  _e);
            }
        } else {
            dropCount++;
        }
    }
    
    /*
     * (non-Javadoc)
     * @see com.obviro.enterprise.mbean.IMBeanStateListener#startService()
     */
    public void startService() throws Exception {
        log.debug("startService called.");

        // Started on both meds and app servers
        transport.start();

        // The app server submits straight to the transport in enqueue, so only mediation servers
        // need the spool file and pump. The initial file size is a quarter of the maximum by
        // integer division, e.g. 1000 gives 250. A new max size or file name only takes effect
        // here, at the next start.
        if (!OWAppServerUtility.isApplicationServer()) {
            // Only meds use the queue and pump to persist unposted results to disk
            fileQueue = 
                new OWBlockingFileQueue(
                    queueMaxSize, // maximum size
                    (queueMaxSize / 4), // initial file size
                    queueFileName);
            
            //start SpoolPump thread -- reads polling results from the temp file
            pump = new SpoolPump();
            Thread _pumpThread = new Thread(pump, "DataCollectionTransport");
            // Daemon, so a pump waiting on the queue does not keep the JVM alive.
            _pumpThread.setDaemon(true);
            _pumpThread.start();
        }
        
        //start mediation status scheduler
        medStatusTimer = new Timer("Mediation Status Scheduler", true);
        // This timer thread is also a daemon, and it is scheduled on every server type, not only
        // on mediation servers.
        medStatusTimer.scheduleAtFixedRate(new ServerStatusTimer(), SERVER_STATUS_INTERVAL_MILLIS, SERVER_STATUS_INTERVAL_MILLIS);
               
        // Set last, after fileQueue exists, so enqueue on a mediation server never reaches a null
        // queue.
        started = true;
    }

    /*
     * (non-Javadoc)
     * @see com.obviro.enterprise.mbean.IMBeanStateListener#stopService()
     */
    public void stopService() throws Exception {
        log.debug("stopService called.");
        // Cleared first so that concurrent enqueue calls count drops instead of using the queue
        // while it is torn down.
        started = false;

        if (pump != null) {
            // The pump is flagged before the queue stops. When its dequeue then throws
            // IllegalStateException, the loop ends without the debug message.
            pump.stop();
            pump = null;
        }
        if (fileQueue != null) {
            fileQueue.stop();
            fileQueue = null;
        }

        //stop mediation status scheduler
        if(medStatusTimer != null){
            medStatusTimer.cancel();
            medStatusTimer = null;
        }
        
        // Stopped last, after the pump, so no more submissions come from the spool.
        transport.stop();
    }

    /**
     * Called by the app server.
     *
     * @see com.obviro.enterprise.mbean.IMBeanStateListener#createService()
     */
    public void createService() throws Exception {
        // Nothing to do.
    }

    /**
     * Called by the app server.
     *
     * @see com.obviro.enterprise.mbean.IMBeanStateListener#destroyService()
     */
    public void destroyService() throws Exception {
        // Nothing to do.
    }

    /**
     * Logs the counters.
     */
    @MBeanOperation(desc="Logs the counters")
    public void logCounters() {
        log.info("Polling session result processing counts:");
        // Zero on the app server, where no file queue exists.
        log.info("\tqueued results  = " + ((fileQueue != null) ? fileQueue.getRelativeElementCount() : 0));
        log.info("\tdropped results = " + getDropCount());
        log.info("\ttransport in    = " + getTransportInput());
        log.info("\ttransport out   = " + getTransportOutput());
    }

    /**
     * Set the minimum number of threads.
     *
     * @param pValue The pool size.
     */
    public void setCorePostingPoolSize(int pValue) {
        corePostingPoolSize = pValue;
        if (transport != null) {
            transport.setCorePostingPoolSize(corePostingPoolSize);
        }
    }

    /**
     * Get the minimum number of threads.
     *
     * @return The pool size.
     */
    public int getCorePostingPoolSize() {
        return corePostingPoolSize;
    }

    /**
     * Set the size of batches.
     *
     * @param pValue The batch size.
     */
    public void setTransportBatchSize(int pValue) {
        transportBatchSize = pValue;
        if (transport != null) {
            transport.setMaxBatchSize(transportBatchSize);
        }
    }

    /**
     * Get the size of batches
     *
     * @return The batch size.
     */
    public int getTransportBatchSize() {
        return transportBatchSize;
    }

    /**
     * Sets how long the service should wait before ending a batch.
     *
     * @param pValue The timeout.
     */
    public void setTransportBatchTimeout(long pValue) {
        transportBatchTimeout = pValue;
        if (transport != null) {
            transport.setBatchTimeout(transportBatchTimeout);
        }
    }

    /**
     * Gets how long the service should wait before ending a batch.
     *
     * @return The timeout.
     */
    public long getTransportBatchTimeout() {
        return transportBatchTimeout;
    }

    /**
     * Sets the queue file name.
     *
     * @param pName  The file name.
     */
    public void setQueueFileName(String pName) {
        // Read only when startService builds the queue, so a change applies after the next
        // restart.
        queueFileName = pName;
    }

    /**
     * Gets the queue file name.
     *
     * @return The queue file name.
     */
    public String getQueueFileName() {
        return queueFileName;
    }

    /**
     * Sets the queue size.
     *
     * @param pSize The queue size.
     */
    public void setQueueMaxSize(int pSize) {
        queueMaxSize = pSize;
    }

    /**
     * Gets the queue size.
     *
     * @return The queue size.
     */
    public int getQueueMaxSize() {
        return queueMaxSize;
    }

    /**
     * Gets the number of items in the queue.
     *
     * @return The number of items in the queue.
     */
    @MBeanAttribute(desc="The queue count, applicable to mediation server only", writable=false)
    public long getQueueCount() {
        if (fileQueue != null) {
            return fileQueue.getRelativeElementCount();
        } else {
            return 0;
        }
    }

    /**
     * Resets the counters.
     */
    @MBeanOperation(desc="Resets the counters")
    public void resetCounters()  {
        if (transport != null) {
            transport.resetCounters();
        }
        // Does not touch the queued count, which comes from the queue itself.
        dropCount = 0;
    }

    /**
     * @return the number of polling session results which were dropped
     */
    @MBeanAttribute(desc="The drop count")
    public long getDropCount()   {
        return dropCount;
    }

    /**
     * @return the number of polling session results submitted to the transport
     */
    @MBeanAttribute(desc="The transport input")
    public long getTransportInput() {
        if (transport != null) {
            return transport.getResultInputCount();
        } else {
            return 0;
        }
    }

    /**
     * @return the number of polling session results committed via the transport
     */
    @MBeanAttribute(desc="The transport output")
    public long getTransportOutput() {
        if (transport != null) {
            return transport.getResultOutputCount();
        } else {
            return 0;
        }
    }

    /**
     * 
     *  @return the most recent time polling data was posted to the app server.
     */
    @MBeanAttribute(desc="The most recent time polling data was posted to the app server.")
    public Date getMostRecentPostTime()   {
        if(transport != null){
            return transport.getMostRecentPostTime();
        }
        return null;
    }
    
    @MBeanAttribute(desc="Indicates whether or not polling data is being written to the spool file.")
    public boolean isDataBeingWrittenToSpoolFile(){
        // Always false on the app server, where no spool exists.
        return (fileQueue != null) ? !fileQueue.isFileQueueEmpty() : false;
    }

    /**
     * Publishes a notification when the spool file stops being empty and
     * tracks when it becomes empty again.
     */
    private void checkSpoolFileSize(){
        // Only called from enqueue, so a return to empty is noticed at the next spooled result,
        // not when the pump drains the file.
        if(!fileQueue.isFileQueueEmpty() && spoolFilePreviouslyEmpty){
            // The flag is cleared before publishing. A failed publish is logged and not repeated
            // until the spool empties and fills again.
            spoolFilePreviouslyEmpty = false;
            try {
                String medServerIPAddress = OWIPUtility.getLocalHostIP();
                INotification notification;
               
	            String serverOID = "";
	    		String serverEntityType = "";
	    		NotificationBuilder builder = new NotificationBuilder(
	    				"1.3.6.1.4.1.3477.1.7.3.11.10",
	    				null,
	    				serverOID,
	    				serverEntityType);
	            
	    		// The local host address goes into the binding, into buildNotification and into
	    		// the source IP.
	    		builder.addStringBinding("1.3.6.1.4.1.3477.1.2.1.1", medServerIPAddress);
	    		notification = builder.buildNotification(medServerIPAddress, true);
	    		notification.setSourceIP(medServerIPAddress);
	    		
	    		NotificationFactory.getPublisher().publish(notification);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }else if(fileQueue.isFileQueueEmpty() && !spoolFilePreviouslyEmpty){
            spoolFilePreviouslyEmpty = true;
        }
    }

    // Runs on its own daemon thread and moves results from the spool file to the transport until
    // it is stopped or the queue fails.
    protected class SpoolPump implements Runnable {
        private boolean stopped = false;

        public void stop() {
            stopped = true;
        }

        @Override
        public void run() {
            IPollingSessionResult result = null;
            while (!stopped) {
                try {                    
                    result = (IPollingSessionResult)fileQueue.dequeue();                    
                    try {
                        transport.submit(result);
                    } catch (Throwable _e) {
                        log.warn("Error submitting result to transport", _e);
                        // A failed submit loses only this result; the loop keeps draining.
                        dropCount++;
                    }
                } catch (IllegalStateException _e) {
                    // the queue has been stopped
                    if (!stopped) {
                        // The queue was stopped by something other than stopService; the pump
                        // exits anyway.
                        stopped = true;
                        log.debug("Read spool exited in illegal state but we weren't shutting down.", _e);
                    }
                } catch (Exception _e) {
                    // An error occurred that requires the service to be stopped.
                    stopped = true;
                    // Nothing in this class restarts the pump. enqueue keeps spooling, but nothing
                    // drains the spool until the next startService.
                    log.error("Fatal exception in SpoolPump - shutting down!", _e);
                }
                
            }
            log.debug("Exiting the SpoolPump thread.");
        }
    }

    
}
