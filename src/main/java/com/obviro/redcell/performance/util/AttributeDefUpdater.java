/*
 * Refreshes the polling attribute definitions of every stored polling subscription as a migration
 * task. execute collects the OIDs of all PollingSubscriptionDO objects from the migration BOM. For
 * each OID it loads the full subscription through PollingSubscriptionDAO and passes it to
 * PollingAttributeDAO.updateAttributeDefs. When no subscriptions exist it only prints a message.
 */
package com.obviro.redcell.performance.util;

import com.obviro.broadscope.polling.IPollingAttributeDAO;
import com.obviro.broadscope.polling.PollingAttributeDAO;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.migration.IOWUpdateTask;
import com.obviro.migration.OWMigrationUtil;
import com.obviro.polling.IPollingSubscriptionDAO;
import com.obviro.polling.PollingSubscriptionDAO;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oware.polling.PollingSubscription;
import oware.polling.PollingSubscriptionDO;

/**
 * This class updates the polling attribute defs of every polling subscription.
 */
public class AttributeDefUpdater implements IOWUpdateTask {

    @Override
    public void execute(Map<String, String> pParams) throws Exception {
        IOWBOMClient _bom = OWMigrationUtil.getBOM();
        // Both null and empty mean there is nothing to update: getSubscriptionOIDs returns null
        // when the query finds no objects and also when it throws OWBOMNotFoundException.
        Set<String> _subscriptionOIDs = getSubscriptionOIDs(_bom);
        if (_subscriptionOIDs == null || _subscriptionOIDs.isEmpty()) {
            System.out.println("No polling subscriptions found to update");
        } else {
            IPollingSubscriptionDAO _subscriptionDAO = new PollingSubscriptionDAO(_bom);
            IPollingAttributeDAO _attrDAO = new PollingAttributeDAO(_bom);
            for (String _oid : _subscriptionOIDs) {
                System.out.println("Updating polling attribute defs for subscription: " + _oid);
                PollingSubscription _subscription= _subscriptionDAO.getSubscription(_oid);
                _attrDAO.updateAttributeDefs(_subscription);
            }
        }
    }

    /**
     * A HashSet drops duplicate OIDs, so each subscription is updated once. The set is created
     * only when at least one object comes back, and null is returned otherwise.
     */
    private Set<String> getSubscriptionOIDs(IOWBOMClient pBOM) throws OWBOMAPIException {
        Set<String> _oids = null;
        try {
            OWBOMQueryByAttribs _query = new OWBOMQueryByAttribs(PollingSubscriptionDO.class.getName(), true);
            Collection<PollingSubscriptionDO> _subscriptionDOs = pBOM.getObjects(_query).getReturnObjects();
            if (_subscriptionDOs != null && !_subscriptionDOs.isEmpty()) {
                _oids = new HashSet<String>();
                for (PollingSubscriptionDO _do : _subscriptionDOs) {
                    _oids.add(_do.getHandle().getOID());
                }
            }
        } catch (OWBOMNotFoundException e) {
            //ignore
        }
        return _oids;
    }
}
