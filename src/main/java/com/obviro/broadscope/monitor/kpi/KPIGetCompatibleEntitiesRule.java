/*
 * Filters the entities of one group down to those whose equipment offers key metrics. The group
 * OID comes from the request, and its implicit members are fetched through IImplicitTargetHelper.
 * The members are then bucketed by sysObjectID using NRKeyCache. One member per bucket is probed
 * with a DDI_KPI KPI_GET_SUPPORTED Read, and the whole bucket is kept or dropped on that answer.
 * The kept OIDs replace the entity set on the same params object, which becomes the response.
 */
package com.obviro.broadscope.monitor.kpi;

import com.obviro.broadscope.pmi.monitor.IImplicitTargetHelper;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.redcell.ddi.common.DDIAdaptor;
import com.obviro.redcell.ddi.common.DDIAdaptorFactory;
import com.obviro.redcell.ddi.common.DDINotImplementedException;
import com.obviro.redcell.ddi.common.DDIRequest;
import com.obviro.redcell.ddi.common.DDIResponse;
import com.obviro.redcell.ddi.service.DDService;
import com.obviro.redcell.ddi.service.DDServiceActionParams;
import com.obviro.redcell.ddi.service.DDServiceFactoryParams;
import com.obviro.redcell.ddi.service.kpi.KPISupportedData;
import com.obviro.redcell.inventory.equipment.NRKeyCache;
import com.obviro.redcell.rci.monitor.GetCompatibleEntitiesParams;
import com.obviro.runtime.AbstractRule;
import com.obviro.runtime.OWSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class KPIGetCompatibleEntitiesRule extends AbstractRule<OCIMethodParams> {
  static final Logger log4j = OWLog4JUtil.getLogger(KPIGetCompatibleEntitiesRule.class);

  /**
   * Returns true only when the Read on KPI_GET_SUPPORTED for this equipment reports success.
   * DDINotImplementedException means the device's driver has no KPI service and yields false
   * silently. Any other exception is logged with the OID and also yields false, so a probe failure
   * never aborts the rule.
   */
  private boolean isKPISupported(String pEquipmentOID) {
    boolean _isSupported = false;
    try {
      DDService _ddService = new DDService();
      _ddService.setComponentID("DDI_KPI");
      _ddService.setServiceID("KPI_GET_SUPPORTED");

      DDServiceFactoryParams _params = new DDServiceFactoryParams();
      _params.setService(_ddService);
      _params.setEquipmentOID(pEquipmentOID);
      DDIAdaptor _GetKPIsAPI = DDIAdaptorFactory.createAdaptor(_params);

      DDIRequest _request = _GetKPIsAPI.createRequest("Read");

      DDServiceActionParams _inParams = (DDServiceActionParams) _request.getInParams();

      KPISupportedData _supportedData = new KPISupportedData();
      _supportedData.setOID(pEquipmentOID);
      _inParams.setCommonData(_supportedData);

      DDIResponse _response = _GetKPIsAPI.executeRequest(_request, engine);
      if (_response.getSuccess()) {
        _isSupported = true;
      }
    } catch (DDINotImplementedException _e) {
      _isSupported = false;
    } catch (Exception _e) {
      log4j.error("Error getting key metrics definitions: " + _e.getMessage(), _e);
      log4j.error("Device in question is -> pEquipmentOID: " + pEquipmentOID);
      _isSupported = false;
    }
    return _isSupported;
  }

  /**
   * Preloads the cache for all OIDs in one call so the per-OID lookups below hit it, then groups
   * OIDs by sysObjectID. For example, A and C with sysObjectID X and B with Y give {X:[A,C],
   * Y:[B]}. OIDs whose lookup returns null share the null key. On an exception the partially
   * filled map is returned, so unprocessed entities are treated as unsupported.
   */
  private Map<String, List<String>> createKeyCacheMap(Set<String> pEntityOIDs) {
    Map<String, List<String>> _cachedMap = new HashMap<String, List<String>>();
    List<String> _oids = null;
    try {
      NRKeyCache _cache = NRKeyCache.getInstance();
      _cache.preload(getBOM(), pEntityOIDs);

      // populate the map
      for (String _oid : pEntityOIDs) {
        String _sysObjectID = _cache.getSysObjectId(getBOM(), _oid);
        _oids = _cachedMap.get(_sysObjectID);
        if (_oids == null) {
          _oids = new ArrayList<String>();
          _cachedMap.put(_sysObjectID, _oids);
        }
        _oids.add(_oid);
      }
    } catch (Exception _e) {
      log4j.error("Could not create NRKeyCache ", _e);
    }
    return _cachedMap;
  }


  public KPIGetCompatibleEntitiesRule() {
    lockingType = 8;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void runRule(OCIMethodParams pParamSet) throws Exception {
    // Cast fails with ClassCastException if the request carries any other params type; nothing
    // here catches it.
    GetCompatibleEntitiesParams _realParams = (GetCompatibleEntitiesParams) pParamSet.getRequest().getInParams();
    OWSet<String> _OIDs = _realParams.getEntityOIDs();
    // Only the first entry is read, and it is taken as the group OID; any further entries are
    // ignored.
    String _groupOID = (String) _OIDs.get(0);
    _realParams.getMonitorTypeID();

    IImplicitTargetHelper ith = (IImplicitTargetHelper) Factory.getInstance(IImplicitTargetHelper.class);
    Set<String> _entityOIDs = ith.getImplicitsByGroup(_groupOID);
    List<String> _kpiSupportedOIDs = new ArrayList<String>();

    long _startTime = System.currentTimeMillis();

    // With no implicit members no probe runs and the response carries an empty set.
    if (_entityOIDs.size() > 0) {
      // create a map of the entities to reduce the number of calls to KeyCache
      Map<String, List<String>> _cachedMap = createKeyCacheMap(_entityOIDs);
      for (Map.Entry<String, List<String>> _entry : _cachedMap.entrySet()) {
        List<String> _oids = _entry.getValue();

        // since they all have the same sysObjectID as determined in the above call to
        // getSysObjectId(), we only need to pass one oid.
        if (isKPISupported(_oids.get(0)))
          _kpiSupportedOIDs.addAll(_oids);
      }
    }

    if (log4j.isDebugEnabled())
      log4j.debug("KPISupported took " + (System.currentTimeMillis() - _startTime) + "ms size = "
          + _kpiSupportedOIDs.size());
    // The incoming params object is reused as the output, its entity set now holding only the
    // supported OIDs.
    _realParams.setEntityOIDs(new OWSet<String>(String.class, _kpiSupportedOIDs));

    // The request is dropped, and success is reported even when no entity qualified.
    pParamSet.setRequest(null);
    pParamSet.getResponse().setOutParams(_realParams);
    pParamSet.getResponse().setSuccess(true);
  }

  /**
   * Fully qualified name of the param set class this rule accepts, matching its generic type.
   */
  public static String getParamSetNameStatic() {
    return "com.obviro.component.oci.transport.OCIMethodParams";
  }

  public boolean isSecure() {
    return false;
  }

  public boolean isWebServiceDeployable() {
    return false;
  }
}
