/*
 * Holds the settings of one dashboard view as a persistent bean, with every attribute kept as a
 * value pair in the inherited classAttribs map under the key given by its OW_*_NM constant.
 * initUserAttribs seeds each key with a typed default (wrapped numbers and booleans, null strings
 * and dates, and empty string sets for the two collection attributes). Every getter and setter
 * first calls fetchIfNeedsData, then getters unwrap the pair's getNewValue and setters hand the
 * new value to classAttribs.replaceValue. The storeProperty overloads take generic attribute/value
 * pairs, pick the attribute by name, convert String input to the typed value and route it to the
 * matching setter, deferring unknown names to the superclass. Each setter comes in two forms: one
 * taking an explicit old-value flag and marker, and one passing isNewInstance() in that flag's
 * place.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWDate;
import com.obviro.common.utility.OWDateFormatterException;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.build.MetaInfo;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;
import com.obviro.runtime.OWBoolean;
import com.obviro.runtime.OWInteger;
import com.obviro.runtime.OWInvalidTypeException;
import com.obviro.runtime.OWLong;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWSet;
import com.obviro.runtime.OWString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

@MetaInfo(artifactId = "performance", groupId = "com.obviro", version = "7.2.x-SNAPSHOT")
public class DashboardView extends OWBean implements IOWBean,
  Serializable
{
  /**
   * Single table name for this bean; the constructor installs it as baseJDBCTableName when none is
   * set, and both getJDBCTableName and getJDBCTableNames report it.
   */
  public static final String JDBCTableName = "PMDashView";

  /**
   * Each name is both the key under which initUserAttribs stores the attribute's pair in
   * classAttribs and the attribute name storeProperty compares incoming pairs against, so renaming
   * one changes which incoming pairs are recognized and which stored pair the getters read.
   */
  public static final String OW_CREATEDBY_NM = "CreatedBy";
  public static final String OW_CREATEDDATE_NM = "CreatedDate";
  public static final String OW_DATASOURCETYPE_NM = "DataSourceType";
  public static final String OW_DEFAULTENTITY_NM = "DefaultEntity";
  public static final String OW_DOMAINID_NM = "DomainId";
  public static final String OW_ENDDATE_NM = "EndDate";
  public static final String OW_HIDETITLEBARS_NM = "HideTitleBars";
  public static final String OW_INTERNALVIEW_NM = "InternalView";
  public static final String OW_LAYOUTTYPE_NM = "LayoutType";
  public static final String OW_MINHEIGHT_NM = "MinHeight";
  public static final String OW_MINWIDTH_NM = "MinWidth";
  public static final String OW_MONITOROID_NM = "MonitorOID";
  public static final String OW_NAME_NM = "Name";
  public static final String OW_NUMCOLS_NM = "NumCols";
  public static final String OW_NUMROWS_NM = "NumRows";
  public static final String OW_OWNER_NM = "Owner";
  public static final String OW_SHOWCOMPOSITES_NM = "ShowComposites";
  public static final String OW_STARTDATE_NM = "StartDate";
  public static final String OW_TIMEBACK_NM = "TimeBack";
  public static final String OW_TIMESPANTYPE_NM = "TimespanType";
  public static final String OW_TIMESPANUNITS_NM = "TimespanUnits";
  public static final String OW_VIEWTYPE_NM = "ViewType";

  /**
   * These two keys hold sets of strings rather than scalar wrappers; their pairs are
   * OWAttributeValuePair holding an OWSet, and their getters and setters also manage the set's
   * changed flag.
   */
  public static final String OW_ATTRIBUTENAMES_NM = "AttributeNames";
  public static final String OW_ENTITYOIDS_NM = "EntityOIDs";

  /**
   * Lazily filled cache for getBaseBeanInfo; it is static, so one instance is shared by every
   * DashboardView object once the first call has created it.
   */
  private static OWBaseBeanInfo beaninfo = null;

  /**
   * Equivalent to DashboardView(false).
   */
  public DashboardView(){
    this(false);
  }

  /**
   * The flag goes straight to the superclass constructor; this class only adds the table-name
   * default.
   */
  public DashboardView(boolean pIsObjectNotification)
  {
    super(pIsObjectNotification);
    // Only fills the inherited table name when nothing has set it yet, so a value already present
    // after the superclass constructor is left as it is.
    if (baseJDBCTableName == null){
      baseJDBCTableName = JDBCTableName;
    }
  }



  /**
   * Always reports false.
   */
  public boolean isSecure()
  {
    return false;
  }

  /**
   * Seeds classAttribs with one pair per attribute after the superclass has added its own, so
   * every getter below finds a pair under its key; the storeProperty and byte-level methods call
   * this again when classAttribs is null.
   */
  public void initUserAttribs()
  {
    super.initUserAttribs();


    // Defaults: integer attributes start at OWInteger 0, DomainId at OWLong 0, booleans at false,
    // and string and date attributes at null; getters on the numeric and boolean keys rely on
    // these non-null defaults to unbox without a NullPointerException.
    classAttribs.put(OW_CREATEDBY_NM, new OWBaseBeanAttributeValuePair(OW_CREATEDBY_NM, null, false));
    classAttribs.put(OW_CREATEDDATE_NM, new OWBaseBeanAttributeValuePair(OW_CREATEDDATE_NM, null));
    classAttribs.put(OW_DATASOURCETYPE_NM, new OWBaseBeanAttributeValuePair(OW_DATASOURCETYPE_NM, new OWInteger(0)));
    classAttribs.put(OW_DEFAULTENTITY_NM, new OWBaseBeanAttributeValuePair(OW_DEFAULTENTITY_NM, null, false));
    classAttribs.put(OW_DOMAINID_NM, new OWBaseBeanAttributeValuePair(OW_DOMAINID_NM, new OWLong(0L)));
    classAttribs.put(OW_ENDDATE_NM, new OWBaseBeanAttributeValuePair(OW_ENDDATE_NM, null));
    classAttribs.put(OW_HIDETITLEBARS_NM, new OWBaseBeanAttributeValuePair(OW_HIDETITLEBARS_NM, new OWBoolean(false)));
    classAttribs.put(OW_INTERNALVIEW_NM, new OWBaseBeanAttributeValuePair(OW_INTERNALVIEW_NM, new OWBoolean(false)));
    classAttribs.put(OW_LAYOUTTYPE_NM, new OWBaseBeanAttributeValuePair(OW_LAYOUTTYPE_NM, new OWInteger(0)));
    classAttribs.put(OW_MINHEIGHT_NM, new OWBaseBeanAttributeValuePair(OW_MINHEIGHT_NM, new OWInteger(0)));
    classAttribs.put(OW_MINWIDTH_NM, new OWBaseBeanAttributeValuePair(OW_MINWIDTH_NM, new OWInteger(0)));
    classAttribs.put(OW_MONITOROID_NM, new OWBaseBeanAttributeValuePair(OW_MONITOROID_NM, null, false));
    classAttribs.put(OW_NAME_NM, new OWBaseBeanAttributeValuePair(OW_NAME_NM, null, false));
    classAttribs.put(OW_NUMCOLS_NM, new OWBaseBeanAttributeValuePair(OW_NUMCOLS_NM, new OWInteger(0)));
    classAttribs.put(OW_NUMROWS_NM, new OWBaseBeanAttributeValuePair(OW_NUMROWS_NM, new OWInteger(0)));
    classAttribs.put(OW_OWNER_NM, new OWBaseBeanAttributeValuePair(OW_OWNER_NM, null, false));
    // ShowComposites is the only boolean attribute that starts as true.
    classAttribs.put(OW_SHOWCOMPOSITES_NM, new OWBaseBeanAttributeValuePair(OW_SHOWCOMPOSITES_NM, new OWBoolean(true)));
    classAttribs.put(OW_STARTDATE_NM, new OWBaseBeanAttributeValuePair(OW_STARTDATE_NM, null));
    classAttribs.put(OW_TIMEBACK_NM, new OWBaseBeanAttributeValuePair(OW_TIMEBACK_NM, new OWInteger(0)));
    classAttribs.put(OW_TIMESPANTYPE_NM, new OWBaseBeanAttributeValuePair(OW_TIMESPANTYPE_NM, new OWInteger(0)));
    classAttribs.put(OW_TIMESPANUNITS_NM, new OWBaseBeanAttributeValuePair(OW_TIMESPANUNITS_NM, new OWInteger(0)));
    classAttribs.put(OW_VIEWTYPE_NM, new OWBaseBeanAttributeValuePair(OW_VIEWTYPE_NM, new OWInteger(0)));

    // The element type of each set is obtained by loading java.lang.String through this class's
    // loader, and the set starts empty.
    try {
      classAttribs.put(OW_ATTRIBUTENAMES_NM, new OWAttributeValuePair(OW_ATTRIBUTENAMES_NM, new OWSet(getClass().getClassLoader().loadClass("java.lang.String"))));
    }
    catch (ClassNotFoundException e) {
      // On a ClassNotFoundException the stack trace is printed and no pair is stored for this key,
      // so later reads of AttributeNames through classAttribs.get would find nothing.
      e.printStackTrace();
    }
    try {
      classAttribs.put(OW_ENTITYOIDS_NM, new OWAttributeValuePair(OW_ENTITYOIDS_NM, new OWSet(getClass().getClassLoader().loadClass("java.lang.String"))));
    }
    catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
  }
  /**
   * Returns the constant table name regardless of what baseJDBCTableName holds.
   */
  public String getJDBCTableName()
  {
    return JDBCTableName;
  }
  /**
   * Builds on the superclass list, starting from an empty list when the superclass returns null,
   * and appends this table name at the end; for example an empty parent result becomes a
   * one-element list holding "PMDashView".
   */
  public ArrayList getJDBCTableNames()
  {
    ArrayList superList = super.getJDBCTableNames();
    if (superList == null) {
      superList = new ArrayList();
    }
    superList.add(JDBCTableName);
    return superList;
  }

  /**
   * Delegates unchanged to the superclass, as do the next two queries.
   */
  public boolean hasOWVector()
  {
    return super.hasOWVector();
  }

  public boolean hasOWHashtable()
  {
    return super.hasOWHashtable();
  }

  public boolean hasOWPersistentObjects()
  {
    return super.hasOWPersistentObjects();
  }

  /**
   * Always reports true.
   */
  public boolean hasSerialized()
  {
    return true;
  }

  /**
   * Reads the string held in the pair's new value; it returns null until a value has been stored,
   * since initUserAttribs seeds this key with null.
   */
  public String getCreatedBy()
  {
    fetchIfNeedsData();
    return(String)((OWAttributeValuePair)classAttribs.get(OW_CREATEDBY_NM)).getNewValue();
  }

  /**
   * Returns the stored Date object itself or null; no copy is taken here.
   */
  public java.util.Date getCreatedDate()
  {
    fetchIfNeedsData();
    Object value = ((OWAttributeValuePair)classAttribs.get(OW_CREATEDDATE_NM)).getNewValue();
    return(java.util.Date)value;
  }

  /**
   * Unwraps the OWInteger default or stored value to an int; the integer getters below all follow
   * this same cast and unwrap.
   */
  public int getDataSourceType()
  {
    fetchIfNeedsData();
    return((OWInteger)((OWAttributeValuePair)classAttribs.get(OW_DATASOURCETYPE_NM)).getNewValue()).intValue();
  }

  public String getDefaultEntity()
  {
    fetchIfNeedsData();
    return(String)((OWAttributeValuePair)classAttribs.get(OW_DEFAULTENTITY_NM)).getNewValue();
  }

  /**
   * Unwraps the stored OWLong; starts at 0 from initUserAttribs.
   */
  public long getDomainId()
  {
    fetchIfNeedsData();
    return((OWLong)((OWAttributeValuePair)classAttribs.get(OW_DOMAINID_NM)).getNewValue()).longValue();
  }

  public java.util.Date getEndDate()
  {
    fetchIfNeedsData();
    Object value = ((OWAttributeValuePair)classAttribs.get(OW_ENDDATE_NM)).getNewValue();
    return(java.util.Date)value;
  }

  /**
   * Reads the same pair as isHideTitleBars; both getter names return the same value.
   */
  public boolean getHideTitleBars()
  {
    fetchIfNeedsData();
    return((OWBoolean)((OWAttributeValuePair)classAttribs.get(OW_HIDETITLEBARS_NM)).getNewValue()).booleanValue();
  }

  public boolean getInternalView()
  {
    fetchIfNeedsData();
    return((OWBoolean)((OWAttributeValuePair)classAttribs.get(OW_INTERNALVIEW_NM)).getNewValue()).booleanValue();
  }

  public int getLayoutType()
  {
    fetchIfNeedsData();
    return((OWInteger)((OWAttributeValuePair)classAttribs.get(OW_LAYOUTTYPE_NM)).getNewValue()).intValue();
  }

  public int getMinHeight()
  {
    fetchIfNeedsData();
    return((OWInteger)((OWAttributeValuePair)classAttribs.get(OW_MINHEIGHT_NM)).getNewValue()).intValue();
  }

  public int getMinWidth()
  {
    fetchIfNeedsData();
    return((OWInteger)((OWAttributeValuePair)classAttribs.get(OW_MINWIDTH_NM)).getNewValue()).intValue();
  }

  public String getMonitorOID()
  {
    fetchIfNeedsData();
    return(String)((OWAttributeValuePair)classAttribs.get(OW_MONITOROID_NM)).getNewValue();
  }

  /**
   * Returns null for a view that has never been given a name, because the default pair holds null.
   */
  public String getName()
  {
    fetchIfNeedsData();
    return(String)((OWAttributeValuePair)classAttribs.get(OW_NAME_NM)).getNewValue();
  }

  public int getNumCols()
  {
    fetchIfNeedsData();
    return((OWInteger)((OWAttributeValuePair)classAttribs.get(OW_NUMCOLS_NM)).getNewValue()).intValue();
  }

  public int getNumRows()
  {
    fetchIfNeedsData();
    return((OWInteger)((OWAttributeValuePair)classAttribs.get(OW_NUMROWS_NM)).getNewValue()).intValue();
  }

  public String getOwner()
  {
    fetchIfNeedsData();
    return(String)((OWAttributeValuePair)classAttribs.get(OW_OWNER_NM)).getNewValue();
  }

  /**
   * Returns true for a fresh bean because of the default seeded in initUserAttribs.
   */
  public boolean getShowComposites()
  {
    fetchIfNeedsData();
    return((OWBoolean)((OWAttributeValuePair)classAttribs.get(OW_SHOWCOMPOSITES_NM)).getNewValue()).booleanValue();
  }

  public java.util.Date getStartDate()
  {
    fetchIfNeedsData();
    Object value = ((OWAttributeValuePair)classAttribs.get(OW_STARTDATE_NM)).getNewValue();
    return(java.util.Date)value;
  }

  public int getTimeBack()
  {
    fetchIfNeedsData();
    return((OWInteger)((OWAttributeValuePair)classAttribs.get(OW_TIMEBACK_NM)).getNewValue()).intValue();
  }

  public int getTimespanType()
  {
    fetchIfNeedsData();
    return((OWInteger)((OWAttributeValuePair)classAttribs.get(OW_TIMESPANTYPE_NM)).getNewValue()).intValue();
  }

  public int getTimespanUnits()
  {
    fetchIfNeedsData();
    return((OWInteger)((OWAttributeValuePair)classAttribs.get(OW_TIMESPANUNITS_NM)).getNewValue()).intValue();
  }

  public int getViewType()
  {
    fetchIfNeedsData();
    return((OWInteger)((OWAttributeValuePair)classAttribs.get(OW_VIEWTYPE_NM)).getNewValue()).intValue();
  }

  /**
   * Reading the set clears its changed flag before handing it out, so a caller that modifies the
   * returned set directly must mark it changed again, as setAttributeNames(int, String) does; a
   * null value is returned as null without touching any flag.
   */
  public OWSet<String> getAttributeNames()
  {
    fetchIfNeedsData();
    Object value = ((OWAttributeValuePair)classAttribs.get(OW_ATTRIBUTENAMES_NM)).getNewValue();
    if (value != null) {
      ((OWSet)value).setHasChanged(false);
    }
    return(OWSet<String>)value;
  }
  /**
   * Same as getAttributeNames but returns a raw OWSet; reading it also clears the set's changed
   * flag.
   */
  public OWSet getEntityOIDs()
  {
    fetchIfNeedsData();
    Object value = ((OWAttributeValuePair)classAttribs.get(OW_ENTITYOIDS_NM)).getNewValue();
    if (value != null) {
      ((OWSet)value).setHasChanged(false);
    }
    return(OWSet)value;
  }


  /**
   * Marker form: forwards the caller's old-value flag and marker to replaceValue after
   * fetchIfNeedsData; the other marker setters for scalar attributes follow this same two-step
   * pattern.
   */
  public void setCreatedBy(String pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_CREATEDBY_NM, pValue, pSetOldValue, pMarker);
  }
  /**
   * Plain form: passes isNewInstance() where the marker form passes pSetOldValue, and no marker;
   * any OWMutatorException from replaceValue reaches the caller.
   */
  public void setCreatedBy(String pValue) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_CREATEDBY_NM, pValue, isNewInstance());

  }

  /**
   * Date setters compare before writing: null to null and an equal date both return without
   * calling replaceValue. For example, current 1000 ms and pValue 1000 ms returns early; current
   * null and pValue non-null proceeds; current non-null and pValue null proceeds, because
   * equals(null) is false.
   */
  public void setCreatedDate(java.util.Date pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker)
  {
    fetchIfNeedsData();
    Object value = ((OWAttributeValuePair)classAttribs.get(OW_CREATEDDATE_NM)).getNewValue();
    if ((value == null) && (pValue == null)) {
      return;
    }
    if ((value != null) && (((java.util.Date)value).equals(pValue))) {
      return;
    }
    try
    {
      // An OWMutatorException thrown here is caught and dropped, which is why the date setters
      // declare no throws clause and give callers no sign that the write did not happen.
      classAttribs.replaceValue(OW_CREATEDDATE_NM, pValue, pSetOldValue, pMarker);
    }
    catch (OWMutatorException e)
    {
    }
  }
  /**
   * Same skip-if-equal check as the marker form, then replaceValue with isNewInstance() as the
   * flag.
   */
  public void setCreatedDate(java.util.Date pValue)
  {
    fetchIfNeedsData();
    Object value = ((OWAttributeValuePair)classAttribs.get(OW_CREATEDDATE_NM)).getNewValue();
    if ((value == null) && (pValue == null)) {
      return;
    }
    if ((value != null) && (((java.util.Date)value).equals(pValue))) {
      return;
    }
    try
    {
      classAttribs.replaceValue(OW_CREATEDDATE_NM, pValue, isNewInstance());
    }
    catch (OWMutatorException e)
    {
    }
  }

  /**
   * Primitive ints are passed to replaceValue as they are; the wrapping into the stored form
   * happens in classAttribs.
   */
  public void setDataSourceType(int pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_DATASOURCETYPE_NM, pValue, pSetOldValue, pMarker);
  }
  public void setDataSourceType(int pValue) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_DATASOURCETYPE_NM, pValue, isNewInstance());

  }

  public void setDefaultEntity(String pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_DEFAULTENTITY_NM, pValue, pSetOldValue, pMarker);
  }
  public void setDefaultEntity(String pValue) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_DEFAULTENTITY_NM, pValue, isNewInstance());

  }

  /**
   * Takes a long because DomainId is seeded as an OWLong, unlike the int-valued attributes.
   */
  public void setDomainId(long pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_DOMAINID_NM, pValue, pSetOldValue, pMarker);
  }
  public void setDomainId(long pValue) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_DOMAINID_NM, pValue, isNewInstance());

  }

  /**
   * Same compare-then-write logic as setCreatedDate, applied to EndDate.
   */
  public void setEndDate(java.util.Date pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker)
  {
    fetchIfNeedsData();
    Object value = ((OWAttributeValuePair)classAttribs.get(OW_ENDDATE_NM)).getNewValue();
    if ((value == null) && (pValue == null)) {
      return;
    }
    if ((value != null) && (((java.util.Date)value).equals(pValue))) {
      return;
    }
    try
    {
      classAttribs.replaceValue(OW_ENDDATE_NM, pValue, pSetOldValue, pMarker);
    }
    catch (OWMutatorException e)
    {
    }
  }
  public void setEndDate(java.util.Date pValue)
  {
    fetchIfNeedsData();
    Object value = ((OWAttributeValuePair)classAttribs.get(OW_ENDDATE_NM)).getNewValue();
    if ((value == null) && (pValue == null)) {
      return;
    }
    if ((value != null) && (((java.util.Date)value).equals(pValue))) {
      return;
    }
    try
    {
      classAttribs.replaceValue(OW_ENDDATE_NM, pValue, isNewInstance());
    }
    catch (OWMutatorException e)
    {
    }
  }

  public void setHideTitleBars(boolean pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_HIDETITLEBARS_NM, pValue, pSetOldValue, pMarker);
  }
  public void setHideTitleBars(boolean pValue) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_HIDETITLEBARS_NM, pValue, isNewInstance());

  }

  public void setInternalView(boolean pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_INTERNALVIEW_NM, pValue, pSetOldValue, pMarker);
  }
  public void setInternalView(boolean pValue) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_INTERNALVIEW_NM, pValue, isNewInstance());

  }

  public void setLayoutType(int pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_LAYOUTTYPE_NM, pValue, pSetOldValue, pMarker);
  }
  public void setLayoutType(int pValue) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_LAYOUTTYPE_NM, pValue, isNewInstance());

  }

  public void setMinHeight(int pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_MINHEIGHT_NM, pValue, pSetOldValue, pMarker);
  }
  public void setMinHeight(int pValue) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_MINHEIGHT_NM, pValue, isNewInstance());

  }

  public void setMinWidth(int pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_MINWIDTH_NM, pValue, pSetOldValue, pMarker);
  }
  public void setMinWidth(int pValue) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_MINWIDTH_NM, pValue, isNewInstance());

  }

  public void setMonitorOID(String pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_MONITOROID_NM, pValue, pSetOldValue, pMarker);
  }
  public void setMonitorOID(String pValue) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_MONITOROID_NM, pValue, isNewInstance());

  }

  public void setName(String pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_NAME_NM, pValue, pSetOldValue, pMarker);
  }
  public void setName(String pValue) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_NAME_NM, pValue, isNewInstance());

  }

  public void setNumCols(int pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_NUMCOLS_NM, pValue, pSetOldValue, pMarker);
  }
  public void setNumCols(int pValue) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_NUMCOLS_NM, pValue, isNewInstance());

  }

  public void setNumRows(int pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_NUMROWS_NM, pValue, pSetOldValue, pMarker);
  }
  public void setNumRows(int pValue) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_NUMROWS_NM, pValue, isNewInstance());

  }

  public void setOwner(String pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_OWNER_NM, pValue, pSetOldValue, pMarker);
  }
  public void setOwner(String pValue) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_OWNER_NM, pValue, isNewInstance());

  }

  public void setShowComposites(boolean pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_SHOWCOMPOSITES_NM, pValue, pSetOldValue, pMarker);
  }
  /**
   * The only scalar setter that runs a validator before writing; the marker form above skips it.
   */
  public void setShowComposites(boolean pValue) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    // Validation happens after fetchIfNeedsData and before replaceValue, so an exception from the
    // validator leaves the stored value untouched.
    validateShowComposites(new Boolean(pValue));
    classAttribs.replaceValue(OW_SHOWCOMPOSITES_NM, pValue, isNewInstance());

  }

  /**
   * Same compare-then-write logic as setCreatedDate, applied to StartDate.
   */
  public void setStartDate(java.util.Date pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker)
  {
    fetchIfNeedsData();
    Object value = ((OWAttributeValuePair)classAttribs.get(OW_STARTDATE_NM)).getNewValue();
    if ((value == null) && (pValue == null)) {
      return;
    }
    if ((value != null) && (((java.util.Date)value).equals(pValue))) {
      return;
    }
    try
    {
      classAttribs.replaceValue(OW_STARTDATE_NM, pValue, pSetOldValue, pMarker);
    }
    catch (OWMutatorException e)
    {
    }
  }
  public void setStartDate(java.util.Date pValue)
  {
    fetchIfNeedsData();
    Object value = ((OWAttributeValuePair)classAttribs.get(OW_STARTDATE_NM)).getNewValue();
    if ((value == null) && (pValue == null)) {
      return;
    }
    if ((value != null) && (((java.util.Date)value).equals(pValue))) {
      return;
    }
    try
    {
      classAttribs.replaceValue(OW_STARTDATE_NM, pValue, isNewInstance());
    }
    catch (OWMutatorException e)
    {
    }
  }

  public void setTimeBack(int pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_TIMEBACK_NM, pValue, pSetOldValue, pMarker);
  }
  public void setTimeBack(int pValue) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_TIMEBACK_NM, pValue, isNewInstance());

  }

  public void setTimespanType(int pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_TIMESPANTYPE_NM, pValue, pSetOldValue, pMarker);
  }
  public void setTimespanType(int pValue) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_TIMESPANTYPE_NM, pValue, isNewInstance());

  }

  public void setTimespanUnits(int pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_TIMESPANUNITS_NM, pValue, pSetOldValue, pMarker);
  }
  public void setTimespanUnits(int pValue) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_TIMESPANUNITS_NM, pValue, isNewInstance());

  }

  public void setViewType(int pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_VIEWTYPE_NM, pValue, pSetOldValue, pMarker);
  }
  public void setViewType(int pValue) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_VIEWTYPE_NM, pValue, isNewInstance());

  }


  /**
   * After storing pValue, a null result is replaced by a new empty string set so the attribute
   * does not stay null; that replacement uses isNewInstance() and not the caller's flag and
   * marker.
   */
  public void setAttributeNames(com.obviro.runtime.OWSet pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_ATTRIBUTENAMES_NM, pValue, pSetOldValue, pMarker);
    // Reads back what replaceValue stored, so the null test reflects the stored state rather than
    // only the argument.
    Object value = ((OWAttributeValuePair)classAttribs.get(OW_ATTRIBUTENAMES_NM)).getNewValue();
    if (value == null) {
      try {
        classAttribs.replaceValue(OW_ATTRIBUTENAMES_NM, new OWSet(getClass().getClassLoader().loadClass("java.lang.String")), isNewInstance());
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
      }
    }
  }
  /**
   * Stores pValue, substitutes an empty set when the stored value is null, and then marks the set
   * changed.
   */
  public void setAttributeNames(com.obviro.runtime.OWSet pValue) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_ATTRIBUTENAMES_NM, pValue, isNewInstance());
    Object value = ((OWAttributeValuePair)classAttribs.get(OW_ATTRIBUTENAMES_NM)).getNewValue();

    if (value == null) {
      try {
        classAttribs.replaceValue(OW_ATTRIBUTENAMES_NM, new OWSet(getClass().getClassLoader().loadClass("java.lang.String")), isNewInstance());
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
      }
    }
    // Uses the value read before any substitution, so passing null leaves the substituted empty
    // set unmarked; passing a set marks that set changed, undoing the clear that getAttributeNames
    // performs on reads.
    if (value != null) {
      ((OWSet)value).setHasChanged(true);
    }
  }
  /**
   * Marker form for EntityOIDs; same empty-set substitution as setAttributeNames with a marker.
   */
  public void setEntityOIDs(com.obviro.runtime.OWSet pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_ENTITYOIDS_NM, pValue, pSetOldValue, pMarker);
    Object value = ((OWAttributeValuePair)classAttribs.get(OW_ENTITYOIDS_NM)).getNewValue();
    if (value == null) {
      try {
        classAttribs.replaceValue(OW_ENTITYOIDS_NM, new OWSet(getClass().getClassLoader().loadClass("java.lang.String")), isNewInstance());
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
      }
    }
  }
  /**
   * Plain form for EntityOIDs; a null argument ends with an unmarked empty set, and a non-null
   * argument ends with that set marked changed.
   */
  public void setEntityOIDs(com.obviro.runtime.OWSet pValue) throws com.obviro.runtime.OWMutatorException
  {
    fetchIfNeedsData();
    classAttribs.replaceValue(OW_ENTITYOIDS_NM, pValue, isNewInstance());
    Object value = ((OWAttributeValuePair)classAttribs.get(OW_ENTITYOIDS_NM)).getNewValue();

    if (value == null) {
      try {
        classAttribs.replaceValue(OW_ENTITYOIDS_NM, new OWSet(getClass().getClassLoader().loadClass("java.lang.String")), isNewInstance());
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
      }
    }
    if (value != null) {
      ((OWSet)value).setHasChanged(true);
    }
  }

  /**
   * The key is the string form of the bean's handle, so it is only as stable as getHandle's
   * result.
   */
  public void updateKEY()
  {
    this.OW_KEY = this.getHandle().toString();
  }
  /**
   * Always reports key type 0.
   */
  public int getKeyType()
  {
    return 0;
  }

  /**
   * Accepts every value; the validators for scalar attributes that follow have empty bodies, and
   * among the setters only setShowComposites(boolean) calls one.
   */
  public void validateCreatedBy(String pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  public void validateCreatedDate(java.util.Date pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  public void validateDataSourceType(Integer pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  public void validateDefaultEntity(String pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  public void validateDomainId(Long pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  public void validateEndDate(java.util.Date pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  public void validateHideTitleBars(Boolean pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  /**
   * Reads the same pair as getHideTitleBars, with the same fetch and unwrap.
   */
  public boolean isHideTitleBars()
  {
    fetchIfNeedsData();
    return((OWBoolean)((OWAttributeValuePair)classAttribs.get(OW_HIDETITLEBARS_NM)).getNewValue()).booleanValue();
  }
  public void validateInternalView(Boolean pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  /**
   * Same value as getInternalView.
   */
  public boolean isInternalView()
  {
    fetchIfNeedsData();
    return((OWBoolean)((OWAttributeValuePair)classAttribs.get(OW_INTERNALVIEW_NM)).getNewValue()).booleanValue();
  }
  public void validateLayoutType(Integer pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  public void validateMinHeight(Integer pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  public void validateMinWidth(Integer pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  public void validateMonitorOID(String pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  public void validateName(String pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  public void validateNumCols(Integer pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  public void validateNumRows(Integer pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  public void validateOwner(String pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  public void validateShowComposites(Boolean pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  /**
   * Same value as getShowComposites.
   */
  public boolean isShowComposites()
  {
    fetchIfNeedsData();
    return((OWBoolean)((OWAttributeValuePair)classAttribs.get(OW_SHOWCOMPOSITES_NM)).getNewValue()).booleanValue();
  }
  public void validateStartDate(java.util.Date pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  public void validateTimeBack(Integer pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  public void validateTimespanType(Integer pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  public void validateTimespanUnits(Integer pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  public void validateViewType(Integer pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  /**
   * Throws OWInvalidTypeException only when pValue is also an OWBean, naming the element type of
   * pValue and of the current set; calling getAttributeNames here also clears the current set's
   * changed flag.
   */
  public void validateAttributeNames(com.obviro.runtime.OWSet pValue) throws com.obviro.runtime.OWMutatorException
  {
    if (com.obviro.runtime.OWBean.class.isInstance(pValue))
      throw new OWInvalidTypeException(this, ((OWSet)pValue).getType().getName(), getAttributeNames().getType().getName());
  }
  /**
   * Has an empty body, so setAttributeNames(int, String) accepts any element.
   */
  public void validateAttributeNamesElement(String pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  /**
   * Reads one element by position; it needs the set to be present and pNdx within its bounds, with
   * out-of-range behaviour left to OWSet.elementAt.
   */
  public String getAttributeNames(int pNdx)
  {
    fetchIfNeedsData();
    return((String)((OWSet)((OWAttributeValuePair)classAttribs.get(OW_ATTRIBUTENAMES_NM)).getNewValue()).elementAt(pNdx));
  }
  /**
   * Replaces one element in place on the stored set instead of going through replaceValue, then
   * marks the set changed so the in-place edit is not lost by the change tracking.
   */
  public void setAttributeNames(int pIndex, String pValue) throws com.obviro.runtime.OWMutatorException
  {
    // The security check runs before any data fetch, so a rejected caller does not trigger
    // loading.
    securityCheck(2);
    fetchIfNeedsData();
    validateAttributeNamesElement(pValue);
    Object value = ((OWAttributeValuePair)classAttribs.get(OW_ATTRIBUTENAMES_NM)).getNewValue();
    ((OWSet)value).setElementAt(pValue, pIndex);
    ((OWSet)value).setHasChanged(true);
  }
  /**
   * Same rule as validateAttributeNames, applied to EntityOIDs; it also clears the changed flag of
   * the current set through getEntityOIDs.
   */
  public void validateEntityOIDs(com.obviro.runtime.OWSet pValue) throws com.obviro.runtime.OWMutatorException
  {
    if (com.obviro.runtime.OWBean.class.isInstance(pValue))
      throw new OWInvalidTypeException(this, ((OWSet)pValue).getType().getName(), getEntityOIDs().getType().getName());
  }
  public void validateEntityOIDsElement(String pValue) throws com.obviro.runtime.OWMutatorException
  {
  }
  /**
   * Positional read of EntityOIDs, with the same preconditions as getAttributeNames(int).
   */
  public String getEntityOIDs(int pNdx)
  {
    fetchIfNeedsData();
    return((String)((OWSet)((OWAttributeValuePair)classAttribs.get(OW_ENTITYOIDS_NM)).getNewValue()).elementAt(pNdx));
  }
  /**
   * Same in-place element update and changed marking as setAttributeNames(int, String), for
   * EntityOIDs.
   */
  public void setEntityOIDs(int pIndex, String pValue) throws com.obviro.runtime.OWMutatorException
  {
    securityCheck(2);
    fetchIfNeedsData();
    validateEntityOIDsElement(pValue);
    Object value = ((OWAttributeValuePair)classAttribs.get(OW_ENTITYOIDS_NM)).getNewValue();
    ((OWSet)value).setElementAt(pValue, pIndex);
    ((OWSet)value).setHasChanged(true);
  }


  /**
   * All three publish hooks return null.
   */
  public Object getPublishCreate()
  {
    return null;
  }

  public Object getPublishDelete()
  {
    return null;
  }

  public Object getPublishModify()
  {
    return null;
  }

  /**
   * Routes one pair to the plain setter for its attribute name, checking names in a fixed order
   * and returning true on the first match. String attributes accept an OWString, unwrapped with
   * getJavaWrapperType, or a plain String; numeric, boolean and date attributes accept a String to
   * be parsed or their boxed Java type. Any other value type causes a ClassCastException from the
   * cast, and a null numeric or boolean value a NullPointerException on unboxing.
   */
  public boolean storeProperty(OWAttributeValuePair pAvp) throws OWMutatorException
  {
    if (pAvp.getAttributeName().equals(OW_CREATEDBY_NM))
    {
      if ((pAvp.getValue() instanceof OWString))
        setCreatedBy((String)((OWString)pAvp.getValue()).getJavaWrapperType());
      else
        setCreatedBy((String)pAvp.getValue());
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_CREATEDDATE_NM))
    {
      // A String date is parsed through OWDate; if parsing throws OWDateFormatterException the
      // date stays null, so an unparseable string clears a set date and has no effect on an unset
      // one, following setCreatedDate's compare rules.
      if ((pAvp.getValue() instanceof String)) {
        java.util.Date date = null;
        try {
          date = new OWDate((String)pAvp.getValue()).getJavaDate(); } catch (OWDateFormatterException e) {
        }
        setCreatedDate(date);
      }
      else {
        setCreatedDate((Date)pAvp.getValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_DATASOURCETYPE_NM))
    {
      // A String value is parsed through OWInteger, for example "3" gives 3; otherwise the value
      // must be an Integer.
      if ((pAvp.getValue() instanceof String)) {
        setDataSourceType(new OWInteger((String)pAvp.getValue()).intValue());
      }
      else {
        setDataSourceType(((Integer)pAvp.getValue()).intValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_DEFAULTENTITY_NM))
    {
      if ((pAvp.getValue() instanceof OWString))
        setDefaultEntity((String)((OWString)pAvp.getValue()).getJavaWrapperType());
      else
        setDefaultEntity((String)pAvp.getValue());
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_DOMAINID_NM))
    {
      // DomainId parses through OWLong and otherwise expects a Long, not an Integer.
      if ((pAvp.getValue() instanceof String)) {
        setDomainId(new OWLong((String)pAvp.getValue()).longValue());
      }
      else {
        setDomainId(((Long)pAvp.getValue()).longValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_ENDDATE_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        java.util.Date date = null;
        try {
          date = new OWDate((String)pAvp.getValue()).getJavaDate(); } catch (OWDateFormatterException e) {
        }
        setEndDate(date);
      }
      else {
        setEndDate((Date)pAvp.getValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_HIDETITLEBARS_NM))
    {
      // Boolean attributes parse a String through OWBoolean and otherwise expect a Boolean.
      if ((pAvp.getValue() instanceof String)) {
        setHideTitleBars(new OWBoolean((String)pAvp.getValue()).booleanValue());
      }
      else {
        setHideTitleBars(((Boolean)pAvp.getValue()).booleanValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_INTERNALVIEW_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setInternalView(new OWBoolean((String)pAvp.getValue()).booleanValue());
      }
      else {
        setInternalView(((Boolean)pAvp.getValue()).booleanValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_LAYOUTTYPE_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setLayoutType(new OWInteger((String)pAvp.getValue()).intValue());
      }
      else {
        setLayoutType(((Integer)pAvp.getValue()).intValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_MINHEIGHT_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setMinHeight(new OWInteger((String)pAvp.getValue()).intValue());
      }
      else {
        setMinHeight(((Integer)pAvp.getValue()).intValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_MINWIDTH_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setMinWidth(new OWInteger((String)pAvp.getValue()).intValue());
      }
      else {
        setMinWidth(((Integer)pAvp.getValue()).intValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_MONITOROID_NM))
    {
      if ((pAvp.getValue() instanceof OWString))
        setMonitorOID((String)((OWString)pAvp.getValue()).getJavaWrapperType());
      else
        setMonitorOID((String)pAvp.getValue());
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_NAME_NM))
    {
      if ((pAvp.getValue() instanceof OWString))
        setName((String)((OWString)pAvp.getValue()).getJavaWrapperType());
      else
        setName((String)pAvp.getValue());
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_NUMCOLS_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setNumCols(new OWInteger((String)pAvp.getValue()).intValue());
      }
      else {
        setNumCols(((Integer)pAvp.getValue()).intValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_NUMROWS_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setNumRows(new OWInteger((String)pAvp.getValue()).intValue());
      }
      else {
        setNumRows(((Integer)pAvp.getValue()).intValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_OWNER_NM))
    {
      if ((pAvp.getValue() instanceof OWString))
        setOwner((String)((OWString)pAvp.getValue()).getJavaWrapperType());
      else
        setOwner((String)pAvp.getValue());
      return true;
    }
    // Goes through setShowComposites(boolean), so this branch alone among the scalar branches runs
    // a validator.
    if (pAvp.getAttributeName().equals(OW_SHOWCOMPOSITES_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setShowComposites(new OWBoolean((String)pAvp.getValue()).booleanValue());
      }
      else {
        setShowComposites(((Boolean)pAvp.getValue()).booleanValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_STARTDATE_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        java.util.Date date = null;
        try {
          date = new OWDate((String)pAvp.getValue()).getJavaDate(); } catch (OWDateFormatterException e) {
        }
        setStartDate(date);
      }
      else {
        setStartDate((Date)pAvp.getValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_TIMEBACK_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setTimeBack(new OWInteger((String)pAvp.getValue()).intValue());
      }
      else {
        setTimeBack(((Integer)pAvp.getValue()).intValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_TIMESPANTYPE_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setTimespanType(new OWInteger((String)pAvp.getValue()).intValue());
      }
      else {
        setTimespanType(((Integer)pAvp.getValue()).intValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_TIMESPANUNITS_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setTimespanUnits(new OWInteger((String)pAvp.getValue()).intValue());
      }
      else {
        setTimespanUnits(((Integer)pAvp.getValue()).intValue());
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_VIEWTYPE_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setViewType(new OWInteger((String)pAvp.getValue()).intValue());
      }
      else {
        setViewType(((Integer)pAvp.getValue()).intValue());
      }
      return true;
    }

    // Set values are cast to OWSet directly without conversion; the setter then swaps null for an
    // empty set and marks a non-null set changed.
    if (pAvp.getAttributeName().equals(OW_ATTRIBUTENAMES_NM))
    {
      setAttributeNames((OWSet)pAvp.getValue());
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_ENTITYOIDS_NM))
    {
      setEntityOIDs((OWSet)pAvp.getValue());
      return true;
    }



    // Names not matched above are handled by the superclass, whose return value is passed through.
    return super.storeProperty(pAvp);
  }
  /**
   * Equivalent to the four-argument form with pResetObject false.
   */
  public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws OWMutatorException
  {
    return storeProperty(pAvp, pSetOldValue, pMarker, false);
  }
  /**
   * Marker-path counterpart of storeProperty: same name dispatch and String parsing, but with the
   * caller's old-value flag and marker forwarded to the marker setters. pResetObject only reaches
   * the superclass fallback.
   */
  public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker, boolean pResetObject) throws OWMutatorException
  {
    // Initializes the attribute map first because this path can be reached before the attribute
    // map has been set up.
    if (classAttribs == null) {
      initUserAttribs();
    }
    if (pAvp.getAttributeName().equals(OW_CREATEDBY_NM))
    {
      // String attributes on this path pass the raw value to replaceValue, skipping both
      // fetchIfNeedsData and the OWString unwrapping that the one-argument storeProperty performs.
      classAttribs.replaceValue(OW_CREATEDBY_NM, pAvp.getValue(), pSetOldValue, pMarker);
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_CREATEDDATE_NM))
    {
      // Same parse-to-null fallback as the one-argument form, but routed to the marker date
      // setter, which still drops any OWMutatorException.
      if ((pAvp.getValue() instanceof String)) {
        java.util.Date date = null;
        try {
          date = new OWDate((String)pAvp.getValue()).getJavaDate(); } catch (OWDateFormatterException e) {
        }
        setCreatedDate(date, pSetOldValue, pMarker);
      }
      else {
        setCreatedDate((Date)pAvp.getValue(), pSetOldValue, pMarker);
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_DATASOURCETYPE_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setDataSourceType(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      else {
        setDataSourceType(((Integer)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_DEFAULTENTITY_NM))
    {
      classAttribs.replaceValue(OW_DEFAULTENTITY_NM, pAvp.getValue(), pSetOldValue, pMarker);
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_DOMAINID_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setDomainId(new OWLong((String)pAvp.getValue()).longValue(), pSetOldValue, pMarker);
      }
      else {
        setDomainId(((Long)pAvp.getValue()).longValue(), pSetOldValue, pMarker);
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_ENDDATE_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        java.util.Date date = null;
        try {
          date = new OWDate((String)pAvp.getValue()).getJavaDate(); } catch (OWDateFormatterException e) {
        }
        setEndDate(date, pSetOldValue, pMarker);
      }
      else {
        setEndDate((Date)pAvp.getValue(), pSetOldValue, pMarker);
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_HIDETITLEBARS_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setHideTitleBars(new OWBoolean((String)pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
      }
      else {
        setHideTitleBars(((Boolean)pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_INTERNALVIEW_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setInternalView(new OWBoolean((String)pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
      }
      else {
        setInternalView(((Boolean)pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_LAYOUTTYPE_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setLayoutType(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      else {
        setLayoutType(((Integer)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_MINHEIGHT_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setMinHeight(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      else {
        setMinHeight(((Integer)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_MINWIDTH_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setMinWidth(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      else {
        setMinWidth(((Integer)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_MONITOROID_NM))
    {
      classAttribs.replaceValue(OW_MONITOROID_NM, pAvp.getValue(), pSetOldValue, pMarker);
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_NAME_NM))
    {
      classAttribs.replaceValue(OW_NAME_NM, pAvp.getValue(), pSetOldValue, pMarker);
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_NUMCOLS_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setNumCols(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      else {
        setNumCols(((Integer)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_NUMROWS_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setNumRows(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      else {
        setNumRows(((Integer)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_OWNER_NM))
    {
      classAttribs.replaceValue(OW_OWNER_NM, pAvp.getValue(), pSetOldValue, pMarker);
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_SHOWCOMPOSITES_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setShowComposites(new OWBoolean((String)pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
      }
      else {
        setShowComposites(((Boolean)pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_STARTDATE_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        java.util.Date date = null;
        try {
          date = new OWDate((String)pAvp.getValue()).getJavaDate(); } catch (OWDateFormatterException e) {
        }
        setStartDate(date, pSetOldValue, pMarker);
      }
      else {
        setStartDate((Date)pAvp.getValue(), pSetOldValue, pMarker);
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_TIMEBACK_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setTimeBack(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      else {
        setTimeBack(((Integer)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_TIMESPANTYPE_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setTimespanType(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      else {
        setTimespanType(((Integer)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_TIMESPANUNITS_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setTimespanUnits(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      else {
        setTimespanUnits(((Integer)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_VIEWTYPE_NM))
    {
      if ((pAvp.getValue() instanceof String)) {
        setViewType(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      else {
        setViewType(((Integer)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
      }
      return true;
    }

    // Uses the marker set setter, so a null set is replaced by an empty one using isNewInstance()
    // and not pSetOldValue.
    if (pAvp.getAttributeName().equals(OW_ATTRIBUTENAMES_NM))
    {
      setAttributeNames((OWSet)pAvp.getValue(), pSetOldValue, pMarker);
      return true;
    }
    if (pAvp.getAttributeName().equals(OW_ENTITYOIDS_NM))
    {
      setEntityOIDs((OWSet)pAvp.getValue(), pSetOldValue, pMarker);
      return true;
    }



    // Only names this class does not handle reach the superclass, and only they see pResetObject.
    return super.storeProperty(pAvp, pSetOldValue, pMarker, pResetObject);
  }

  /**
   * Makes sure the attribute map exists before the superclass writes raw bytes into it; the byte
   * handling itself is done by the superclass.
   */
  public boolean storePropertyAsBytes(String pName, byte[] pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws OWMutatorException
  {
    if (classAttribs == null) {
      initUserAttribs();
    }

    return super.storePropertyAsBytes(pName, pValue, pSetOldValue, pMarker);
  }

  public byte[] readPropertyAsBytes(String pName, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker)
  {
    // Refuses calls without a marker by throwing UnsupportedOperationException before touching any
    // state.
    if (pMarker == null) {
      throw new UnsupportedOperationException();
    }
    if (classAttribs == null) {
      initUserAttribs();
    }

    return super.readPropertyAsBytes(pName, pMarker);
  }

  /**
   * Applies each pair in list order through the one-argument storeProperty; an exception stops the
   * loop and leaves earlier pairs already applied, and an empty list changes nothing.
   */
  public void storeProperties(List pValue) throws OWMutatorException
  {
    Iterator iter = pValue.iterator();
    while (iter.hasNext())
      storeProperty((OWAttributeValuePair)iter.next());
  }

  /**
   * Writes new and old values straight into classAttribs for each pair, bypassing the typed
   * setters and the String parsing they do, after making sure the map exists.
   */
  public void storePropertiesWithOldValues(List pAttributeValuePairs, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws OWMutatorException
  {
    if (classAttribs == null) {
      initUserAttribs();
    }
    OWAttributeValuePair avp = null;
    // The loop body assigns avp and the update clause then calls replaceValues for it, so each
    // pair is written right after being read, with false passed in the flag position.
    for (Iterator iter = pAttributeValuePairs.iterator(); iter.hasNext(); classAttribs.replaceValues(avp.getAttributeName(), avp.getNewValue(), avp.getOldValue(), false, pMarker)) avp = (OWAttributeValuePair)iter.next();
  }

  /**
   * Marker variant of storeProperties; same list-order, stop-on-exception behaviour, forwarding
   * pSetOldValue and the marker to each storeProperty call.
   */
  public void storeProperties(List pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws OWMutatorException
  {
    Iterator iter = pValue.iterator();
    while (iter.hasNext())
      storeProperty((OWAttributeValuePair)iter.next(), pSetOldValue, pMarker);
  }

  /**
   * Creates the bean info on first use by instantiating the class named after this runtime class
   * plus "Info", for example com.obviro.broadscope.dashboard.DashboardViewInfo, and caches it in
   * the static field for later calls.
   */
  public OWBaseBeanInfo getBaseBeanInfo()
  {
    if (beaninfo == null) {
      try {
        return(beaninfo = (OWBaseBeanInfo)OWUtility.newInstance(getClass().getName() + "Info"));
      }
      catch (Exception e) {
        // Any failure to create or cast the info object is rethrown as a RuntimeException whose
        // message holds the stack trace text, and the cache stays null so the next call tries
        // again.
        throw new RuntimeException(OWUtility.stackTraceToString(e));
      }
    }
    return beaninfo;
  }



}
