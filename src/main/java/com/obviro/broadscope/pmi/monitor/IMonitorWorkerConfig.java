package com.obviro.broadscope.pmi.monitor;

import com.obviro.ddi.view.form.AbstractPresentation;
import com.obviro.runtime.IOWBaseBean;

import java.util.List;

/**
 * Polling worker configuration of a monitor type, bound by name as "PM:&lt;MonitorType&gt;": it
 * creates the worker's configuration bean, presents it in the monitor editor and names the entity
 * types the monitor type polls.
 */
public interface IMonitorWorkerConfig
{
	/**
	 * @return a new configuration bean of the polling worker, with its defaults
	 */
	public IOWBaseBean createWorkerConfig();

	/**
	 * @param config the worker configuration to present
	 * @return the form presentation of the configuration
	 */
	public AbstractPresentation getWorkerConfigFormPresentation(IOWBaseBean config);

	/**
	 * Copies the values of the presentation into the worker configuration.
	 */
	public void updateWorker(IOWBaseBean config, AbstractPresentation presentation);

	/**
	 * @return the entity types the monitor type can poll
	 */
	public List<String> getSupportedEntityTypes();
}
