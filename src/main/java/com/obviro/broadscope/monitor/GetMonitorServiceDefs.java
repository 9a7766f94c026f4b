/*
 * Builds an APMServiceDefinition for one piece of equipment out of stored MonitorEquipState
 * records. runRule first maps each monitor OID linked to the equipment's external ID to that
 * monitor's subject OIDs, running one query per monitor. It then looks up each monitor's
 * subscription and the polling attribute definitions behind it. The monitor list, the attributes
 * and the targets all go into the definition, which is written back to the param set. Every lookup
 * helper treats a not-found result as empty or null, and runRule logs and swallows any other
 * exception. A main method runs the rule through a rule engine client and prints what comes back.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.performance.APMServiceDefinition;
import com.obviro.broadscope.polling.IPollingAttributeDAO;
import com.obviro.broadscope.polling.PollingAttributeDAO;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.bom.OWBOMQueryByOWOID;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.runtime.AbstractRule;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWRuleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

public class GetMonitorServiceDefs extends AbstractRule<GetMonitorServiceDefinitionParamSet> {


    static final Logger log4j = OWLog4JUtil.getLogger(GetMonitorServiceDefs.class);


    /**
     * Get the subject OIDs of the given monitor for the external id
     * @param monitorOID
     * @param externalID
     * @return List
     * @throws Exception
     */
    private List getMonitorTargets(final String monitorOID, final String externalID) throws Exception {
        // The query matches on both ExternalID and MonitorOID and fetches only SubjectOID. The
        // first returned entry is a map from attribute name to a list of values, so that list
        // holds every matching subject. If no rows are found, the list stays empty.
        final List<String> targets = new ArrayList<String>();
        try {
            final OWBOMQueryByAttribs _qba =
                new OWBOMQueryByAttribs(MonitorEquipState.class.getName(), true);
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator("ExternalID", "=", externalID));
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator("MonitorOID", "=", monitorOID));
            final Vector _attribs = new Vector(3);
            _attribs.add("SubjectOID");
            final List results = getBOM().getObjectsAttributes(_qba, _attribs).getReturnObjects();

            if ((results != null)) {
                final Map data = (HashMap) results.get(0);
                targets.addAll((List) data.get("SubjectOID"));
            }
        } catch (final OWBOMNotFoundException e) {}
        return targets;
    }


    /**
     * Get the monitor OIDs associated with the external id, each mapped to its subject OIDs
     * @param externalID
     * @return Map
     * @throws Exception
     */
    private Map<String, List> getMonitorOIDs(final String externalID) throws Exception {
        // Collects the MonitorOID values for the external ID and then calls getMonitorTargets once
        // for each monitor. The map is keyed by monitor OID, so a monitor that appears twice, as
        // in [M1, M1, M2], produces only two entries. Because the map is a HashMap, its key order
        // does not follow the order of the query results.
        List<String> monitorOIDs = new ArrayList<String>();
        Map<String, List> monitorOIDSubjectOIDs = new HashMap<String, List>();
        try {
            final OWBOMQueryByAttribs _qba =
                new OWBOMQueryByAttribs(MonitorEquipState.class.getName(), true);
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator("ExternalID", "=", externalID));
            final Vector _attribs = new Vector(3);
            _attribs.add("MonitorOID");
            _attribs.add("SubjectOID");
            final List results = getBOM().getObjectsAttributes(_qba, _attribs).getReturnObjects();

            if ((results != null)) {
                final Map data = (HashMap) results.get(0);
                monitorOIDs = (List) data.get("MonitorOID");
                for (String monitorOID: monitorOIDs) {
                    final List targets = getMonitorTargets(monitorOID, externalID);
                    monitorOIDSubjectOIDs.put(monitorOID, targets);
                }
            }
        } catch (final OWBOMNotFoundException e) {}
        return monitorOIDSubjectOIDs;
    }


    /**
     * Loads the monitor object by its OID and returns the first SubscriptionOID value. Returns
     * null when the object is not found, and runRule then gives that monitor an empty attribute
     * list.
     */
    private String getSubscriptionOID(final String pMonitorOID) throws Exception {
        try {
            OWBOMQueryByOWOID _qry = new OWBOMQueryByOWOID(new OWOID(pMonitorOID));
            final Vector _qryAttrs = new Vector(2);
            _qryAttrs.add("SubscriptionOID");
            final ArrayList _retObjs = getBOM().getObjectsAttributes(_qry, _qryAttrs).getReturnObjects();
            final HashMap _data = (HashMap) _retObjs.get(0);
            return (String) ((List) _data.get("SubscriptionOID")).get(0);
        } catch (final OWBOMNotFoundException e) {}
        return null;
    }


    /**
     * Asks the polling attribute DAO bound to this rule's BOM for the subscription's definitions
     * and keeps only the map values, dropping the keys. Returns an empty list when the DAO or the
     * map is null.
     */
    private List getAttributeDefs(final String subscriptionOID) throws Exception, OWRuleEngineException {
        final List attrDefs = new ArrayList();
        IPollingAttributeDAO _dao = PollingAttributeDAO.getInstance(getBOM());
        if (_dao != null) {
            Map<String, IPollingAttributeDef> _defs = _dao.getAttributeDefs(subscriptionOID);
            if (_defs != null) {
                attrDefs.addAll(_defs.values());
            }
        }
        return attrDefs;
    }


    /**
     * Only the inherited lockingType is set here. The class has no instance fields, and its
     * helpers work only from their arguments and getBOM().
     */
    public GetMonitorServiceDefs() {
        lockingType = 8;
    }


    /**
     * Any exception thrown in the body is logged and then dropped. Callers therefore see a missing
     * definition, not an error, when a lookup fails.
     */
    @Override
    public void runRule(GetMonitorServiceDefinitionParamSet pParamSet) throws Exception {
        try {
            final String serviceName = pParamSet.getServiceOID(); //equipOID
            if (serviceName != null) {
                APMServiceDefinition serviceDef = new APMServiceDefinition();
                // 1. get all the monitor OIDs related to this equipment
                final Map<String, List> monitorToSubjectOID = getMonitorOIDs(serviceName);
                // When no monitors are found, the param set is left untouched, so its definition
                // stays at whatever it was before, null by default.
                if (monitorToSubjectOID != null && monitorToSubjectOID.size() > 0) {
                    // 2. pass the List of monitor OIDs to the serviceDefintion
                    serviceDef.addMonitorOIDs(new ArrayList<String>(monitorToSubjectOID.keySet()));
                    // 3. loop through the monitor OIDs generating the attributes
                    for (String monitorOID: monitorToSubjectOID.keySet()) {
                        // A fresh list is built for each monitor, so a monitor without a
                        // subscription still gets an empty attribute list rather than none.
                        final List attrDefs = new ArrayList();
                        final String subscriptionOID = getSubscriptionOID(monitorOID); 
                        if(subscriptionOID != null){
                            final List defs = getAttributeDefs(subscriptionOID);
                            if (defs != null) {
                                attrDefs.addAll(defs);
                            }
                        }
                        // add the attributes and the List of subjects
                        serviceDef.addMonitorAttributes(monitorOID, attrDefs);
                        // The targets are the subject OIDs that getMonitorOIDs gathered for this
                        // monitor key.
                        serviceDef.addMonitorTargets(monitorOID, monitorToSubjectOID.get(monitorOID));
                    }
                    pParamSet.setAPMServiceDefinition(serviceDef);
                }
            }
        } catch (final Exception _e) {
            log4j.error("Exception", _e);
        }
    }


    public static String getParamSetNameStatic() {
        // This string must match the fully qualified name of GetMonitorServiceDefinitionParamSet,
        // the class this rule takes as its parameter.
        return "com.obviro.broadscope.monitor.GetMonitorServiceDefinitionParamSet";
    }


    public boolean isSecure() {
        return false;
    }


    public boolean isWebServiceDeployable() {
        return false;
    }

    /**
     * A standalone check. It names this rule on a param set with a sample service OID and calls
     * the rule through OWRuleEngineClient. It then reads the definition from the same params
     * object and prints each monitor's targets and attribute display names.
     */
    public static void main(String[] args) {
        try {

            GetMonitorServiceDefinitionParamSet params = new GetMonitorServiceDefinitionParamSet();
            params.setServiceOID("ExampleService");
            params.set_OW_RuleName(GetMonitorServiceDefs.class.getName());
            // Call rule
            IOWRuleEngineClient _engine;
            _engine = new OWRuleEngineClient();
            _engine.callRule(params);

            APMServiceDefinition defs =params.getAPMServiceDefinition();
            // The definition is null when the rule found no monitors or hit an exception, so
            // nothing is printed in that case.
            if(defs!= null){
                List<String> monitorOIDs = defs.getMonitorOIDs();
                for(String monitorOID: monitorOIDs){
                    List<String> targets = defs.getMonitorTargets(monitorOID);
                    List<IPollingAttributeDef> attrs = defs.getMonitorAttributeDefs(monitorOID);
                    for(String target: targets){
                        System.out.println("target "+ target);
                    }
                    for(IPollingAttributeDef attr: attrs){
                        System.out.println("attr "+attr.getDisplayName());
                    }
                }
            }

        } catch (OWRuleEngineException e) {
            System.out.println(e.getMessage());
        } catch (OWMutatorException e) {
            System.out.println(e.getMessage());
        } catch (OWUserException e) {
            System.out.println(e.getMessage());
        } catch (OWRuleException e) {
            System.out.println(e.getMessage());
        }
    }
}
