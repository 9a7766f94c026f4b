/*
 * Looks up the monitors linked to a set of equipment. It queries MonitorEquipState objects whose
 * EquipMgrOID is in the param set's equipment OIDs, selecting only MonitorOID. It writes the
 * matches back onto the same param set as monitorOIDs. The output is null when the input is null
 * or empty, when the lookup raises OWBOMNotFoundException, or when no MonitorOID values come back.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.runtime.AbstractRule;
import com.obviro.runtime.OWSet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

public class GetMonitorsForEquipment 
   extends AbstractRule<GetMonitorsForEquipmentParamSet>
{
  static final Logger log4j = OWLog4JUtil.getLogger(GetMonitorsForEquipment.class);
  {
    lockingType = 8;
  }

  public GetMonitorsForEquipment() { }

  public boolean isSecure() {
    return false;
  }

  public boolean isWebServiceDeployable () {
    return false;
  }

  public void runRule (GetMonitorsForEquipmentParamSet pParamSet)
         throws Exception
  {
    OWSet<String> _monitorOIDs = null;

    OWBOMQueryByAttribs _query;
    try
    {
      // A null or empty input skips the query entirely, so the output becomes null rather than an
      // empty set.
      if ((pParamSet.getEquipmentOIDs() != null) && !pParamSet.getEquipmentOIDs().isEmpty())
      {
        _query = new OWBOMQueryByAttribs("com.obviro.broadscope.monitor.MonitorEquipState",false);
        _query.addAttribValueOperator(new OWBOMAttribValueOperator("EquipMgrOID","IN",pParamSet.getEquipmentOIDs()));
        Vector _attribsForSelect = new Vector();
        _attribsForSelect.add("MonitorOID");
        List _retObjs = getBOM().getObjectsAttributes(_query,_attribsForSelect).getReturnObjects();
        // The first return object is read as a map from attribute name to a list of values, so
        // MonitorOID maps to every matching monitor OID.
        Map _data = (HashMap)_retObjs.get(0);
        List _monitorOids = (List)_data.get("MonitorOID");
        if ((_monitorOids != null) && (_monitorOids.size() > 0))
        {
          // A new set is built only when at least one OID came back.
          _monitorOIDs = new OWSet<String>(String.class);
          _monitorOIDs.addAll(_monitorOids);
        }
      }
    }
    catch (OWBOMNotFoundException _e)
    {
    }
    catch (Exception _e)
    {
      // Any other failure is wrapped in a user exception that names this rule's class.
      throw new OWUserException(_e,"Error in " + this.getClass().getName());
    }

    // This line is reached in every case except a rethrow, so it always replaces the param set's
    // default empty set, with null in the no-result cases.
    pParamSet.setMonitorOIDs(_monitorOIDs);
  }

  public static String getParamSetNameStatic()
  {
    return "com.obviro.broadscope.monitor.GetMonitorsForEquipmentParamSet";
  }
}
