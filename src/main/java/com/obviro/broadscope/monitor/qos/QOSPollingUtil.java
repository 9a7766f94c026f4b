/*
 * Discovers the QoS service policies configured on a device over SNMP and turns the matching
 * policy objects into implicit monitor targets. getQOSConfiguration walks the service-policy and
 * object tables into maps keyed by policy index and by "policyIndex.objectIndex", names each
 * object through updateObjectName and getSNMPValue, and returns the policies as a QOSConfig. The
 * target builders resolve inventory interfaces or ports by ifIndex through getImplicitsByFilter
 * and getChildOIDsByFilter, keep policies and objects that pass filterPolicy and filterObject, and
 * create MonitorEquipState entries with QOS subject keys. getNewTargets and getObsoletedTargets
 * diff discovered targets against existing ones by subject OID and key value, and
 * addImplicitTargets commits new ones with their associations. The static snmpSession is replaced
 * by each getQOSConfiguration call and reused by every SNMP helper here, so those helpers only
 * work after it has been set.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.monitor.Monitor;
import com.obviro.broadscope.monitor.MonitorEquipState;
import com.obviro.broadscope.monitor.MonitorFilter;
import com.obviro.broadscope.monitor.MonitorGroup;
import com.obviro.broadscope.monitor.MonitorObseleteTarget;
import com.obviro.broadscope.monitor.MonitorPollingConfigNP;
import com.obviro.broadscope.monitor.snmp.SNMPHelper;
import com.obviro.broadscope.performance.APMMonitorInfo;
import com.obviro.broadscope.performance.PMUtil;
import com.obviro.broadscope.pmi.monitor.IImplicitTargetHelper;
import com.obviro.broadscope.pmi.monitor.qos.QOSConfig;
import com.obviro.broadscope.pmi.monitor.qos.QOSObject;
import com.obviro.broadscope.pmi.monitor.qos.QOSServicePolicy;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.obviro.common.binder.Factory;
import com.obviro.common.collections.ExpiringMap;
import com.obviro.common.collections.ExpiringMap.ExpirationPolicy;
import com.obviro.common.exception.OWException;
import com.obviro.common.exception.OWRemoteException;
import com.obviro.common.utility.BOMUtil;
import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.mediation.snmp.OWVarBind;
import com.obviro.core.mediation.snmp.OWVarBindList;
import com.obviro.core.mediation.snmp.SRSnmpException;
import com.obviro.core.mediation.snmp.SRSnmpSession;
import com.obviro.core.mediation.snmp.SRSnmpTimeOutException;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.inventory.base.InvFilterUtil;
import com.obviro.redcell.performance.util.DeviceMgmtStateCache;
import com.obviro.redcell.rci.assocframework.AssociationUtilFactory;
import com.obviro.redcell.rci.assocframework.ICAssociationUtil42;
import com.obviro.redcell.rci.assocframework.IECreateCAssociation;
import com.obviro.redcell.rci.auth.SNMPEquipmentCredentialsNPC;
import com.obviro.redcell.rci.inventory.base.ComparativeOperator;
import com.obviro.redcell.rci.inventory.base.ConcatOperator;
import com.obviro.redcell.rci.inventory.base.IDSDataMgr57;
import com.obviro.redcell.rci.inventory.base.IDSDefinitionMgr57;
import com.obviro.redcell.rci.inventory.base.IInvData57;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaGroupNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterSetCriteriaNPC;
import com.obviro.runtime.IOWBean;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import oware.polling.PollingSubscription;

/**
 * Holds no instance state; every member is static, and the SNMP session, inventory managers, rule
 * engine client and both caches are shared by all callers.
 */
@SuppressWarnings("unchecked")
public class QOSPollingUtil
{
  public static final Logger LOG = OWLog4JUtil.getLogger(QOSPollingUtil.class);

  /**
   * Column OIDs for bulk walks and single gets; rows of the object table at MIB_QOS_OBJECTS_OID
   * end in policyIndex.objectIndex, which the parsing in getQOSConfiguration depends on.
   */
  private static final String MIB_QOS_SVC_POLICY_DIRECTION_OID = "1.3.6.1.4.1.9.9.166.1.1.1.1.3";
  private static final String MIB_QOS_SVC_POLICY_IFINDEX_OID = "1.3.6.1.4.1.9.9.166.1.1.1.1.4";
  private static final String MIB_QOS_OBJECTS_OID = "1.3.6.1.4.1.9.9.166.1.5.1.1";
  private static final String MIB_QOS_OBJECT_CFGINDEX_OID = "1.3.6.1.4.1.9.9.166.1.5.1.1.2";
  private static final String MIB_QOS_OBJECT_TYPE_OID = "1.3.6.1.4.1.9.9.166.1.5.1.1.3";
  private static final String MIB_QOS_OBJECT_PARENT_OID = "1.3.6.1.4.1.9.9.166.1.5.1.1.4";
  private static final String MIB_QOS_CFG_CM_NAME_OID = "1.3.6.1.4.1.9.9.166.1.7.1.1.1";
  private static final String MIB_QOS_CFG_CM_DESC_OID = "1.3.6.1.4.1.9.9.166.1.7.1.1.2";
  private static final String MIB_QOS_CFG_CM_INFO_OID = "1.3.6.1.4.1.9.9.166.1.7.1.1.3";
  private static final String MIB_QOS_CFG_MS_NAME_OID = "1.3.6.1.4.1.9.9.166.1.8.1.1.1";
  private static final String MIB_QOS_CFG_MS_INFO_OID = "1.3.6.1.4.1.9.9.166.1.8.1.1.2";

  private static final String MIB_QOS_CFG_PM_NAME_OID = "1.3.6.1.4.1.9.9.166.1.6.1.1.1";
  private static final String MIB_QOS_CFG_QU_ENTRY_OID = "1.3.6.1.4.1.9.9.166.1.9.1.1";
  private static final String MIB_QOS_CFG_PL_ENTRY_OID = "1.3.6.1.4.1.9.9.166.1.12.1.1";
  private static final String MIB_QOS_CFG_TS_ENTRY_OID = "1.3.6.1.4.1.9.9.166.1.13.1.1";
  private static final String MIB_QOS_CFG_QU_BW_OID = "1.3.6.1.4.1.9.9.166.1.9.1.1.1";
  private static final String MIB_QOS_CFG_QU_UNITS_OID = "1.3.6.1.4.1.9.9.166.1.9.1.1.2";
  private static final String MIB_QOS_CFG_PL_RATE = "1.3.6.1.4.1.9.9.166.1.12.1.1.1"; // type = 1

  /**
   * Read for POLICE objects in updateObjectName: value 1 selects MIB_QOS_CFG_PL_BPS with
   * MIB_QOS_CFG_PL_RATE as fallback, and value 2 selects MIB_QOS_CFG_PL_PCT.
   */
  private static final String MIB_QOS_CFG_PL_TYPE = "1.3.6.1.4.1.9.9.166.1.12.1.1.12";
  private static final String MIB_QOS_CFG_PL_PCT = "1.3.6.1.4.1.9.9.166.1.12.1.1.13"; // type = 2
  private static final String MIB_QOS_CFG_PL_BPS = "1.3.6.1.4.1.9.9.166.1.12.1.1.11"; // type = 1 (64)

  /**
   * Walked whole for RANDOMDETECT objects; rows are kept only when their OID continues with the
   * object's cfgIndex, and their last arc becomes a sub index.
   */
  private static final String MIB_QOS_RED_THRESHOLD_OID = "1.3.6.1.4.1.9.9.166.1.11.1.1.2";

  /**
   * Prefix for message lookups: updateAttributesFromConfigTable appends a column OID to it to find
   * an attribute name, and the three categories below map numeric values to display labels through
   * OWMSGQuery.
   */
  private static final String QOS_MSG_CAT = "com.obviro.broadscope.monitor.qos.";
  private static final String REDTYPE_MSG_CATEGORY = QOS_MSG_CAT + "REDtype";
  private static final String RED_DSCP_PREC_MSG_CATEGORY = QOS_MSG_CAT + "REDDscpPrec";
  private static final String ACTYPE_MSG_CATEGORY = QOS_MSG_CAT + "ACtype";
  /**
   * Replaced on every getQOSConfiguration call that finds credentials; collectData, getSNMPValue,
   * updateAttributesFromConfigTable and the RED threshold walk all use whichever session was
   * created last.
   */
  private static SRSnmpSession snmpSession;

  /**
   * Bit masks tested against the hex feature string of a SET object; updateObjectName checks them
   * in declaration order and names only the first one that is set.
   */
  private static final long FEATURE_IP_DSCP = 0x80000000;
  private static final long FEATURE_IP_PRECEDENCE = 0x40000000;
  private static final long FEATURE_QOS_GROUP_NUMBER = 0x20000000;
  private static final long FEATURE_FR_DE_BIT = 0x10000000;
  private static final long FEATURE_ATM_CLP_BIT = 0x08000000;
  private static final long FEATURE_l2_COS = 0x04000000;
  private static final long FEATURE_MPLS_EXP = 0x02000000;
  private static final long FEATURE_DISCARD_CLASS = 0x01000000;
  private static final long FEATURE_MPLS_EXP_TOPMOST = 0x00800000;
  private static final long FEATURE_SRP_PRIORITY = 0x00400000;
  private static final long FEATURE_FR_FE_CN_BECN = 0x00200000;
  private static final long FEATURE_IP_DSCP_TUNNEL = 0x00100000;
  private static final long FEATURE_IP_PRECEDENCE_TUNNEL = 0x00080000;
  private static final long FEATURE_L2_COS_INNER = 0x00040000;
  private static final long FEATURE_DEI = 0x00020000;
  private static final long FEATURE_DEI_IMPOSITION = 0x00010000;

  /**
   * Created lazily on the first getChildOIDsByFilter call and then reused.
   */
  private static IDSDefinitionMgr57 defMgr = null;
  private static IDSDataMgr57 dataMgr = null;
  /**
   * Created lazily by getChildOIDs and reused afterwards.
   */
  private static IOWRuleEngineClient engine = null;
  /**
   * Entries expire 900 seconds (15 * 60) after their last access; getQOSConfiguration writes to it
   * only when its local cache flag is true, storing null for a device with no policies.
   */
  private static Map<String, QOSConfig> configMap = ExpiringMap.builder().expiration(15 * 60, TimeUnit.SECONDS)
      .expirationPolicy(ExpirationPolicy.ACCESSED).build();

  /**
   * Entries expire 900 seconds after they are created, whether or not they are read, so
   * getSubscriptionOID resolves each monitor again at most every 15 minutes.
   */
  private static Map<String, String> monitorSubscriptionMap = ExpiringMap.builder()
      .expiration(15 * 60, TimeUnit.SECONDS).expirationPolicy(ExpirationPolicy.CREATED).build();

  /**
   * Looks up every equipment manager in the group and runs the per-equipment search once for each,
   * concatenating the results; a group with no equipment managers yields an empty list.
   */
  public static List<MonitorEquipState> getQOSImplicitTargetsForGroup(IOWBOMClient bom, Monitor monitor,
      PollingSubscription subscription, MonitorGroup group, int qosType)
  {

    List<MonitorEquipState> implicitTargets = Lists.newArrayList();
    IImplicitTargetHelper ith = Factory.getInstance(IImplicitTargetHelper.class);

    Set<String> equipMgrOIDs = ith.getEquipMgrOIDsByGroupOID(group.getGroupOID());
    for (String equipMgrOID : equipMgrOIDs)
    {
      MonitorFilter filter = new MonitorFilter();
      filter.setEquipMgrOID(equipMgrOID);
      filter.setMonitorOID(monitor.getHandle().getOID());
      // Setting the subcomponent flag makes getImplicitsByFilter search both Interface and Port
      // entities of this equipment without any extra inventory filter.
      filter.setSubcomponentFilterFlag(true);
      implicitTargets.addAll(getQOSImplicitTargetsForEquipment(bom, equipMgrOID, filter, monitor, subscription,
          qosType));
    }

    return implicitTargets;
  }

  /**
   * A null filter list gives an empty result, and filters with no equipment manager OID are
   * skipped; each filter is passed on so its interface and port filter OIDs can narrow the
   * inventory search.
   */
  public static List<MonitorEquipState> getQOSImplicitTargets(IOWBOMClient bom, Monitor monitor,
      PollingSubscription subscription, List<MonitorFilter> equipMgrFilters, int qosType)
  {

    List<MonitorEquipState> implicitTargets = Lists.newArrayList();

    if (equipMgrFilters == null) return implicitTargets;

    for (MonitorFilter filter : equipMgrFilters)
    {

      String eqOID = filter.getEquipMgrOID();
      if (eqOID != null)
      { 
        implicitTargets.addAll(getQOSImplicitTargetsForEquipment(bom, eqOID, filter, monitor, subscription, qosType));
      }
    }

    return implicitTargets;
  }

  /**
   * Here the filter's group OID is taken as the OID of a single interface or port entity, and
   * getQOSImplicitTargetsForInterface resolves its equipment manager from it; filters without a
   * group OID are skipped.
   */
  public static List<MonitorEquipState> getQOSImplicitSubcomponentTargets(IOWBOMClient bom, Monitor monitor,
      PollingSubscription subscription, List<MonitorFilter> equipMgrFilters, int qosType)
  {

    List<MonitorEquipState> implicitTargets = Lists.newArrayList();

    if (equipMgrFilters == null) return implicitTargets;

    for (MonitorFilter filter : equipMgrFilters)
    {

      String eqOID = filter.getGroupOID();
      if (eqOID != null)
      { 
        implicitTargets.addAll(getQOSImplicitTargetsForInterface(bom, eqOID, filter, monitor, subscription, qosType));
      }
    }

    return implicitTargets;
  }

  /**
   * Reads every service policy of the device: no ifIndex restriction (-1), no subject keys, and
   * attributes are filled from the configuration tables.
   */
  public static QOSConfig getQOSConfiguration(String equipMgrOID, int qosType, boolean expand)
  {
    return getQOSConfiguration(equipMgrOID, qosType, expand, false, -1, null, true);

  }
  
  /**
   * Returns null when the device has no SNMP credentials or no service policy is collected;
   * qosType 0 attaches objects of every type, expand builds parent-child trees instead of
   * attaching objects flat to their policy, ifIndexValue other than -1 limits policies to that
   * interface, subjectKeys marks already monitored objects, and updateAttrs is handed to
   * updateObjectName. SNMP timeouts and other exceptions are caught, so whatever was collected
   * before the failure is still returned when at least one policy exists.
   */
  public static QOSConfig getQOSConfiguration(String equipMgrOID, int qosType, boolean expand, boolean useCache, int ifIndexValue, Map<String, String> subjectKeys, boolean updateAttrs)
  {
	  boolean useCache1 = useCache;
    QOSServicePolicy policyEntry = null;
    OWVarBind vb, inVarBind;
    OWVarBindList resultVarBindList;
    SNMPEquipmentCredentialsNPC auth;
    QOSConfig cfg;

    if (LOG.isDebugEnabled())
      LOG.debug("getQOSConfiguration equipMgrOID = " + equipMgrOID + " qosType = " + qosType);

    // the configuration cache is not used
    useCache1 = false;
  	
    // Policies are keyed by policy index, the last arc of each row in the ifIndex column; objects
    // are keyed by "policyIndex.objectIndex".
    Map<String, QOSServicePolicy> policyMap = Maps.newHashMap();

    Map<String, QOSObject> objectMap = Maps.newHashMap();
    resultVarBindList = new OWVarBindList();

    try
    {
      // Credentials are checked before any session exists, so a device without them returns null
      // and leaves the shared session unchanged.
      auth = SNMPHelper.getSNMPAuth(equipMgrOID);
      if (auth == null)
      {
        if (LOG.isDebugEnabled())
          LOG.debug("no snmp auth found for equipMgr oid: " + equipMgrOID);
        return null;
      }

      // Must come before every SNMP read below, including those made inside updateObjectName and
      // collectData, because they all use this static session.
      snmpSession = SNMPHelper.createSession(auth);
      
      // collect service policies
      if (LOG.isDebugEnabled())
        LOG.debug("collecting bulk for service policy ifIndex");
      inVarBind = new OWVarBind(MIB_QOS_SVC_POLICY_IFINDEX_OID, null, "", 0, null);
      resultVarBindList = new OWVarBindList();

      SNMPHelper.collectBulkData(snmpSession, inVarBind, resultVarBindList, auth.getVersion() >= 1);
      for (int i = 0; i < resultVarBindList.getVariableCount(); i++)
      {
        vb = resultVarBindList.getVarBindAt(i);
        if (LOG.isDebugEnabled())
        {
          LOG.debug("vb result oid = " + vb.getOid() + " instance = " + vb.getInstance() + " type = " + vb.getType()
              + " data = " + vb.getData());
        }
        // For a row OID ending in ".17" with data 5, the policy index is "17" and the policy sits
        // on ifIndex "5".
        String policyIndex = vb.getOid().substring(vb.getOid().lastIndexOf('.') + 1);
        String ifIndex = vb.getDataAsString();
        // when not caching, only initialize the lookups for the requested ifIndex
        if (!useCache1 && ifIndexValue != -1 && ifIndex != null && ! ifIndex.equals(ifIndexValue + "")) continue;
        // Rows bound to ifIndex 0 are always dropped, so their direction and object rows find no
        // policy entry later on.
        if ( ifIndex != null && ifIndex.equals("0") ) continue;
        policyEntry = new QOSServicePolicy();
        policyEntry.setIfIndex(ifIndex);
        policyEntry.setPolicyIndex(policyIndex);
        policyMap.put(policyIndex, policyEntry);
      }

      LOG.debug("collecting bulk for service policy direction");
      inVarBind = new OWVarBind(MIB_QOS_SVC_POLICY_DIRECTION_OID, null, "", 0, null);
      resultVarBindList = new OWVarBindList();

      SNMPHelper.collectBulkData(snmpSession, inVarBind, resultVarBindList, auth.getVersion() >= 1);
      for (int i = 0; i < resultVarBindList.getVariableCount(); i++)
      {
        vb = resultVarBindList.getVarBindAt(i);
        if (LOG.isDebugEnabled())
        {
          LOG.debug("vb result oid = " + vb.getOid() + " instance = " + vb.getInstance() + " type = " + vb.getType()
              + " data = " + vb.getData());
        }
        String policyIndex = vb.getOid().substring(vb.getOid().lastIndexOf('.') + 1);
        // Direction rows for policies dropped above, including those filtered out by ifIndexValue,
        // have no entry and are skipped.
        policyEntry = policyMap.get(policyIndex);
        if (policyEntry == null)
        {
          if (LOG.isDebugEnabled())
            LOG.debug("no policy entry found for index: " + policyIndex);
          continue;
        }
        // The direction column is read as an Integer, and filterPolicy and the target builders
        // later compare it with the configured direction and with 1.
        policyEntry.setDirection((Integer) vb.getData());
      }

      LOG.debug("collecting bulk for qos objects");
      // Walks every column of the object table at once, so each object arrives as several
      // varbinds, one per column.
      inVarBind = new OWVarBind(MIB_QOS_OBJECTS_OID, null, "", 0, null);
      resultVarBindList = new OWVarBindList();

      SNMPHelper.collectBulkData(snmpSession, inVarBind, resultVarBindList, auth.getVersion() >= 1);

      for (int i = 0; i < resultVarBindList.getVariableCount(); i++)
      {
        vb = resultVarBindList.getVarBindAt(i);
        String oid = vb.getOid();
        String s = oid;

        // A row OID ending in "...1.3.17.42" gives objIndex "42" and then, after cutting that arc,
        // policyIndex "17", so the map key is "17.42".
        int lastIndex = s.lastIndexOf('.');
        String objIndex = s.substring(lastIndex + 1);
        s = s.substring(0, lastIndex);

        lastIndex = s.lastIndexOf('.');
        String policyIndex = s.substring(lastIndex + 1);

        // The object is created on its first varbind and filled in by the later column rows for
        // the same key.
        QOSObject obj = objectMap.get(policyIndex + '.' + objIndex);
        if (obj == null)
        {
          obj = new QOSObject();
          obj.setObjectIndex(objIndex);
          obj.setPolicyIndex(policyIndex);

          // A subject key found in subjectKeys marks the object as monitored and attaches that
          // monitor and its subscription, looked up through the expiring cache in
          // getSubscriptionOID.
          if (subjectKeys != null && subjectKeys.containsKey(policyIndex + '.' + objIndex))
          {
            if (LOG.isDebugEnabled())
              LOG.debug("subject key found: " + policyIndex + '.' + objIndex);
            obj.setMonitored(true);
            String monitorOID = subjectKeys.get(policyIndex + '.' + objIndex);
            obj.setMonitorOID(monitorOID);
            obj.setSubscriptionOID(getSubscriptionOID(monitorOID));
          }
          else
          {
            if (LOG.isDebugEnabled() && (subjectKeys != null))
              LOG.debug("subject key not found: " + policyIndex + '.' + objIndex + " subjectKeys = " + subjectKeys);
          }
          objectMap.put(policyIndex + '.' + objIndex, obj);
        }

        // Columns are told apart by OID prefix; varbinds from any other column of the table are
        // ignored.
        if (oid.startsWith(MIB_QOS_OBJECT_CFGINDEX_OID))
        {
          obj.setCfgIndex(vb.getDataAsString());
        }
        else if (oid.startsWith(MIB_QOS_OBJECT_TYPE_OID))
        {
          obj.setObjectType((Integer) vb.getData());
        }
        else if (oid.startsWith(MIB_QOS_OBJECT_PARENT_OID))
        {
          obj.setParentIndex(vb.getDataAsString());
        }
      }

      // Runs only after the walk so every object, including parents, is in the map; HashMap order
      // is unspecified, so a child may be handled before its parent, which is why a parent's name
      // is filled in lazily below.
      for (String key : objectMap.keySet())
      {
        QOSObject obj = objectMap.get(key);
        // object type 1 is the policy map itself
        if (obj.getObjectType() == 1)
        {
          // NOTE: the policy map name is only retrieved to name the service policy; no parent child
          // relationships are built for it.
          resultVarBindList = new OWVarBindList();
          // A single get on the policy-map name table with the object's cfgIndex as instance; the
          // result only supplies the name of the owning service policy.
          inVarBind = new OWVarBind(MIB_QOS_CFG_PM_NAME_OID, null, obj.getCfgIndex(), 0, null);
          collectData(inVarBind, resultVarBindList);

          vb = resultVarBindList.getVarBindAt(0);
          if (vb != null)
          {
            obj.setName(vb.getDataAsString());
            policyEntry = policyMap.get(obj.getPolicyIndex());
            if (policyEntry != null)
            {
              policyEntry.setName(obj.getName());
            }
          }
        }
        else if ( (qosType != 0)  && (obj.getObjectType() != qosType))
        {
          if (expand)
          {
            QOSObject parent = objectMap.get(obj.getPolicyIndex() + '.' + obj.getParentIndex());
            if (parent != null)
            {
              updateObjectName(obj, auth, false);
              parent.addChild(obj);
            }
            else
            {
              if (LOG.isDebugEnabled())
                LOG.debug("parent not found: " + obj.getParentIndex());
            }
          }
        }
        else
        {
          // Objects of the requested type, or of any type when qosType is 0, are named with
          // attributes as updateAttrs decides.
          updateObjectName(obj, auth, updateAttrs);

          // Without expand every such object attaches directly to its policy; with expand only
          // objects whose parent index equals the policy index do, so object 17.42 with parent 17
          // attaches to policy 17 while one with parent 30 goes under object 17.30.
          if (!expand || (obj.getParentIndex() != null && obj.getParentIndex().equals(obj.getPolicyIndex())))
          {
            policyEntry = policyMap.get(obj.getPolicyIndex());
            if (policyEntry != null)
            {
              policyEntry.addObject(obj);
            }
          }
          else
          // expand models all the way to the interface
          {
            if (expand)
            {
              // The parent, typically a class map, is attached to the policy in place of the
              // child; the contains check stops it from being added once more for each further
              // child.
              QOSObject parent = objectMap.get(obj.getPolicyIndex() + '.' + obj.getParentIndex());

              if (parent != null)
              {
                if (parent.getName() == null)
                {
                  // make sure name set
                  updateObjectName(parent, auth, false);
                }
                parent.addChild(obj);
                policyEntry = policyMap.get(obj.getPolicyIndex());
                if (policyEntry != null)
                {
                  if (!policyEntry.getObjects().contains(parent))
                  {
                    policyEntry.addObject(parent);
                  }
                }
              }
              else
              {
                if (LOG.isDebugEnabled())
                  LOG.debug("parent " + obj.getParentIndex() + " not found for object " + obj.getObjectIndex());
              }
            }
          }
        }
      }
      
      if (LOG.isDebugEnabled())
      {
        if (policyMap.isEmpty()) LOG.debug("No Service Policies found for ip: " + auth.getDeviceID());
      }

    }
    catch (SRSnmpTimeOutException e)
    {
      if (LOG.isDebugEnabled())
        LOG.debug("snmp timeout getting qos configuration");
    }
    catch (Exception e)
    {
      LOG.error("getQOSConfig encountered ", e);
    }
    
    // Policies may lack a name or objects when later SNMP reads failed; only an entirely empty map
    // produces null.
    if (policyMap.size() > 0)
    {
      cfg = new QOSConfig();
      cfg.setEquipMgrOID(equipMgrOID);
      cfg.setPolicies(Lists.newArrayList(policyMap.values()));
      if(useCache1)
        configMap.put(equipMgrOID, cfg);
      if (LOG.isDebugEnabled())
        LOG.debug("getQOSConfiguration returning cfg");
      return cfg;
    }
    else
    {
      if(useCache1)
        configMap.put(equipMgrOID, null);
      if (LOG.isDebugEnabled())
        LOG.debug("getQOSConfiguration returning null");
      return null;
    }

  }

  /**
   * Walks the whole configuration table at entryOID and keeps rows whose OID ends in "." plus the
   * object's cfgIndex; for cfgIndex 1057 the row "...1.1.1.1057" gives column OID "...1.1.1",
   * whose attribute name is looked up under QOS_MSG_CAT plus that column with message id 1, and
   * the raw value is stored under it. Errors are logged and attributes already set remain.
   */
  private static void updateAttributesFromConfigTable(QOSObject obj, SNMPEquipmentCredentialsNPC auth, String entryOID)
  {
    if (LOG.isDebugEnabled())
      LOG.debug("collecting bulk for qos configuration type = " + obj.getObjectType() + " oid = " + entryOID);

    try
    {
      OWVarBind inVarBind = new OWVarBind(entryOID, null, "", 0, null);
      OWVarBindList resultVarBindList = new OWVarBindList();

      SNMPHelper.collectBulkData(snmpSession, inVarBind, resultVarBindList, auth.getVersion() >= 1);

      for (int i = 0; i < resultVarBindList.getVariableCount(); i++)
      {
        OWVarBind vb = resultVarBindList.getVarBindAt(i);
        if (vb.getOid().endsWith("." + obj.getCfgIndex()))
        {
          String oid = vb.getOid().substring(0, vb.getOid().lastIndexOf("."));
          String attrName = OWMSGQuery.fetchMessage(QOS_MSG_CAT + oid, 1L);
          obj.setAttribute(attrName, vb.getData());
        }
      }
    }
    catch (Exception e)
    {
      LOG.error("Exception", e);
    }
  }

  /**
   * Gives the object a display name, and for some types attributes and sub indexes, by single SNMP
   * gets on the shared session keyed by its cfgIndex; objects of types not listed here are left
   * unnamed. Any exception is logged, keeping whatever was set before it.
   */
  private static void updateObjectName(QOSObject obj, SNMPEquipmentCredentialsNPC auth, boolean updateAttrs)
  {
    try
    {
      if (obj.getObjectType() == QOSType.QUEUING.getTypeValue())
      {
        if (updateAttrs)
        {
        	updateAttributesFromConfigTable(obj, auth, MIB_QOS_CFG_QU_ENTRY_OID);
        }
        // Units 1 give kbps and 2 give percent, so units 2 with bandwidth 25 names the object "bw
        // = 25%"; other units show the raw unit value, and if either get returns null the name
        // becomes an empty string.
        Object val = getSNMPValue(MIB_QOS_CFG_QU_UNITS_OID, obj.getCfgIndex());
        if (val != null)
        {
          int type = ((Integer) val).intValue();
          Object bw = getSNMPValue(MIB_QOS_CFG_QU_BW_OID, obj.getCfgIndex());
          if (bw != null)
          {
            int bwVal = ((Integer) bw).intValue();
            if (type == 1)
            {
              obj.setName("bw = " + bwVal + "kbps");
            }
            else if (type == 2)
            {
              obj.setName("bw = " + bwVal + "%");
            }
            else
            {
              obj.setName("type = " + type);
            }
            return;
    	  }
        }
        obj.setName("");
      }
      else if (obj.getObjectType() == QOSType.POLICE.getTypeValue())
      {
        if (updateAttrs)
        { 
        	updateAttributesFromConfigTable(obj, auth, MIB_QOS_CFG_PL_ENTRY_OID);
        }
        // A missing type is treated as 1; for type 1 the MIB_QOS_CFG_PL_BPS value is preferred and
        // stored as Rate64, and only when it is absent is MIB_QOS_CFG_PL_RATE read and stored as
        // Rate.
        Object val = getSNMPValue(MIB_QOS_CFG_PL_TYPE, obj.getCfgIndex());
        if (val == null) val = new Integer(1);
        if (val != null)
        {
          int type = ((Integer) val).intValue();
          // RateType records which rate attribute applies, 1 or 2, so readers know whether to look
          // for Rate64 or Rate or PercentRateValue.
          obj.setAttribute("RateType", type);
          if (type == 1)
          {
            Object bw = getSNMPValue(MIB_QOS_CFG_PL_BPS, obj.getCfgIndex());
            if (bw != null)
            {
              obj.setName("bw = " + bw.toString() + " bps");
              obj.setAttribute("Rate64", bw);
            }
            else
            {
              bw = getSNMPValue(MIB_QOS_CFG_PL_RATE, obj.getCfgIndex());
              if (bw != null)
              {
                obj.setName("bw = " + bw.toString() + " bps");
                obj.setAttribute("Rate", bw);
              }
            }
          }
          else if (type == 2)
          {
            Object bw = getSNMPValue(MIB_QOS_CFG_PL_PCT, obj.getCfgIndex());
            obj.setName("bw = " + bw.toString() + " %");
            obj.setAttribute("PercentRateValue", bw);
          }
        }
      }
      else if (obj.getObjectType() == QOSType.SET.getTypeValue())
      {
        // The feature value is a hex string; with no value the object is named after its cfgIndex
        // and no feature is examined.
        String name = "";
        String nameOID = "1.3.6.1.4.1.9.9.166.1.14.1.1.1";
        String fs = (String) getSNMPValue(nameOID, obj.getCfgIndex());
        if (fs == null)
        {
          if (LOG.isDebugEnabled())
          {
            LOG.debug("no name value found for QOS SET object : " + obj.getCfgIndex());
          }
          obj.setName("set " + obj.getCfgIndex());
          return;
        }
        else
        {
          obj.setName("set " + fs);
        }
        String fs1 = fs.replaceAll(" ", "");
        // Spaces are removed before parsing base 16, so "80 00 00 00" becomes 0x80000000 and
        // matches FEATURE_IP_DSCP first; a string that is not hex throws, is caught below and
        // leaves the name "set " plus the raw string.
        long feature = Long.valueOf(fs1, 16);

        if ((feature & FEATURE_IP_DSCP) > 0)
        {
          Integer val = (Integer) getSNMPValue("1.3.6.1.4.1.9.9.166.1.14.1.1.2", obj.getCfgIndex());
          name = "ip dscp " + val;
        }
        else if ((feature & FEATURE_IP_PRECEDENCE) > 0)
        {
          Integer val = (Integer) getSNMPValue("1.3.6.1.4.1.9.9.166.1.14.1.1.3", obj.getCfgIndex());
          name = "ip precedence " + val;
        }
        else if ((feature & FEATURE_QOS_GROUP_NUMBER) > 0)
        {
          Integer val = (Integer) getSNMPValue("1.3.6.1.4.1.9.9.166.1.14.1.1.4", obj.getCfgIndex());
          name = "qos group number " + val;

        }
        else if ((feature & FEATURE_FR_DE_BIT) > 0)
        {
          Integer val = (Integer) getSNMPValue("1.3.6.1.4.1.9.9.166.1.14.1.1.12", obj.getCfgIndex());
          name = "discard eligibility " + val;
        }
        else if ((feature & FEATURE_ATM_CLP_BIT) > 0)
        {
          // No value is read for this feature; the label alone is used.
          name = "atm clp bit";
        }
        else if ((feature & FEATURE_l2_COS) > 0)
        {
          Integer val = (Integer) getSNMPValue("1.3.6.1.4.1.9.9.166.1.14.1.1.5", obj.getCfgIndex());
          name = "L2 COS " + val;
        }
        else if ((feature & FEATURE_MPLS_EXP) > 0)
        {
          Integer val = (Integer) getSNMPValue("1.3.6.1.4.1.9.9.166.1.14.1.1.6", obj.getCfgIndex());
          name = "mpls exp  " + val;
        }
        else if ((feature & FEATURE_DISCARD_CLASS) > 0)
        {
          Integer val = (Integer) getSNMPValue("1.3.6.1.4.1.9.9.166.1.14.1.1.7", obj.getCfgIndex());
          name = "discard class " + val;
        }
        else if ((feature & FEATURE_MPLS_EXP_TOPMOST) > 0)
        {
          Integer val = (Integer) getSNMPValue("1.3.6.1.4.1.9.9.166.1.14.1.1.8", obj.getCfgIndex());
          name = "mpls exp topmost " + val;
        }
        else if ((feature & FEATURE_SRP_PRIORITY) > 0)
        {
          Integer val = (Integer) getSNMPValue("1.3.6.1.4.1.9.9.166.1.14.1.1.9", obj.getCfgIndex());
          name = "SRP Priority " + val;
        }
        else if ((feature & FEATURE_FR_FE_CN_BECN) > 0)
        {
          Integer val = (Integer) getSNMPValue("1.3.6.1.4.1.9.9.166.1.14.1.1.10", obj.getCfgIndex());
          name = "frame relay Fecn Becn  " + val;
        }
        else if ((feature & FEATURE_IP_DSCP_TUNNEL) > 0)
        {
          Integer val = (Integer) getSNMPValue("1.3.6.1.4.1.9.9.166.1.14.1.1.14", obj.getCfgIndex());
          name = "ip precedence tunnel " + val;
        }
        else if ((feature & FEATURE_IP_PRECEDENCE_TUNNEL) > 0)
        {
          Integer val = (Integer) getSNMPValue("1.3.6.1.4.1.9.9.166.1.14.1.1.13", obj.getCfgIndex());
          name = "ip precedence tunnel " + val;
        }
        else if ((feature & FEATURE_L2_COS_INNER) > 0)
        {
          Integer val = (Integer) getSNMPValue("1.3.6.1.4.1.9.9.166.1.14.1.1.11", obj.getCfgIndex());
          name = "L2 cos Inner " + val;
        }
        else if ((feature & FEATURE_DEI) > 0)
        {
          Integer val = (Integer) getSNMPValue("1.3.6.1.4.1.9.9.166.1.14.1.1.15", obj.getCfgIndex());
          name = "DEI " + val;
        }
        else if ((feature & FEATURE_DEI_IMPOSITION) > 0)
        {
          Integer val = (Integer) getSNMPValue("1.3.6.1.4.1.9.9.166.1.14.1.1.16", obj.getCfgIndex());
          name = "DEI Imposition " + val;
        }
        // Overwrites the earlier "set ..." name; when none of the masks match, both the name and
        // the Name attribute become an empty string.
        obj.setName(name);
        obj.setAttribute("Name", name);
      }
      else if (obj.getObjectType() == QOSType.COMPRESSION.getTypeValue())
      {
        // Option values 1, 2 and 3 map to fixed labels; any other value is shown as "option"
        // followed by the number.
        Integer option = (Integer) getSNMPValue("1.3.6.1.4.1.9.9.166.1.22.1.1.1", obj.getCfgIndex());
        switch (option)
        {
          case 1 :
            obj.setName("rtp");
            break;
          case 2 :
            obj.setName("tcp");
            break;
          case 3 :
            obj.setName("bothRtpTcp");
            break;
          default :
            obj.setName("option " + option);
            break;
        }

      }
      else if (obj.getObjectType() == QOSType.ACCOUNT.getTypeValue())
      {
        // The option becomes both the label and a sub index, so each ACCOUNT object later yields
        // one target whose display name getNameFromSubIndex extends with the same ACTYPE label.
        Integer option = (Integer) getSNMPValue("1.3.6.1.4.1.9.9.166.1.33.1.1.1", obj.getCfgIndex());
        String name = OWMSGQuery.fetchMessage(ACTYPE_MSG_CATEGORY, option.intValue());
        obj.setName(name);
        obj.setAttribute("featureType", name);
        obj.addSubIndex(option + "");
      }
      else if (obj.getObjectType() == QOSType.RANDOMDETECT.getTypeValue())
      {
        // Wrapped in its own try so a failure in the threshold walk keeps the name and any sub
        // indexes already added.
        try
        {
          // The name comes from the RED_DSCP_PREC category; the threshold walk that follows adds a
          // sub index for each positive threshold, so a row ending in ".1057.3" with value 40 adds
          // "3" while a value of 0 adds nothing.
          Integer option = (Integer) getSNMPValue("1.3.6.1.4.1.9.9.166.1.10.1.1.3", obj.getCfgIndex());
          String name = OWMSGQuery.fetchMessage(RED_DSCP_PREC_MSG_CATEGORY, option.intValue());
          obj.setName(name);

          // get indices to add type to name
          OWVarBind inVarBind = new OWVarBind(MIB_QOS_RED_THRESHOLD_OID, null, "", 0, null);
          OWVarBindList resultVarBindList = new OWVarBindList();

          SNMPHelper.collectBulkData(snmpSession, inVarBind, resultVarBindList, auth.getVersion() >= 1);

          for (int i = 0; i < resultVarBindList.getVariableCount(); i++)
          {
            OWVarBind vb = resultVarBindList.getVarBindAt(i);
            if (vb.getOid().startsWith(MIB_QOS_RED_THRESHOLD_OID + "." + obj.getCfgIndex() + "."))
            {
              // only include thresholds with a positive value
              Integer val = (Integer) vb.getData();
              if (val > 0)
              {
                String subIndex = vb.getOid().substring(vb.getOid().lastIndexOf(".") + 1);
                obj.addSubIndex(subIndex);
              }
            }
          }
        }
        catch (Exception e)
        {
          LOG.error("Exception", e);
        }

      }
      else if (obj.getObjectType() == QOSType.TRAFFICSHAPING.getTypeValue())
      {
        if (updateAttrs)
        {
          updateAttributesFromConfigTable(obj, auth, MIB_QOS_CFG_TS_ENTRY_OID);
        }
        // The configured shaping rate is used as the name in bits per second and stored as
        // cfgRate.
        Object cfgRate = (Integer) getSNMPValue("1.3.6.1.4.1.9.9.166.1.13.1.1.1", obj.getCfgIndex());
        obj.setName(cfgRate.toString() + " b/s");
        obj.setAttribute("cfgRate", cfgRate);
      }
      else if (obj.getObjectType() == QOSType.CLASSMAP.getTypeValue())
      {
        // A missing class-map name becomes "Unknown"; with updateAttrs, a missing description or
        // type is stored as an empty string rather than left out.
        Object name = getSNMPValue(MIB_QOS_CFG_CM_NAME_OID, obj.getCfgIndex());
        if (name == null) name = "Unknown";
        obj.setName(name.toString());
        if (updateAttrs)
        {
        	obj.setAttribute("Name", name);
        	Object value = getSNMPValue(MIB_QOS_CFG_CM_DESC_OID, obj.getCfgIndex());
        	if (value == null) value = "";
        	obj.setAttribute("Description", value);
        	value = getSNMPValue(MIB_QOS_CFG_CM_INFO_OID, obj.getCfgIndex());
        	if (value == null) value = "";
        	obj.setAttribute("Type", value);
        }
      }
      else if (obj.getObjectType() == QOSType.MATCHSTATEMENT.getTypeValue())
      {
        // Same fallback as class maps: "Unknown" for a missing name, and an empty Info value when
        // attributes are requested.
        Object name = getSNMPValue(MIB_QOS_CFG_MS_NAME_OID, obj.getCfgIndex());
        if (name == null) name = "Unknown";
        obj.setName(name.toString());
        if (updateAttrs)
        {
        	obj.setAttribute("Name", name);
        	Object value = getSNMPValue(MIB_QOS_CFG_MS_INFO_OID, obj.getCfgIndex());
        	if (value == null) value = "";
        	obj.setAttribute("Info", value);
        }
      }
    }
    catch (Exception e)
    {
      LOG.error("Exception", e);
    }
  }

  /**
   * Performs one SNMP get through collectData and returns the raw value, or null on an error
   * status, an empty result, a null varbind or an exception, which is logged; callers treat null
   * as an absent value.
   */
  private static Object getSNMPValue(String oid, String instance)
  {
    try
    {
      OWVarBindList resultVarBindList = new OWVarBindList();
      OWVarBind inVarBind = new OWVarBind(oid, null, instance, 0, null);
      collectData(inVarBind, resultVarBindList);
      if (resultVarBindList.getErrorStatus() > 0 || resultVarBindList.getVariableCount() <= 0)
      {
        if (LOG.isDebugEnabled())
        {
          LOG.debug("Error getting snmp value:" + resultVarBindList.getErrorMsg());
        }
        return null;
      }
      OWVarBind vb = resultVarBindList.getVarBindAt(0);
      if (vb == null) return null;
      return vb.getData();
    }
    catch (Exception e)
    {
      LOG.error("Exception getting object name", e);
    }

    return null;
  }

  /**
   * A direction of 0 accepts both directions; otherwise the policy direction must match.
   * Configured names are regular expressions that must match the whole policy name, so "WAN.*"
   * accepts "WAN_OUT" but "WAN" rejects "MY_WAN"; any match accepts, a non-empty list with no
   * match rejects, and an empty or null list accepts.
   */
  public static boolean filterPolicy(QOSServicePolicy policy, QOSMonitorConfig workerConfig)
  {
    // check direction
    int direction = workerConfig.getPolicyDirection();
    if (direction != 0)
    {
      if (policy.getDirection() != direction)
      {
        if (LOG.isDebugEnabled()) LOG.debug("filterPolicy wrong direction returning false");
        return false;
      }
    }

    if (LOG.isDebugEnabled()) LOG.debug("checking policy names against : " + policy.getName());
    List<String> policyNames = workerConfig.getPolicyNames();
    if (CollectionUtils.isNotEmpty(policyNames))
    {
      for (String name : policyNames)
      {
        if (policy.getName().matches(name))
        {
          if (LOG.isDebugEnabled()) LOG.debug("matched " + name);
          return true;
        }
        else
        {
          if (LOG.isDebugEnabled()) LOG.debug("did not match " + name);
        }
      }
      if (LOG.isDebugEnabled()) LOG.debug("filterPolicy returning false");
      return false;
    }
    else
    {
      if (LOG.isDebugEnabled()) LOG.debug("filterPolicy returning true");
      return true;
    }
  }

  /**
   * Only filters named "Name" whose value is a List count, and the first such non-empty list
   * decides: the object passes when any of its regular expressions matches the whole object name.
   * A Name filter with an empty list is passed over, and with no deciding filter the object
   * passes.
   */
  public static boolean filterObject(QOSObject object, QOSMonitorConfig cfg)
  {

    List<OWAttributeValuePair> filters = cfg.getConfigFilters();

    if (filters != null)
    {
      for (OWAttributeValuePair cfgFilter : filters)
      {

        if (LOG.isDebugEnabled())
          LOG.debug("filterObject config filter name = " + cfgFilter.getAttributeName() + " value = "
              + cfgFilter.getValue());
        // check for name
        if (cfgFilter.getAttributeName().equals("Name") && cfgFilter.getValue() != null
            && cfgFilter.getValue() instanceof List)
        {
          List<String> names = (List<String>) cfgFilter.getValue();
          if (names.size() > 0)
          {
            for (String name : names)
            {
              if (object.getName().matches(name))
              {
                if (LOG.isDebugEnabled()) LOG.debug("filterObject " + object.getName() + " matches " + name);
                if (LOG.isDebugEnabled()) LOG.debug("filterObject returning true");
                return true;
              }
              else
              {
                if (LOG.isDebugEnabled()) LOG.debug("filterObject " + object.getName() + " does not match " + name);
              }
            }
            if (LOG.isDebugEnabled()) LOG.debug("filterObject returning false");
            return false;
          }
        }
      }
    }
    if (LOG.isDebugEnabled()) LOG.debug("filterObject returning true");
    return true;

  }

  /**
   * Collects the ifIndexes of policies that pass filterPolicy and asks inventory for entities of
   * this equipment whose ifIndex is one of them; the criteria are joined with AND, and the given
   * filter's own criteria are added first when pFilterOID is set. With no qualifying policy it
   * returns an empty set without querying inventory.
   */
  public static Set<String> getChildOIDsByFilter(String pFilterOID, String equipOID, String entityType,
      QOSConfig config, QOSMonitorConfig workerConfig) throws OWRemoteException, Exception, OWRemoteException
  {

    Set<String> _implicitOIDs = Sets.newHashSet();

    if (defMgr == null) defMgr = InvDataUtilFactory57.createInvDefMgr();
    if (dataMgr == null) dataMgr = InvDataUtilFactory57.createInvDataMgr();
    InvFilterNPC _orgInvFilterNPC = null;

    if (pFilterOID != null)
    {
      _orgInvFilterNPC = InvDataUtilFactory.createInvFilterMgr().getFilter(new OWOID(pFilterOID));
    }

    Set<Integer > ifIndexes = Sets.newHashSet();
    for (QOSServicePolicy policy : config.getPolicies())
    {
      if (!filterPolicy(policy, workerConfig)) continue;
      // A null or non-numeric policy ifIndex makes parseInt throw; getImplicitsByFilter catches
      // it, so the remaining searches of that call are skipped.
      ifIndexes.add(Integer.parseInt(policy.getIfIndex()));
    }

    if (LOG.isDebugEnabled()) LOG.debug("ifIndexes = " + ifIndexes);

    if (ifIndexes.size() == 0)
    {
      if (LOG.isDebugEnabled()) LOG.debug("No policies available for filterOID=" + pFilterOID + " and equipOID = "
          + equipOID);
      return _implicitOIDs;
    }

    InvFilterNPC _invFilterNPC = new InvFilterNPC();
    InvFilterCriteriaGroupNPC _groupFilter = new InvFilterCriteriaGroupNPC();
    _groupFilter.setConcatenationOperator(ConcatOperator.AND);
    _groupFilter.setCriteria(new ArrayList<>());

    if (_orgInvFilterNPC != null)
    {
      _groupFilter.getCriteria().add(_orgInvFilterNPC.getFilterCriteria());
    }

    InvFilterSetCriteriaNPC _setFilter = new InvFilterSetCriteriaNPC();
    _setFilter.setValueSet(Sets.newHashSet(equipOID));
    _setFilter.setOperator(ComparativeOperator.IN);
    _setFilter.setAttribute(defMgr.getInvAttribute("RedCell.Config.Equipment_EntityName"));
    _groupFilter.getCriteria().add(_setFilter);

    InvFilterSetCriteriaNPC indexFilter = new InvFilterSetCriteriaNPC();
    indexFilter.setValueSet(Sets.newHashSet(ifIndexes));
    indexFilter.setOperator(ComparativeOperator.IN);
    // Any entity type other than "Port" is searched by the interface ifIndex attribute.
    String attr = entityType.equals("Port") ? "RedCell.Config.Port_IfIndex" : "RedCell.Config.Interface_IfIndex";
    indexFilter.setAttribute(defMgr.getInvAttribute(attr));
    _groupFilter.getCriteria().add(indexFilter);

    // The entity type of the given filter takes precedence, so the search returns the kind of
    // entity that filter was defined for.
    if (_orgInvFilterNPC != null)
    {
      _invFilterNPC.setEntityType(_orgInvFilterNPC.getEntityType());
    }
    else
    {
      _invFilterNPC.setEntityType(defMgr.getInvEntityType(entityType));
    }

    _invFilterNPC.setFilterCriteria(_groupFilter);

    if (LOG.isDebugEnabled()) InvFilterUtil.filterDebug(LOG, _invFilterNPC.getFilterCriteria(), "");

    IInvData57 _data = dataMgr.getInvData(_invFilterNPC, null);

    _implicitOIDs.addAll(_data.getEntityIds());

    if (LOG.isDebugEnabled())
      LOG.debug("getChildOIDsByFilter returning " + _implicitOIDs.size() + " implicit oids" + " filterOID="
          + pFilterOID + " equipOID = " + equipOID);
    return _implicitOIDs;
  }

  /**
   * Delegates to PMUtil with the shared rule engine client, created on first use.
   */
  public static List<String> getChildOIDs(String pOID) throws Exception, OWException, OWRemoteException
  {
    if (engine == null)
      engine = new OWRuleEngineClient();

    return PMUtil.getChildOIDs(pOID, engine);
  }

  /**
   * Adds each target bean and the PMMonitorEquipment association beans linking the monitor to the
   * target's subject, then commits them all with one commitObjects call; returns the target OIDs.
   * An exception is logged and the OIDs gathered up to that point are returned.
   */
  public static List<String> addImplicitTargets(IOWBOMClient pBOM, String pMonitorOID,
      List<MonitorEquipState> targets)
  {
    if (LOG.isDebugEnabled()) LOG.debug("Entering addImplicitTargets");
    List<IOWBean> commitList = Lists.newArrayList();
    List<String> pollingTargets = new ArrayList<String>();
    IECreateCAssociation createParams = null;
    try
    {
      ICAssociationUtil42 util = AssociationUtilFactory.createCAssociationUtil();
      OWOID _monitorOID = new OWOID(pMonitorOID);

      for (MonitorEquipState state : targets)
      {
        if (LOG.isDebugEnabled())
          LOG.debug("adding target oid = " + state.getHandle().getOID() + " eqpmgrOID = " + state.getEquipMgrOID()
              + " subjectOID = " + state.getSubjectOID() + " key value = " + state.getSubjectKeyValue());
        commitList.add(state);
        createParams = new IECreateCAssociation();
        createParams.setAssocName("PMMonitorEquipment");
        createParams.setAssocOwner("PM");
        createParams.setEntityId(state.getHandle());
        createParams.setEntityAId(_monitorOID);
        createParams.setEntityZId(new OWOID(state.getSubjectOID()));
        // Association beans are only built here and go into the shared list, so the single commit
        // below writes targets and associations together.
        createParams.setCommitChanges(false);
        commitList.addAll(util.createAssociation(createParams));
        pollingTargets.add(state.getHandle().getOID());
      }

      // Commit all target entries
      if (commitList.size() > 0)
        pBOM.commitObjects(commitList);

    }
    catch (Exception _e)
    {
      LOG.error("addImplicitTargetsWithKeyValues encountered ", _e);
    }

    return pollingTargets;
  }

  /**
   * With no current targets every key target is new. Otherwise current targets are indexed by
   * subject OID into sets of key values, and a key target is new when its subject is unseen or its
   * key value is not in that subject's set; for current subject S with key "17.42", a key target S
   * with "17.43" is new and S with "17.42" is not.
   */
  public static List<MonitorEquipState> getNewTargets(Map<String, MonitorEquipState> pCurrentTargets,
      List<MonitorEquipState> keyTargets)
  {

    List<MonitorEquipState> _newTargets = Lists.newArrayList();
    Map<String, Set<String>> _existingTargets = Maps.newHashMap();
    String _newSubjectOID = null;

    if (pCurrentTargets == null || pCurrentTargets.size() == 0)
    {
      // currently no polling targets for this monitor, assume it is all new
      _newTargets = Lists.newArrayList(keyTargets);
    }
    else
    {
      Set<String> _valueKeys = null;
      for (Entry<String, MonitorEquipState> _entry : pCurrentTargets.entrySet())
      {
        MonitorEquipState _target = _entry.getValue();
        _valueKeys = _existingTargets.get(_target.getSubjectOID());
        if (_valueKeys == null)
        {
          _valueKeys = new HashSet<String>();
          _existingTargets.put(_target.getSubjectOID(), _valueKeys);
        }
        // Several current targets on one subject share a set, so each of their key values counts
        // as existing.
        _valueKeys.add(_target.getSubjectKeyValue());
      }

      for (MonitorEquipState state : keyTargets)
      {
        _newSubjectOID = state.getSubjectOID();
        if (!_existingTargets.containsKey(_newSubjectOID))
        {
          _newTargets.add(state);
          continue;
        }
        Set<String> set = _existingTargets.get(_newSubjectOID);
        if ((set == null) || !set.contains(state.getSubjectKeyValue()))
        {
          _newTargets.add(state);
          continue;
        }
      }
    }
    return _newTargets;
  }

  /**
   * Builds the same subject-to-key-values index from newTargets and adds to pObselete the map key
   * of every existing target whose subject and key value pair is absent from it; an empty
   * newTargets list marks every existing target obsolete.
   */
  public static void getObsoletedTargets(Map<String, MonitorEquipState> existingTargets,
      MonitorObseleteTarget pObselete, List<MonitorEquipState> newTargets)
  {

    Map<String, Set<String>> keyValues = Maps.newHashMap();
    for (MonitorEquipState state : newTargets)
    {
      String subjectOID = state.getSubjectOID();
      Set<String> keySet = keyValues.get(subjectOID);
      if (keySet == null)
      {
        keySet = Sets.newHashSet();
        keyValues.put(subjectOID, keySet);
      }
      keySet.add(state.getSubjectKeyValue());
    }

    for (Entry<String, MonitorEquipState> _entry : existingTargets.entrySet())
    {
      MonitorEquipState _target = _entry.getValue();
      Set<String> keySet = keyValues.get(_target.getSubjectOID());
      if (keySet != null && keySet.contains(_target.getSubjectKeyValue()))
      {
        continue;
      }
      pObselete.getObseleteKeys().add(_entry.getKey());
    }
  }

  /**
   * Sends one get for pTop on the shared session; on an error status nothing is appended, so the
   * holder stays as it was, otherwise the first response varbind is appended. Session failures
   * propagate as SRSnmpException.
   */
  private static void collectData(OWVarBind pTop, OWVarBindList pHolder) throws SRSnmpException
  {
    OWVarBindList vblreq = null;
    OWVarBindList vblresp = null;
    OWVarBind vb;

    vblreq = new OWVarBindList();
    vblreq.addVariable(pTop); // in varbind list
    snmpSession.prepareVarBinds(1, vblreq);
    vblresp = snmpSession.snmpGetX();

    if (vblresp.getErrorStatus() > 0)
    {
      if (LOG.isDebugEnabled())
        LOG.debug("Error getting data for oid: " + pTop.getOid());
    }
    else
    {
      vb = vblresp.getVarBindAt(0);
      pHolder.addVariable(vb);
    }
  }

  /**
   * Unions the inventory OIDs from the interface filter, the port filter and the subcomponent
   * flag; with the flag and an equipment OID both Interface and Port entities are searched without
   * a filter. Any exception is logged and ends the remaining searches, returning what was already
   * found.
   */
  private static Set<String> getImplicitsByFilter(MonitorFilter filter, QOSConfig config, QOSMonitorConfig workerConfig)
  {
    Set<String> _implicitOIDs = new HashSet<String>();
    try
    {

      if (filter.getInterfaceFilterOID() != null && filter.getInterfaceFilterOID().length() > 0)
      {
        _implicitOIDs.addAll(getChildOIDsByFilter(filter.getInterfaceFilterOID(), filter.getEquipMgrOID(), "Interface",
            config, workerConfig));
      }

      if (filter.getPortFilterOID() != null && filter.getPortFilterOID().length() > 0)
      {
        _implicitOIDs.addAll(getChildOIDsByFilter(filter.getPortFilterOID(), filter.getEquipMgrOID(), "Port", config,
            workerConfig));
      }

      if (filter.getSubcomponentFilterFlag())
      {
        if (StringUtils.isNotEmpty(filter.getEquipMgrOID()))
        {
          _implicitOIDs.addAll(getChildOIDsByFilter(null, filter.getEquipMgrOID(), "Interface", config, workerConfig));
          _implicitOIDs.addAll(getChildOIDsByFilter(null, filter.getEquipMgrOID(), "Port", config, workerConfig));
        }
        else
        {
          // the group is a filter set and not an individual equipment
          String groupOID = filter.getGroupOID();
          if (StringUtils.isNotEmpty(groupOID) && !groupOID.contains("com.obviro.inventory.group"))
          {
            _implicitOIDs.add(groupOID); // we only include filtersets not groups
          }
        }
      }
    }
    catch (Exception _e)
    {
      LOG.error("getImplicitOIDsbyFilter encountered ", _e);
    }
    if (LOG.isDebugEnabled()) LOG.debug("getImplicitsByFilter found " + _implicitOIDs.size() + " targets");
    return _implicitOIDs;
  }

  /**
   * Reads the expanded QoS configuration of the equipment, finds inventory entities through the
   * filter, and for each entity with a non-zero IfIndex builds targets from the policies on that
   * ifIndex that pass filterPolicy. Objects of the requested type at policy level and children of
   * that type under class maps become targets, one per sub index when the object has any.
   */
  private static List<MonitorEquipState> getQOSImplicitTargetsForEquipment(IOWBOMClient bom, String eqOID,
      MonitorFilter filter, Monitor monitor, PollingSubscription subscription, int qosType)
  {
    if (LOG.isDebugEnabled())
      LOG.debug("Entering getQOSImplicitTargetsForEquipment eqOID = " + eqOID + " qosType = " + qosType);

    List<MonitorEquipState> implicitTargets = Lists.newArrayList();

    MonitorPollingConfigNP pollingConfig = (MonitorPollingConfigNP) subscription.getWorkerConfig();
    QOSMonitorConfig workerConfig = (QOSMonitorConfig) pollingConfig.getDelegateWorkerConfig();
    String monitorOID = monitor.getHandle().getOID();

    QOSConfig config = QOSPollingUtil.getQOSConfiguration(eqOID, qosType, true, true, -1, null, true); // fully expand result
    if (config == null || config.getPolicies().size() == 0)
    {
      if (LOG.isDebugEnabled()) LOG.debug("no policies found");
      return implicitTargets;
    }

    Set<String> implicits = getImplicitsByFilter(filter, config, workerConfig);

    try
    {
      if (CollectionUtils.isEmpty(implicits))
      {
        if (LOG.isDebugEnabled()) LOG.debug("no implicits found for filter, returning empty target list");
        return implicitTargets;
      }

      List<IOWBean> beans = BOMUtil.resultsForOIDs(bom, implicits);

      for (IOWBean bean : beans)
      {
        // Entities without an IfIndex value are skipped, and ifIndex 0 is skipped just below,
        // matching the policies dropped in getQOSConfiguration.
        Integer ifIndex = (Integer) bean.readProperty("IfIndex");

        if (ifIndex != null)
        {
        	if (ifIndex == 0)
        	{
        	   if (LOG.isDebugEnabled()) LOG.debug("skipping ifIndex 0 for interface: " + bean.getHandle().getOID());
        	   continue;
        	}
          for (QOSServicePolicy policy : config.getPolicies())
          {
            // Direction 1 gives the prefix "I_" and every other value "O_", so display names read
            // like "O_policy:object" or "O_policy:classmap:object".
            String namePrefix = policy.getDirection() == 1 ? "I_" : "O_";
            if (!filterPolicy(policy, workerConfig)) continue;

            if (ifIndex.toString().equals(policy.getIfIndex()))
            {
              if (LOG.isDebugEnabled()) LOG.debug("found policy for ifIndex " + ifIndex + " : "
                  + policy.getName());

              List<QOSObject> objects = policy.getObjects();
              if (objects != null)
              {
                if (LOG.isDebugEnabled()) LOG.debug("# of objects = " + objects.size());
                for (QOSObject obj : objects)
                {
                  if (obj.getObjectType() == qosType)
                  {
                    if (LOG.isTraceEnabled())
                      LOG.trace("qosType = " + qosType + " ifIndex = " + ifIndex + " policy name = "
                          + policy.getName() + " object name = " + obj.getName());

                    if (!filterObject(obj, workerConfig))
                    {
                      if (LOG.isDebugEnabled())
                        LOG.debug("skipping object: " + obj.getName() + " index = " + obj.getCfgIndex());
                      continue;
                    }

                    String displayName = namePrefix + policy.getName() + ":" + obj.getName();

                    if (CollectionUtils.isNotEmpty(obj.getSubIndexes()))
                    {
                      for (String subIndex : obj.getSubIndexes())
                      {
                        // Sub-indexed keys add a third part, so object 17.42 with sub index "3"
                        // gets the subject key "17.42.3".
                        String subjectKey = obj.getPolicyIndex() + '.' + obj.getObjectIndex() + '.' + subIndex;
                        String subDisplayName = getNameFromSubIndex(displayName, obj, subIndex);

                        MonitorEquipState state = createTarget(policy, obj, bean, eqOID, monitorOID, subjectKey,
                            subDisplayName);
                        implicitTargets.add(state);
                        if (LOG.isDebugEnabled())
                          LOG.debug("adding target subjectOID = " + state.getSubjectOID() + " eqmgrOID = " + eqOID
                              + " subjectKey = " + state.getSubjectKeyValue());
                      }
                    }
                    else
                    {
                      String subjectKey = obj.getPolicyIndex() + '.' + obj.getObjectIndex();
                      MonitorEquipState state = createTarget(policy, obj, bean, eqOID, monitorOID, subjectKey,
                          displayName);
                      implicitTargets.add(state);
                      if (LOG.isDebugEnabled())
                        LOG.debug("adding target subjectOID = " + state.getSubjectOID() + " eqmgrOID = " + eqOID
                            + " subjectKey = " + state.getSubjectKeyValue());
                    }
                  }
                  else if (obj.getObjectType() == QOSType.CLASSMAP.getTypeValue())
                  {
                    String classmapName = obj.getName();
                    for (QOSObject child : obj.getChildren())
                    {
                      if (child.getObjectType() == qosType)
                      {

                        if (LOG.isTraceEnabled())
                          LOG.trace("child qosType = " + qosType + " ifIndex = " + ifIndex + " policy name = "
                              + policy.getName() + " child object name = " + child.getName());

                        if (!filterObject(child, workerConfig))
                        {
                          if (LOG.isDebugEnabled())
                            LOG.debug("skipping child object: " + child.getName() + " index = "
                                + child.getCfgIndex());
                          continue;
                        }

                        String displayName = namePrefix + policy.getName() + ":" + classmapName + ":"
                            + child.getName();

                        if (CollectionUtils.isNotEmpty(child.getSubIndexes()))
                        {
                          for (String subIndex : child.getSubIndexes())
                          {
                            String subjectKey = child.getPolicyIndex() + '.' + child.getObjectIndex() + '.' + subIndex;

                            String subDisplayName = getNameFromSubIndex(displayName, child, subIndex);
                            MonitorEquipState state = createTarget(policy, child, bean, eqOID, monitorOID, subjectKey,
                                subDisplayName);
                            implicitTargets.add(state);
                            if (LOG.isDebugEnabled())
                              LOG.debug("adding target subjectOID = " + state.getSubjectOID() + " eqmgrOID = "
                                  + eqOID + " subjectKey = " + state.getSubjectKeyValue());
                          }
                        }
                        else
                        {
                          // Uses the class map's policy index, which equals the child's because
                          // the child was found in the same policy's entries of the object map.
                          String subjectKey = obj.getPolicyIndex() + '.' + child.getObjectIndex();
                          MonitorEquipState state = createTarget(policy, child, bean, eqOID, monitorOID, subjectKey,
                              displayName);
                          implicitTargets.add(state);
                          if (LOG.isDebugEnabled())
                            LOG.debug("adding target subjectOID = " + state.getSubjectOID() + " eqmgrOID = " + eqOID
                                + " subjectKey = " + state.getSubjectKeyValue());

                        }
                      }
                    }
                  }
                }
              }
              else
              {
                if (LOG.isDebugEnabled()) LOG.debug("objects is null");
              }
            }
          }
        }
      }
    }
    catch (OWBOMNotFoundException e)
    {
      // A missing BOM entry is logged only when debug logging is on; targets built before it are
      // still returned.
      if (LOG.isDebugEnabled()) LOG.error("Error getting targets for oids: " + implicits, e);
    }
    catch (Exception e)
    {
      LOG.error("Error getting targets", e);
    }

    return implicitTargets;
  }

  /**
   * Only RANDOMDETECT and ACCOUNT sub indexes get a label: the sub index is parsed as a number,
   * looked up in the REDtype or ACtype category, and appended after a colon when the label is
   * non-empty. Other types, empty labels and non-numeric sub indexes, which are logged, return
   * displayName unchanged.
   */
  private static String getNameFromSubIndex(String displayName, QOSObject obj, String subIndex)
  {
    if ((obj.getObjectType() == QOSType.RANDOMDETECT.getTypeValue() || obj.getObjectType() == QOSType.ACCOUNT
        .getTypeValue())
        && subIndex != null)
    {
      try
      {
        int index = Integer.parseInt(subIndex);

        String msgCat = obj.getObjectType() == QOSType.RANDOMDETECT.getTypeValue() ? REDTYPE_MSG_CATEGORY : ACTYPE_MSG_CATEGORY;
        String name = OWMSGQuery.fetchMessage(msgCat, index);
        if (StringUtils.isNotEmpty(name))
        {
          return displayName + ":" + name;
        }
        else
        {
          return displayName;
        }
      }
      catch (NumberFormatException e)
      {
        LOG.error("Error parsing subIndex: " + subIndex, e);
        return displayName;
      }
    }

    return displayName;

  }

  /**
   * Builds an implicit target whose subject is the inventory entity and whose key type is "QOS";
   * it gets a fresh OID with its unique id as short OID, availability and severity of -1, the
   * device management state of the equipment manager, and the domain of the subject.
   */
  private static MonitorEquipState createTarget(QOSServicePolicy policy, QOSObject obj, IOWBean bean, String eqOID,
      String monitorOID, String subjectKey, String displayName)
  {
    String subjectOID = bean.getHandle().getOID();
    DeviceMgmtStateCache deviceMgmtStateCache = new DeviceMgmtStateCache();
    IImplicitTargetHelper ith = Factory.getInstance(IImplicitTargetHelper.class);

    MonitorEquipState state = new MonitorEquipState();
    state.assignOID();
    state.setShortOID(state.getHandle().getUniqueId());
    state.setIsImplicit(true);
    state.setEquipMgrOID(eqOID);
    state.setSubjectOID(subjectOID);
    state.setMonitorOID(monitorOID);
    state.setAvailable(-1);
    state.setSeverity(-1);
    state.setSubjectKeyValue(subjectKey);
    state.setSubjectKeyType("QOS");
    state.setDeviceMgmtState(deviceMgmtStateCache.getDeviceMgmtState(eqOID));
    state.setDomainID(ith.getDomainId(subjectOID));
    state.setDisplayName(displayName);
    return state;
  }

  /**
   * Handles one interface or port: eqOID here is that entity's OID, its equipment manager is
   * resolved through the helper, and its IfIndex is read from inventory. Only top-level objects of
   * the requested type become targets, keyed "policyIndex.objectIndex" with the entity itself as
   * subject; class-map children and sub indexes are not expanded.
   */
  private static List<MonitorEquipState> getQOSImplicitTargetsForInterface(IOWBOMClient bom, String eqOID,
      MonitorFilter filter, Monitor monitor, PollingSubscription subscription, int qosType)
  {
    if (LOG.isDebugEnabled())
      LOG.debug("Entering getQOSImplicitTargetsForEquipment eqOID = " + eqOID + " qosType = " + qosType);

    IImplicitTargetHelper ith = Factory.getInstance(IImplicitTargetHelper.class);
    List<MonitorEquipState> implicitTargets = Lists.newArrayList();

    MonitorPollingConfigNP pollingConfig = (MonitorPollingConfigNP) subscription.getWorkerConfig();
    QOSMonitorConfig workerConfig = (QOSMonitorConfig) pollingConfig.getDelegateWorkerConfig();
    String monitorOID = monitor.getHandle().getOID();

    String eqMgrOID = null;
    QOSConfig config = null;
    DeviceMgmtStateCache deviceMgmtStateCache = new DeviceMgmtStateCache();

    try
    {
      eqMgrOID = ith.getEquipMgrOIDByEntityOID(eqOID);
    }
    catch (Exception e)
    {
      LOG.error("Error getting equipment manager oid", e);
    }

    // Stays -1 when the entity cannot be read, and becomes null when it has no IfIndex; either way
    // the check below skips the SNMP read and an empty list is returned.
    Integer ifIndex = -1;
    try
    {
      IOWBean bean = BOMUtil.result(bom, eqOID);
      ifIndex = (Integer) bean.readProperty("IfIndex");
    }
    catch (OWBOMNotFoundException e)
    {
      if (LOG.isDebugEnabled()) LOG.error("Error getting target for oid: " + eqOID, e);
    }
    catch (Exception e)
    {
      LOG.error("Error getting targets", e);
    }
    if (eqMgrOID != null && ifIndex != null && ifIndex > 0)
    {
      // The configuration is restricted to this ifIndex and left unexpanded, so each policy
      // carries its objects of the requested type directly.
      config = getQOSConfiguration(eqMgrOID, qosType, false, true, ifIndex, null, true); // don't expand the results
    }
  
    if (config == null || config.getPolicies().size() == 0)
    {
      if (LOG.isDebugEnabled()) LOG.debug("no policies found");
      return implicitTargets;
    }

    for (QOSServicePolicy policy : config.getPolicies())
    {
      String namePrefix = policy.getDirection() == 1 ? "I_" : "O_";
      if (!filterPolicy(policy, workerConfig)) continue;

      // Checked again because getQOSConfiguration keeps rows whose ifIndex data is null even when
      // a specific ifIndex is requested.
      if (ifIndex.toString().equals(policy.getIfIndex()))
      {
        if (LOG.isDebugEnabled()) LOG.debug("found policy for ifIndex " + ifIndex + " : " + policy.getName());

        List<QOSObject> objects = policy.getObjects();
        if (objects != null)
        {
          if (LOG.isDebugEnabled()) LOG.debug("# of objects = " + objects.size());
          for (QOSObject obj : objects)
          {
            if (LOG.isDebugEnabled()) LOG.debug("obj type = " + obj.getObjectType() + " name = " + obj.getName());
            if (obj.getObjectType() == qosType)
            {

              if (LOG.isTraceEnabled())
                LOG.trace("qosType = " + qosType + " ifIndex = " + ifIndex + " policy name = " + policy.getName()
                    + " object name = " + obj.getName());

              if (!filterObject(obj, workerConfig))
              {
                if (LOG.isDebugEnabled())
                  LOG.debug("skipping object: " + obj.getName() + " index = " + obj.getCfgIndex());
                continue;
              }

              String subjectOID = eqOID;
              MonitorEquipState state = new MonitorEquipState();
              state.assignOID();
              state.setShortOID(state.getHandle().getUniqueId());
              state.setIsImplicit(true);
              state.setEquipMgrOID(eqMgrOID);
              state.setSubjectOID(subjectOID);
              state.setMonitorOID(monitorOID);
              state.setAvailable(-1);
              state.setSeverity(-1);
              state.setSubjectKeyValue(obj.getPolicyIndex() + '.' + obj.getObjectIndex());
              state.setSubjectKeyType("QOS");
              state.setDomainID(ith.getDomainId(subjectOID));
              state.setDisplayName(namePrefix + policy.getName() + ":" + obj.getName());
              state.setDeviceMgmtState(deviceMgmtStateCache.getDeviceMgmtState(eqMgrOID));

              implicitTargets.add(state);
              if (LOG.isDebugEnabled())
                LOG.debug("adding target subjectOID = " + state.getSubjectOID() + " eqmgrOID = " + eqOID
                    + " subjectKey = " + state.getSubjectKeyValue());
            }
            else
            {
              if (LOG.isDebugEnabled()) LOG.debug("object not correct type");
            }
          }

        }
        else
        {
          if (LOG.isDebugEnabled()) LOG.debug("objects is null");
        }
      }
    }

    return implicitTargets;
  }

  /**
   * Returns the cached subscription OID or fetches it from the monitor info, keeping only the part
   * after the first "::", so "abc::123" gives "123"; a monitor without info returns null and is
   * not cached, so it is looked up again on the next call.
   */
  public static String getSubscriptionOID(String monitorOID)
  {
    String subscriptionOID = monitorSubscriptionMap.get(monitorOID);
    if (subscriptionOID == null)
    {
      APMMonitorInfo monitorInfo = PMUtil.getMonitorInfo(monitorOID);
      if (monitorInfo != null)
      {
        subscriptionOID = monitorInfo.getSubscriptionOID();
        int index = subscriptionOID.indexOf("::");
        if (index > -1) subscriptionOID = subscriptionOID.substring(index + 2);
        monitorSubscriptionMap.put(monitorOID, subscriptionOID);
      }
    }
    return subscriptionOID;
  }
  
  
}
