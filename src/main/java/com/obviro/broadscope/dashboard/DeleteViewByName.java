/*
 * Rule that deletes a dashboard view by name. It queries DashboardView beans whose Name equals the
 * parameter set's view name and deletes the first result as a "PMDashboardView" through the
 * inventory object manager. A missing match is ignored and any other exception is logged, so
 * runRule passes no exception to its caller.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.redcell.rci.inventory.base.IDSObjectMgr57;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.runtime.AbstractRule;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class DeleteViewByName extends AbstractRule<DashboardViewNameExistsParamSet>
{
    static final Logger log4j = OWLog4JUtil.getLogger(DeleteViewByName.class);

    public DeleteViewByName()
    {
        lockingType = 8;
    }

    public void runRule(DashboardViewNameExistsParamSet pParamSet) throws Exception
    {
      try
      {
        String _viewName = pParamSet.getViewName();

        OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(DashboardView.class.getName());
        _qba.addAttribValueOperator(new OWBOMAttribValueOperator("Name", "=", _viewName));

        ArrayList<DashboardView> _retObjs = getBOM().getObjects(_qba).getReturnObjects();
        if ((_retObjs != null) && (_retObjs.size() > 0))
        {
          // Only the first match is deleted; any other views with the same name remain.
          DashboardView _bean = _retObjs.get(0);
          if (_bean != null)
          {
            IDSObjectMgr57 _objectMgr = InvDataUtilFactory57.createInvObjMgr();
            // Deletes by the OID of the bean's handle.
            _objectMgr.deleteInvObject("PMDashboardView", _bean.getHandle().getOID());
          }
        }
      }
      catch (OWBOMNotFoundException bomnf)
      {
        // Nothing found that matches the DashboardView name
      }
      catch (Exception _e)
      {
        log4j.error("Rule Exception", _e);
      }
    }

    public static String getParamSetNameStatic()
    {
      // Returns the fully qualified name of the DashboardViewNameExistsParamSet type that this
      // rule takes.
      return "com.obviro.broadscope.dashboard.DashboardViewNameExistsParamSet";
    }

    public boolean isSecure()
    {
        return false;
    }

    public boolean isWebServiceDeployable()
    {
        return false;
    }
}
