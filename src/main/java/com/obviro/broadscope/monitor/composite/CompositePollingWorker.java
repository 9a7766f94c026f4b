/*
 * Polling worker named by the composite monitor type; configure, executeWork and
 * registerExecutionSkip have empty bodies, so a polling pass with this worker reads and records
 * nothing.
 */
package com.obviro.broadscope.monitor.composite;

import com.obviro.polling.IPollingAttributeDef;
import com.obviro.polling.IPollingEngine;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;
import com.obviro.polling.IPollingWorker;
import com.obviro.runtime.OWBaseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompositePollingWorker implements IPollingWorker {

  @Override
  public void configure(OWBaseBean pConfig) throws IllegalArgumentException {

  }

  @Override
  public void executeWork(IPollingSession pSession, List<IPollingTarget> targets) throws Exception {

  }

  @Override
  public void registerExecutionSkip(IPollingEngine pEngine, String pSubscriptionOID, List<IPollingTarget> pTargets) {

  }

  @Override
  public Map<String, IPollingAttributeDef> createAttributeDefs() {
    // A new empty map is built on every call, so the worker defines no polling attributes, and a
    // caller that fills the returned map does not affect later calls.
    Map<String, IPollingAttributeDef> _attribs = new HashMap<String, IPollingAttributeDef> ();

    return _attribs;
  }

}
