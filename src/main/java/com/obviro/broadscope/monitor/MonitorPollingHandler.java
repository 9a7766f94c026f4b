package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.monitor.IMonitorNotifications;
import com.obviro.broadscope.pmi.monitor.IMonitorPollingHandlerMBean;
import com.obviro.common.binder.Factory;
import com.obviro.polling.IPollingHandler;
import com.obviro.polling.IPollingResult;
import com.obviro.polling.IPollingSession;
import com.obviro.runtime.OWBaseBean;

import org.apache.log4j.Logger;

/**
 * A polling handler implementation that processes results from the polling
 * subsystem.
 * 
 * This polling hander forwards polling results to the
 * IMonitorPollingHandlerMBean.  The polling attributes are mapped using the
 * attribute ID map of the handler configuration.
 */
public class MonitorPollingHandler implements IPollingHandler, IMonitorNotifications
{
    private static Logger log = Logger.getLogger(MonitorPollingHandler.class);
    
    /**
     * This stays null until configure is called, so configure must come before processResult.
     */
    MonitorHandlerConfigNP config;

    public MonitorPollingHandler()
    {
        super();
    }
    

    /* (non-Javadoc)
     * @see com.obviro.polling.IPollingHandler#configure(com.obviro.runtime.OWBaseBean)
     */
    public void configure(OWBaseBean pConfig) throws IllegalArgumentException
    {
        // Any other config type fails here with ClassCastException, not IllegalArgumentException.
        this.config = (MonitorHandlerConfigNP)pConfig;
    }

    /* (non-Javadoc)
     * @see com.obviro.polling.IPollingHandler#processResult(com.obviro.polling.IPollingSession, com.obviro.polling.IPollingResult)
     */
    public void processResult(IPollingSession pSession,
            IPollingResult pResult)
    {
        // The MBean is looked up for every result. While the factory returns null, results are
        // dropped and only logged at debug level.
        IMonitorPollingHandlerMBean _mbean = 
            (IMonitorPollingHandlerMBean)Factory.getInstance(
                    IMonitorPollingHandlerMBean.class);
        if (_mbean != null)
        {
            // Polling attribute IDs are translated with the map from the handler config before the
            // result is queued.
            _mbean.enqueue(MonitorPollingResult.createResult(
                    pSession, 
                    pResult,
                    config.getAttributeIDMap()));
        }
        else
        {
            log.debug("Ignoring result - mbean not created");
        }
    }
}
