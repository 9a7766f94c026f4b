package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.redcell.rci.inventory.base.IDSObjectMgr57;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class CopyMonitor extends AbstractRule<CopyMonitorParamSet> {

  static final Logger log4j = OWLog4JUtil.getLogger(CopyMonitor.class);

  /**
   * 
   * constructor
   */
  public CopyMonitor() {
    // Same locking type as the other rules in this package.
    lockingType = 8;
  } // constructor

  /**
   * 
   * @param pParamSet an instance of CopyMonitorParamSet.
   * @throws Exception
   */
  @Override
  public void runRule(CopyMonitorParamSet pParamSet) throws Exception {
    IDSObjectMgr57 _invDataMgr;
    IInvObject54 _invObject;
    IInvObject54 _copy;
    // Failures are only logged, so the param set's invObject keeps whatever it held before;
    // callers must check it.
    try {
      _invDataMgr = InvDataUtilFactory57.createInvObjMgr();
      _invObject =
          _invDataMgr.getInvObject(pParamSet.getEntityType(), pParamSet.getEntityOID());
      // The loaded object must be a MonitorObject; any other type fails the cast and no copy is
      // set.
      _copy = ((MonitorObject) _invObject).copy(getBOM());
      pParamSet.setInvObject(_copy);
    } catch (Exception _e) {
      log4j.error("Exception", _e);
    }

  }

  /**
   * Returns the name of the parameter set associated with this rule. This is used by the Rule
   * Engine when executing the rule.
   * 
   * @return String
   */
  public static String getParamSetNameStatic() {
    // Must equal the param set's class name, or the engine cannot pair the rule with its input.
    return "com.obviro.broadscope.monitor.CopyMonitorParamSet";
  }

  /**
   * Indicates the default value for this rule for being secure. A rule is secure if it can only be
   * invoked if the caller is a member of the System Administrators group, or is an internal OW
   * system rule, or if it is enforced from accesscontrol.xml.
   * 
   * @return boolean
   */
  public boolean isSecure() {
    return false;
  }

  /**
   * This method indicates the value for this rule being web service deployable. Indications of true
   * or false are considered while creating the web service for the given rule in the
   * _rulesweb.xml.
   * 
   * @return boolean
   */
  public boolean isWebServiceDeployable() {
    return false;
  }

}
