/*
 * Wraps a generic inventory object of entity type "PM-RetentionPolicy" and exposes it through
 * typed accessors for name, description and the raw, hourly and daily retention day counts. The
 * constructor reads licensed maximum days first, then configures the wrapped object's attributes:
 * mandatory flags, initial values for new objects, and a range constraint per day count, or a
 * fixed read-only value. It then calls initializationComplete. Most other methods delegate
 * straight to objImpl. validate(IInvTxn56) adds a name uniqueness check that queries the BOM for
 * other policies with the same name.
 */
package com.obviro.broadscope.retention;

import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.buscomp.datatransport.OWBCDTAttribute;
import com.obviro.core.buscomp.datatransport.OWBCDTLongAttr;
import com.obviro.core.buscomp.datatransport.OWBCDTObjectValidationError;
import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;
import com.obviro.core.buscomp.properties.OWBCDTAttrProp;
import com.obviro.core.license.OWLicenseServer;
import com.obviro.redcell.rci.inventory.base.IInvBaseObject54;
import com.obviro.redcell.rci.inventory.base.IInvHasAssociates56;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.IInvTxn56;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

public class RetentionPolicyObject
    implements IRetentionPolicy, IRetentionPolicyDefs, IInvObject54, Serializable, IInvHasAssociates56 {

  static private Logger log = Logger.getLogger(RetentionPolicyObject.class);

  /**
   * The delegate that holds all attribute state. It is created in the constructor, and every
   * accessor and association method reads or writes through it.
   */
  private IInvBaseObject54 objImpl = null;

  // maximum retention days granted by the license; -1 when the license
  // does not set a value, in which case the default ranges apply
  private long rawDataMaxDays = -1;
  /**
   * Same convention as rawDataMaxDays; 0 is treated as a special value for hourly data.
   */
  private long hourlyDataMaxDays = -1;
  /**
   * Same convention as rawDataMaxDays; 0 is treated as a special value for daily data.
   */
  private long dailyDataMaxDays = -1;

  /**
   * Delegates with a null OID.
   */
  public RetentionPolicyObject(IInvTxn56 pInvTxn) throws Exception {
    this(null, pInvTxn);

  }

  /**
   * initMaxLicensedValues must run before the constraint blocks below, because they branch on the
   * three max fields. A non-numeric license value throws NumberFormatException out of this
   * constructor.
   */
  public RetentionPolicyObject(String pOID, IInvTxn56 pInvTxn) throws Exception {
    initMaxLicensedValues();
    objImpl = InvDataUtilFactory.createInvBaseObject(pOID, "PM-RetentionPolicy", pInvTxn.getBOM());
    // enables handling of the monitor association
    objImpl.manageAssociates("PMMonitorRetentionPolicy", "PM", "PMMonitor");

    ((OWBCDTAttribute) objImpl.getAttribute("com.obviro.broadscope.retention.RetentionPolicy_Name"))
        .setAttributeProperty(OWBCDTAttrProp.MANDATORY,
        true);
    ((OWBCDTAttribute) objImpl.getAttribute("com.obviro.broadscope.retention.RetentionPolicy_RawDays"))
        .setAttributeProperty(OWBCDTAttrProp.MANDATORY,
        true);
    ((OWBCDTAttribute) objImpl.getAttribute("com.obviro.broadscope.retention.RetentionPolicy_HourlyDays"))
        .setAttributeProperty(OWBCDTAttrProp.MANDATORY,
        true);
    ((OWBCDTAttribute) objImpl.getAttribute("com.obviro.broadscope.retention.RetentionPolicy_DailyDays"))
        .setAttributeProperty(OWBCDTAttrProp.MANDATORY,
        true);
    // Initial values for new objects are 1 raw, 7 hourly and 90 daily. The license blocks below
    // may still overwrite them.
    if (objImpl.isNew()) {
      ((OWBCDTAttribute) objImpl.getAttribute("com.obviro.broadscope.retention.RetentionPolicy_RawDays")).setValue("1");
      ((OWBCDTAttribute) objImpl.getAttribute("com.obviro.broadscope.retention.RetentionPolicy_HourlyDays")).setValue(
          "7");
      ((OWBCDTAttribute) objImpl.getAttribute("com.obviro.broadscope.retention.RetentionPolicy_DailyDays")).setValue(
          "90");
    }

    // With no license value, RawDays gets the range "1:30". A license value of 1 pins it to 1 and
    // makes it not writeable. Any other value N gives "1:N", for example 7 gives "1:7". The pinned
    // branch sets the value whether or not the object is new.
    if (rawDataMaxDays == -1) {
      ((OWBCDTLongAttr) objImpl.getAttribute("com.obviro.broadscope.retention.RetentionPolicy_RawDays")).addConstraint(
          "1:30");
    }
    else if (rawDataMaxDays == 1) {
      ((OWBCDTAttribute) objImpl.getAttribute("com.obviro.broadscope.retention.RetentionPolicy_RawDays")).setValue(1);
      ((OWBCDTAttribute) objImpl.getAttribute("com.obviro.broadscope.retention.RetentionPolicy_RawDays")).
          setAttributeProperty(OWBCDTAttrProp.NOT_WRITEABLE, true);
    }
    else {
      ((OWBCDTLongAttr) objImpl.getAttribute("com.obviro.broadscope.retention.RetentionPolicy_RawDays")).addConstraint(
          "1:" + rawDataMaxDays);
    }

    // With no license value, HourlyDays gets "0:365". A value of 0 pins it to 0 and makes it
    // read-only, so a new object ends with 0 instead of 7. Any other value N gives "0:N".
    if (hourlyDataMaxDays == -1) {
      ((OWBCDTLongAttr) objImpl.getAttribute("com.obviro.broadscope.retention.RetentionPolicy_HourlyDays")).addConstraint(
          "0:365");
    }
    else if (hourlyDataMaxDays == 0) {
      ((OWBCDTAttribute) objImpl.getAttribute("com.obviro.broadscope.retention.RetentionPolicy_HourlyDays")).setValue(0);
      ((OWBCDTAttribute) objImpl.getAttribute("com.obviro.broadscope.retention.RetentionPolicy_HourlyDays")).
          setAttributeProperty(OWBCDTAttrProp.NOT_WRITEABLE, true);
    }
    else {
      ((OWBCDTLongAttr) objImpl.getAttribute("com.obviro.broadscope.retention.RetentionPolicy_HourlyDays")).addConstraint(
          "0:" + hourlyDataMaxDays);
    }

    // Same scheme for DailyDays: "0:365" by default, pinned read-only at 0 when the licensed max
    // is 0, otherwise "0:N".
    if (dailyDataMaxDays == -1) {
      ((OWBCDTLongAttr) objImpl.getAttribute("com.obviro.broadscope.retention.RetentionPolicy_DailyDays")).addConstraint(
          "0:365");
    }
    else if (dailyDataMaxDays == 0) {
      ((OWBCDTAttribute) objImpl.getAttribute("com.obviro.broadscope.retention.RetentionPolicy_DailyDays")).setValue(0);
      ((OWBCDTAttribute) objImpl.getAttribute("com.obviro.broadscope.retention.RetentionPolicy_DailyDays")).
          setAttributeProperty(OWBCDTAttrProp.NOT_WRITEABLE, true);
    }
    else {
      ((OWBCDTLongAttr) objImpl.getAttribute("com.obviro.broadscope.retention.RetentionPolicy_DailyDays")).addConstraint(
          "0:" + dailyDataMaxDays);
    }
    // required to finish initializing the object
    objImpl.initializationComplete();

  }

  /**
   * The version of the IInvObject interface that this class implements.
   */
  public int getIInvObjectVersion() {
    return 54;
  }

  public String getEntityType() {
    return objImpl.getEntityType();
  }

  public String getEntityClassName() {
    return objImpl.getEntityClassName();
  }

  /**
   * Saves the changes made to the RetentionPolicy object.
   *
   * @param pInvTxn IInvTxn to be used for this object.
   */
  public IOWBCDTValidationError saveObject(IInvTxn56 pInvTxn) throws Exception {
    if (log.isDebugEnabled()) {
      log.debug("saveObject() entering");
    }
    objImpl.saveObject(pInvTxn);
    // The returned error object is built from the OID and entity name with a null third argument,
    // so it never carries errors from the save.
    return new OWBCDTObjectValidationError(objImpl.getOID(), objImpl.getEntityName(), null);
  }

  public Map readAttributes(List pAttributeNames) {
    return objImpl.readAttributes(pAttributeNames);
  }

  public void storeAttributes(List pAttributes) {
    objImpl.storeAttributes(pAttributes);
  }

  public String getOID() {
    return objImpl.getOID();
  }

  public boolean isModified() {
    return objImpl.isModified();
  }

  public boolean isNew() {
    return objImpl.isNew();
  }

  /**
   * Performs validation on the RetentionPolicy State. This does not
   * automatically add Errors to the IInvTxn. You will need to call addError or
   * addErrors in your pInvTxn yourself.
   *
   * @param pInvTxn The transaction in which this method is being called from.
   *                Can be used to get the BOM, etc.
   * @return IOWBCDTValidationError containing the Validation Errors, if any.
   */
  public IOWBCDTValidationError validate(IInvTxn56 pInvTxn) {
    // Runs the wrapped object's own validation, then appends any name errors to the same error
    // object.
    OWBCDTObjectValidationError _validationError = (OWBCDTObjectValidationError) objImpl.validate();
    this.validateName(pInvTxn, _validationError,
                      ( (OWBCDTAttribute) objImpl.getAttribute("com.obviro.broadscope.retention.RetentionPolicy_Name")));

    return _validationError;
  }

  /**
   * Performs validation on the RetentionPolicy State. This does not
   * automatically add Errors. You will need to call addError or addErrors for
   * any Validation Errors yourself.
   *
   * @return IOWBCDTValidationError containing the Validation Errors, if any.
   */
  public IOWBCDTValidationError validate() {
    // Skips the name uniqueness check because there is no transaction to query the BOM with.
    return (OWBCDTObjectValidationError) objImpl.validate();
  }

  /**
   * Leaves a field at -1 when its license property is absent. Only a present value replaces the
   * default.
   */
  private void initMaxLicensedValues() {
    String temp = null;
    OWLicenseServer _licenseServer = new OWLicenseServer();
    temp = _licenseServer.getLicenseProperty("PM", "COMMON", "RawDataMaxDays");
    if (temp != null) {
      rawDataMaxDays = Long.valueOf(temp).longValue();
    }

    temp = _licenseServer.getLicenseProperty("PM", "COMMON", "HourlyDataMaxDays");
    if (temp != null) {
      hourlyDataMaxDays = Long.valueOf(temp).longValue();
    }

    temp = _licenseServer.getLicenseProperty("PM", "COMMON", "DailyDataMaxDays");
    if (temp != null) {
      dailyDataMaxDays = Long.valueOf(temp).longValue();
    }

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

  public Map readProperties(List pAttributeNames) {
    return objImpl.readProperties(pAttributeNames);
  }

  public Object readProperty(String pAttributeName) {
    return objImpl.readProperty(pAttributeName);
  }

  public void storeProperties(Map pAttributeNamesToValues) {
    objImpl.storeProperties(pAttributeNamesToValues);
  }

  public void storeProperty(String pAttributeName, Object pValue) {
    objImpl.storeProperty(pAttributeName, pValue);
  }

  /**
   * Checks the name only when the Name attribute is flagged MODIFIED, so an unchanged name causes
   * no BOM query. Errors are attached to pAttribute, which validate passes in as this same Name
   * attribute.
   */
  void validateName(IInvTxn56 pInvTxn,
                    OWBCDTObjectValidationError pValidationError,
                    OWBCDTAttribute pAttribute) {

    if (log.isDebugEnabled()) {
      log.debug("validateName() entered");
    }
    OWBCDTAttribute _nameAttr = (OWBCDTAttribute)
        this.objImpl.getAttribute("com.obviro.broadscope.retention.RetentionPolicy_Name");
    if (_nameAttr.isAttributePropertySet(OWBCDTAttrProp.MODIFIED)) {
      if (log.isDebugEnabled()) {
        log.debug("Name value modified");
      }
      try {
        IOWBOMClient _bom = pInvTxn.getBOM();
        String _name = (String) _nameAttr.getValue();
        if (log.isDebugEnabled()) {
          log.debug("Name=" + _name);
        }
        // Looks for RetentionPolicy objects whose Name equals the new value. For example, saving
        // "Default" while another policy named "Default" exists produces one result, and error
        // 6001 with "Default" as its substitution.
        OWBOMQueryByAttribs qba = new OWBOMQueryByAttribs("com.obviro.broadscope.retention.RetentionPolicy", true);
        OWBOMAttribValueOperator avo =
            new OWBOMAttribValueOperator("Name", "=", _name);
        qba.addAttribValueOperator(avo);
        Vector results = (Vector) _bom.getObjects(qba).getRtnObject();
        // Any result at all counts as a duplicate.
        if (results != null && results.size() > 0) {
          if (log.isDebugEnabled()) {
            log.debug("There is another Retention Policy with this name.");
          }
          String[] subs = new String[] {
              _name};
          pAttribute.addValidationError("PM_RETENTIONPOLICY", 6001, 3, subs);
          pValidationError.addAttributeValidationError(pAttribute.getValidationError());
        }
      }
      catch (OWBOMNotFoundException e) {
        // do nothing
      }
      catch (Exception _e) {
        // Any other failure during the lookup is reported as error 6002 and logged, instead of
        // being passed to the caller.
        pAttribute.addValidationError("PM_RETENTIONPOLICY", 6002,
                                      3, null);
        pValidationError.addAttributeValidationError(pAttribute.getValidationError());

        log.error(
            "Failure occurred during Retention Policy Name validation: " + _e);
      }
    }
    if (log.isDebugEnabled()) {
      log.debug("validateName() leaving");
    }
  }

  /**
   * returns the Name.
   *
   */
  public String getName() {
    // Accessors use the fully qualified attribute key, the same one that the constructor
    // configured.
    return (String) objImpl.readProperty("com.obviro.broadscope.retention.RetentionPolicy_Name");
  }

  /**
   * sets the Name.
   *
   */
  public void setName(String pName) {
    objImpl.storeProperty("com.obviro.broadscope.retention.RetentionPolicy_Name", pName);
  }

  /**
   * returns the Description.
   *
   */
  public String getDescription() {
    return (String) objImpl.readProperty("com.obviro.broadscope.retention.RetentionPolicy_Description");
  }

  /**
   * sets the Description.
   *
   */
  public void setDescription(String pDescription) {
    objImpl.storeProperty("com.obviro.broadscope.retention.RetentionPolicy_Description", pDescription);
  }

  /**
   * returns the RawDays.
   *
   */
  public Long getRawDays() {
    // The cast expects the stored property to be a Long, which matches the Long type declared for
    // RawDays in RetentionPolicyInfo.
    return (Long) objImpl.readProperty("com.obviro.broadscope.retention.RetentionPolicy_RawDays");
  }

  /**
   * sets the RawDays.
   *
   */
  public void setRawDays(Long pDays) {
    // The value goes to the wrapped object unchecked; the range constraint set in the constructor
    // is applied when validate runs on the wrapped object.
    objImpl.storeProperty("com.obviro.broadscope.retention.RetentionPolicy_RawDays", pDays);
  }

  /**
   * returns the HourlyDays.
   *
   */
  public Long getHourlyDays() {
    return (Long) objImpl.readProperty("com.obviro.broadscope.retention.RetentionPolicy_HourlyDays");
  }

  /**
   * sets the HourlyDays.
   *
   */
  public void setHourlyDays(Long pDays) {
    objImpl.storeProperty("com.obviro.broadscope.retention.RetentionPolicy_HourlyDays", pDays);
  }

  /**
   * returns the DailyDays.
   *
   */
  public Long getDailyDays() {
    return (Long) objImpl.readProperty("com.obviro.broadscope.retention.RetentionPolicy_DailyDays");
  }

  /**
   * sets the DailyDays.
   *
   */
  public void setDailyDays(Long pDays) {
    objImpl.storeProperty("com.obviro.broadscope.retention.RetentionPolicy_DailyDays", pDays);
  }

  /**
   * All association methods cast objImpl to IInvHasAssociates56, so they depend on the factory
   * returning an object that implements that interface. The constructor enabled the
   * "PMMonitorRetentionPolicy" association.
   */
  public void addAssociate(String pAssociationName, String pAssociateOID) {
    ((IInvHasAssociates56) objImpl).addAssociate(pAssociationName, pAssociateOID);
  }

  public String getAssociatedEntityType(String pAssociationName) {
    return ((IInvHasAssociates56) objImpl).getAssociatedEntityType(pAssociationName);
  }

  public List getAssociates(String pAssociationName) {
    return ((IInvHasAssociates56) objImpl).getAssociates(pAssociationName);
  }

  public List getAssociationNames() {
    return ((IInvHasAssociates56) objImpl).getAssociationNames();
  }

  /**
   * The version of the associates interface that this class implements.
   */
  public int getIInvHasAssociatesVersion() {
    return 56;
  }

  public void removeAssociate(String pAssociationName, String pAssociateOID) {
    ((IInvHasAssociates56) objImpl).removeAssociate(pAssociationName, pAssociateOID);
  }

  public void setAssociates(String pAssociationName, List pAssociates) {
    ((IInvHasAssociates56) objImpl).setAssociates(pAssociationName, pAssociates);
  }
}
