/*
 * A base class for monitor inventory objects that passes attribute, property, state, validation
 * and containment calls on to a wrapped IInvBaseObject54 held in objImpl. Subclasses supply
 * runThroughEdits, which runs only after storeAttributes so that edits see the newly stored
 * values. The containment calls cast the delegate to IInvHasContainment56, so a subclass must use
 * a delegate that also implements that interface. Fixed version numbers are reported for the
 * inventory interfaces.
 */
package com.obviro.broadscope.monitor;

import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;
import com.obviro.redcell.interfaces.dsi.IDSIBaseEntity;
import com.obviro.redcell.rci.inventory.base.IInvBaseObject54;
import com.obviro.redcell.rci.inventory.base.IInvContainedObject56;
import com.obviro.redcell.rci.inventory.base.IInvCustomContainment56;
import com.obviro.redcell.rci.inventory.base.IInvData54;
import com.obviro.redcell.rci.inventory.base.IInvHasContainment56;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.IInvTxn56;
import com.obviro.runtime.IOWBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMonitorObject implements IInvObject54, IInvHasContainment56,
		IInvCustomContainment56, Serializable {

  /**
   * The delegate behind almost every method here; it must be assigned before use, or those calls
   * throw NullPointerException.
   */
  protected IInvBaseObject54 objImpl;

  /**
   * Fixed version numbers that tell the inventory framework which interface level this object
   * implements.
   */
  public int getIInvObjectVersion() {
    return 54;
  }

  public int getIInvHasContainmentVersion() {
    return 56;
  }

  /**
   * Package-private, so only classes in this package reach the delegate's raw attribute map.
   */
  Map getAttrMap() {
    return objImpl.getAttrMap();
  }

  public String getEntityType() {
    return objImpl.getEntityType();
  }

  public String getEntityClassName() {
    return objImpl.getEntityClassName();
  }

  @Override
  public Map readAttributes(List pAttributeNames) {
    return objImpl.readAttributes(pAttributeNames);
  }

  @Override
  public void storeAttributes(List pAttributes) {
    objImpl.storeAttributes(pAttributes);
    // Edits run after the delegate has stored the values, so they act on the new attributes;
    // storeProperty and storeProperties below do not trigger this hook.
    runThroughEdits();
  }

  protected abstract void runThroughEdits();

  @Override
  public String getOID() {
    return objImpl.getOID();
  }

  public boolean isModified() {
    return objImpl.isModified();
  }

  public boolean isNew() {
    return objImpl.isNew();
  }

  public boolean isDeleteable() {
    return objImpl.isDeleteable();
  }

  public boolean isUpdateable() {
    return objImpl.isUpdateable();
  }

  public boolean isReadable() {
    return objImpl.isReadable();
  }

  public void changesCommitted() {
    objImpl.changesCommitted();
  }

  /**
   * The transaction argument is not passed on, so this returns the same result as validate().
   */
  public IOWBCDTValidationError validate(IInvTxn56 pInvTxn) {
    return objImpl.validate();
  }

  @Override
  public IOWBCDTValidationError validate() {
    return objImpl.validate();
  }

  public Map readProperties(List pAttributeNames) {
    return objImpl.readProperties(pAttributeNames);
  }

  @Override
  public Object readProperty(String pAttributeName) {
    return objImpl.readProperty(pAttributeName);
  }

  @Override
  public void storeProperties(Map pAttributeNamesToValues) {
    objImpl.storeProperties(pAttributeNamesToValues);
  }

  @Override
  public void storeProperty(String pAttributeName, Object pValue) {
    objImpl.storeProperty(pAttributeName, pValue);
  }

  public Map getContainmentMap(String pContainmentName) {
    return objImpl.getContainmentMap(pContainmentName);
  }

  @Override
  public IInvObject54 getContained(String pContainmentName, String pContainedOID) {
    // Each containment call casts objImpl, which throws ClassCastException if the delegate does
    // not implement IInvHasContainment56.
    return ((IInvHasContainment56) objImpl).getContained(pContainmentName, pContainedOID);
  }

  @Override
  public IInvData54 getContainedData(String pContainmentName, List pAttributes) {
    return ((IInvHasContainment56) objImpl).getContainedData(pContainmentName, pAttributes);
  }

  @Override
  public IInvObject54 createContained(String pContainmentName) {
    return ((IInvHasContainment56) objImpl).createContained(pContainmentName);
  }

  @Override
  public void updateContained(String pContainmentName, IInvObject54 pContainedObject) {
    ((IInvHasContainment56) objImpl).updateContained(pContainmentName, pContainedObject);
  }

  @Override
  public void removeContained(String pContainmentName, String pContainedOID) {
    ((IInvHasContainment56) objImpl).removeContained(pContainmentName, pContainedOID);
  }

  public int getIInvContainedObjectVersion() {
    return 0;
  }

  public Map populateContainment(String containmentName, IInvTxn56 invTxn) {
    return null;
  }

  public void saveCustomContainment(String containmentName, IInvTxn56 invTxn, IOWBean bean,
      Map containmentMap, Set deletedElements) throws Exception {}

  public <T> void saveCustomContainment(String pContainmentName, IInvTxn56 pInvTxn,
      IDSIBaseEntity<T> entity, Map<String, IInvContainedObject56> pContainmentMap,
      Set<String> pDeletedElements) throws Exception {}

}
