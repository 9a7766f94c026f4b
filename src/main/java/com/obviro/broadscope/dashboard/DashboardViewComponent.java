package com.obviro.broadscope.dashboard;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWDate;
import com.obviro.common.utility.OWDateFormatterException;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.build.MetaInfo;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;
import com.obviro.runtime.OWBoolean;
import com.obviro.runtime.OWDouble;
import com.obviro.runtime.OWInteger;
import com.obviro.runtime.OWInvalidTypeException;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWSet;
import com.obviro.runtime.OWString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

@MetaInfo(artifactId = "performance", groupId = "com.obviro", version = "7.2.x-SNAPSHOT")
public class DashboardViewComponent extends OWBean
                                    implements IOWBean, Serializable
{

   public final static String JDBCTableName = "PMDashCmpTbl";
   /**
    * Null until getBaseBeanInfo first runs.
    */
   private static OWBaseBeanInfo beaninfo = null;

   /**
    * The setters and storeProperty use string literals, not these constants, so renaming an
    * attribute means changing those literals as well.
    */
   public final static String OW_AGGREGATEDATA_NM = "AggregateData";
   public final static String OW_ATRISKMAXCOUNT_NM = "AtRiskMaxCount";
   public final static String OW_ATRISKORDER_NM = "AtRiskOrder";
   public final static String OW_COLSPAN_NM = "ColSpan";
   public final static String OW_COLUMN_NM = "Column";
   public final static String OW_COMPONENTTYPE_NM = "ComponentType";
   public final static String OW_DATASOURCETYPE_NM = "DataSourceType";
   public final static String OW_DISPLAYTYPE_NM = "DisplayType";
   public final static String OW_ENDDATE_NM = "EndDate";
   public final static String OW_MAXCHARTVALUE_NM = "MaxChartValue";
   public final static String OW_MINCHARTVALUE_NM = "MinChartValue";
   public final static String OW_MONITOROID_NM = "MonitorOID";
   public final static String OW_OWNER_NM = "Owner";
   public final static String OW_PERCENTILE_NM = "Percentile";
   public final static String OW_ROW_NM = "Row";
   public final static String OW_ROWSPAN_NM = "RowSpan";
   public final static String OW_SHOWOVERALL_NM = "ShowOverall";
   public final static String OW_SHOWSERIES_NM = "ShowSeries";
   public final static String OW_SHOWTITLE_NM = "ShowTitle";
   public final static String OW_SHOWYLABEL_NM = "ShowYLabel";
   public final static String OW_STARTDATE_NM = "StartDate";
   public final static String OW_TOSVALUE_NM = "TOSValue";
   public final static String OW_THRESHOLDDISPLAYTYPE_NM = "ThresholdDisplayType";
   public final static String OW_TIMEBACK_NM = "TimeBack";
   public final static String OW_TIMESPANTYPE_NM = "TimespanType";
   public final static String OW_TIMESPANUNITS_NM = "TimespanUnits";
   public final static String OW_TITLE_NM = "Title";
   public final static String OW_ATTRIBUTENAMES_NM = "AttributeNames";
   public final static String OW_ENTITYOIDS_NM = "EntityOIDs";

   public DashboardViewComponent() {
      this(false);
   }

   public DashboardViewComponent(boolean pIsObjectNotification) {
      super(pIsObjectNotification);
      // Only fills the table name when construction has not already set it, so a value set earlier
      // in the superclass chain is kept.
      if(baseJDBCTableName == null) {
         baseJDBCTableName = JDBCTableName;
      }
   }



   public boolean isSecure() {
     return false;
   }

   public void initUserAttribs() {
      // The superclass registers its own attributes first; this class then adds its pairs to the
      // same map.
      super.initUserAttribs();
      // Most numbers start at 0 and flags at false. The exceptions are AtRiskMaxCount at 5,
      // AtRiskOrder at 1 and ShowYLabel at true. Both dates and the four String attributes start
      // as null, so their getters return null until a value is set.
      classAttribs.put(OW_AGGREGATEDATA_NM, new OWBaseBeanAttributeValuePair(OW_AGGREGATEDATA_NM, new OWBoolean(false)));
      classAttribs.put(OW_ATRISKMAXCOUNT_NM, new OWBaseBeanAttributeValuePair(OW_ATRISKMAXCOUNT_NM, new OWInteger(5)));
      classAttribs.put(OW_ATRISKORDER_NM, new OWBaseBeanAttributeValuePair(OW_ATRISKORDER_NM, new OWInteger(1)));
      classAttribs.put(OW_COLSPAN_NM, new OWBaseBeanAttributeValuePair(OW_COLSPAN_NM, new OWInteger(0)));
      classAttribs.put(OW_COLUMN_NM, new OWBaseBeanAttributeValuePair(OW_COLUMN_NM, new OWInteger(0)));
      classAttribs.put(OW_COMPONENTTYPE_NM, new OWBaseBeanAttributeValuePair(OW_COMPONENTTYPE_NM, new OWInteger(0)));
      classAttribs.put(OW_DATASOURCETYPE_NM, new OWBaseBeanAttributeValuePair(OW_DATASOURCETYPE_NM, new OWInteger(0)));
      classAttribs.put(OW_DISPLAYTYPE_NM, new OWBaseBeanAttributeValuePair(OW_DISPLAYTYPE_NM, new OWInteger(0)));
      classAttribs.put(OW_ENDDATE_NM, new OWBaseBeanAttributeValuePair(OW_ENDDATE_NM, null));
      classAttribs.put(OW_MAXCHARTVALUE_NM, new OWBaseBeanAttributeValuePair(OW_MAXCHARTVALUE_NM, new OWDouble(0.0)));
      classAttribs.put(OW_MINCHARTVALUE_NM, new OWBaseBeanAttributeValuePair(OW_MINCHARTVALUE_NM, new OWDouble(0.0)));
      classAttribs.put(OW_MONITOROID_NM, new OWBaseBeanAttributeValuePair(OW_MONITOROID_NM, null, false));
      classAttribs.put(OW_OWNER_NM, new OWBaseBeanAttributeValuePair(OW_OWNER_NM, null, false));
      classAttribs.put(OW_PERCENTILE_NM, new OWBaseBeanAttributeValuePair(OW_PERCENTILE_NM, new OWInteger(0)));
      classAttribs.put(OW_ROW_NM, new OWBaseBeanAttributeValuePair(OW_ROW_NM, new OWInteger(0)));
      classAttribs.put(OW_ROWSPAN_NM, new OWBaseBeanAttributeValuePair(OW_ROWSPAN_NM, new OWInteger(0)));
      classAttribs.put(OW_SHOWOVERALL_NM, new OWBaseBeanAttributeValuePair(OW_SHOWOVERALL_NM, new OWBoolean(false)));
      classAttribs.put(OW_SHOWSERIES_NM, new OWBaseBeanAttributeValuePair(OW_SHOWSERIES_NM, new OWBoolean(false)));
      classAttribs.put(OW_SHOWTITLE_NM, new OWBaseBeanAttributeValuePair(OW_SHOWTITLE_NM, new OWBoolean(false)));
      classAttribs.put(OW_SHOWYLABEL_NM, new OWBaseBeanAttributeValuePair(OW_SHOWYLABEL_NM, new OWBoolean(true)));
      classAttribs.put(OW_STARTDATE_NM, new OWBaseBeanAttributeValuePair(OW_STARTDATE_NM, null));
      classAttribs.put(OW_TOSVALUE_NM, new OWBaseBeanAttributeValuePair(OW_TOSVALUE_NM, null, false));
      classAttribs.put(OW_THRESHOLDDISPLAYTYPE_NM, new OWBaseBeanAttributeValuePair(OW_THRESHOLDDISPLAYTYPE_NM, new OWInteger(0)));
      classAttribs.put(OW_TIMEBACK_NM, new OWBaseBeanAttributeValuePair(OW_TIMEBACK_NM, new OWInteger(0)));
      classAttribs.put(OW_TIMESPANTYPE_NM, new OWBaseBeanAttributeValuePair(OW_TIMESPANTYPE_NM, new OWInteger(0)));
      classAttribs.put(OW_TIMESPANUNITS_NM, new OWBaseBeanAttributeValuePair(OW_TIMESPANUNITS_NM, new OWInteger(0)));
      classAttribs.put(OW_TITLE_NM, new OWBaseBeanAttributeValuePair(OW_TITLE_NM, null, false));
      // The String element type is loaded through this class's loader. If loading fails, the trace
      // is printed and no AttributeNames pair is registered, so the getter and setters that look
      // up the pair throw NullPointerException.
      try {
        classAttribs.put(OW_ATTRIBUTENAMES_NM, new OWAttributeValuePair(OW_ATTRIBUTENAMES_NM, new OWSet(this.getClass().getClassLoader().loadClass("java.lang.String"))));
      }
      catch (ClassNotFoundException cnfe) {
         cnfe.printStackTrace();
      }
      try {
        // Same as AttributeNames: a failed load prints the trace and leaves EntityOIDs
        // unregistered.
        classAttribs.put(OW_ENTITYOIDS_NM, new OWAttributeValuePair(OW_ENTITYOIDS_NM, new OWSet(this.getClass().getClassLoader().loadClass("java.lang.String"))));
      }
      catch (ClassNotFoundException cnfe) {
         cnfe.printStackTrace();
      }
   }

   public String getJDBCTableName() {
      return JDBCTableName;
   }

   public ArrayList getJDBCTableNames() {
      // Appends this table to the inherited list. Example: a superclass list [T1] becomes [T1,
      // PMDashCmpTbl]. A null from the superclass becomes a one-element list.
      ArrayList superList = super.getJDBCTableNames();
	  if(superList == null) {
		superList = new ArrayList();
	  }
      superList.add(JDBCTableName);
      return superList;
   }

   public boolean hasOWVector() {
       return super.hasOWVector();
   }

   public boolean hasOWHashtable() {
       return super.hasOWHashtable();
   }

   public boolean hasOWPersistentObjects() {
       return super.hasOWPersistentObjects();
   }

   public boolean hasSerialized() {
      return true;
   }

   /** Gets the value of the attribute. */
   public boolean getAggregateData() {
     fetchIfNeedsData();
     // fetchIfNeedsData loads stored data before the map is read. The cast requires the pair to
     // hold an OWBoolean; a null value there throws NullPointerException on unboxing.
     return ((OWBoolean) ((OWAttributeValuePair) classAttribs.get(OW_AGGREGATEDATA_NM)).getNewValue()).booleanValue();
   }

   /** Gets the value of the attribute. */
   public int getAtRiskMaxCount() {
     fetchIfNeedsData();
     // The pair must hold an OWInteger. The same cast rule applies to every int getter below.
     return ((OWInteger) ((OWAttributeValuePair) classAttribs.get(OW_ATRISKMAXCOUNT_NM)).getNewValue()).intValue();
   }

   /** Gets the value of the attribute. */
   public int getAtRiskOrder() {
     fetchIfNeedsData();
     return ((OWInteger) ((OWAttributeValuePair) classAttribs.get(OW_ATRISKORDER_NM)).getNewValue()).intValue();
   }

   /** Gets the value of the attribute. */
   public int getColSpan() {
     fetchIfNeedsData();
     return ((OWInteger) ((OWAttributeValuePair) classAttribs.get(OW_COLSPAN_NM)).getNewValue()).intValue();
   }

   /** Gets the value of the attribute. */
   public int getColumn() {
     fetchIfNeedsData();
     return ((OWInteger) ((OWAttributeValuePair) classAttribs.get(OW_COLUMN_NM)).getNewValue()).intValue();
   }

   /** Gets the value of the attribute. */
   public int getComponentType() {
     fetchIfNeedsData();
     return ((OWInteger) ((OWAttributeValuePair) classAttribs.get(OW_COMPONENTTYPE_NM)).getNewValue()).intValue();
   }

   /** Gets the value of the attribute. */
   public int getDataSourceType() {
     fetchIfNeedsData();
     return ((OWInteger) ((OWAttributeValuePair) classAttribs.get(OW_DATASOURCETYPE_NM)).getNewValue()).intValue();
   }

   /** Gets the value of the attribute. */
   public int getDisplayType() {
     fetchIfNeedsData();
     return ((OWInteger) ((OWAttributeValuePair) classAttribs.get(OW_DISPLAYTYPE_NM)).getNewValue()).intValue();
   }

   /** Gets the value of the attribute. */
   public Date getEndDate() {
     fetchIfNeedsData();
     // No unboxing here, so a never-set date comes back as null.
     Object currentValue = ((OWAttributeValuePair) classAttribs.get(OW_ENDDATE_NM)).getNewValue();
     return  (java.util.Date) currentValue;
   }

   /** Gets the value of the attribute. */
   public double getMaxChartValue() {
     fetchIfNeedsData();
     return ((OWDouble) ((OWAttributeValuePair) classAttribs.get(OW_MAXCHARTVALUE_NM)).getNewValue()).doubleValue();
   }

   /** Gets the value of the attribute. */
   public double getMinChartValue() {
     fetchIfNeedsData();
     return ((OWDouble) ((OWAttributeValuePair) classAttribs.get(OW_MINCHARTVALUE_NM)).getNewValue()).doubleValue();
   }

   /** Gets the value of the attribute. */
   public String getMonitorOID() {
     fetchIfNeedsData();
     // Returns the raw stored value, which is null until set.
     return ((String) ((OWAttributeValuePair) classAttribs.get(OW_MONITOROID_NM)).getNewValue());
   }

   /** Gets the value of the attribute. */
   public String getOwner() {
     fetchIfNeedsData();
     return ((String) ((OWAttributeValuePair) classAttribs.get(OW_OWNER_NM)).getNewValue());
   }

   /** Gets the value of the attribute. */
   public int getPercentile() {
     fetchIfNeedsData();
     return ((OWInteger) ((OWAttributeValuePair) classAttribs.get(OW_PERCENTILE_NM)).getNewValue()).intValue();
   }

   /** Gets the value of the attribute. */
   public int getRow() {
     fetchIfNeedsData();
     return ((OWInteger) ((OWAttributeValuePair) classAttribs.get(OW_ROW_NM)).getNewValue()).intValue();
   }

   /** Gets the value of the attribute. */
   public int getRowSpan() {
     fetchIfNeedsData();
     return ((OWInteger) ((OWAttributeValuePair) classAttribs.get(OW_ROWSPAN_NM)).getNewValue()).intValue();
   }

   /** Gets the value of the attribute. */
   public boolean getShowOverall() {
     fetchIfNeedsData();
     return ((OWBoolean) ((OWAttributeValuePair) classAttribs.get(OW_SHOWOVERALL_NM)).getNewValue()).booleanValue();
   }

   /** Gets the value of the attribute. */
   public boolean getShowSeries() {
     fetchIfNeedsData();
     return ((OWBoolean) ((OWAttributeValuePair) classAttribs.get(OW_SHOWSERIES_NM)).getNewValue()).booleanValue();
   }

   /** Gets the value of the attribute. */
   public boolean getShowTitle() {
     fetchIfNeedsData();
     return ((OWBoolean) ((OWAttributeValuePair) classAttribs.get(OW_SHOWTITLE_NM)).getNewValue()).booleanValue();
   }

   /** Gets the value of the attribute. */
   public boolean getShowYLabel() {
     fetchIfNeedsData();
     return ((OWBoolean) ((OWAttributeValuePair) classAttribs.get(OW_SHOWYLABEL_NM)).getNewValue()).booleanValue();
   }

   /** Gets the value of the attribute. */
   public Date getStartDate() {
     fetchIfNeedsData();
     Object currentValue = ((OWAttributeValuePair) classAttribs.get(OW_STARTDATE_NM)).getNewValue();
     return  (java.util.Date) currentValue;
   }

   /** Gets the value of the attribute. */
   public String getTOSValue() {
     fetchIfNeedsData();
     return ((String) ((OWAttributeValuePair) classAttribs.get(OW_TOSVALUE_NM)).getNewValue());
   }

   /** Gets the value of the attribute. */
   public int getThresholdDisplayType() {
     fetchIfNeedsData();
     return ((OWInteger) ((OWAttributeValuePair) classAttribs.get(OW_THRESHOLDDISPLAYTYPE_NM)).getNewValue()).intValue();
   }

   /** Gets the value of the attribute. */
   public int getTimeBack() {
     fetchIfNeedsData();
     return ((OWInteger) ((OWAttributeValuePair) classAttribs.get(OW_TIMEBACK_NM)).getNewValue()).intValue();
   }

   /** Gets the value of the attribute. */
   public int getTimespanType() {
     fetchIfNeedsData();
     return ((OWInteger) ((OWAttributeValuePair) classAttribs.get(OW_TIMESPANTYPE_NM)).getNewValue()).intValue();
   }

   /** Gets the value of the attribute. */
   public int getTimespanUnits() {
     fetchIfNeedsData();
     return ((OWInteger) ((OWAttributeValuePair) classAttribs.get(OW_TIMESPANUNITS_NM)).getNewValue()).intValue();
   }

   /** Gets the value of the attribute. */
   public String getTitle() {
     fetchIfNeedsData();
     return ((String) ((OWAttributeValuePair) classAttribs.get(OW_TITLE_NM)).getNewValue());
   }

   /** Gets the value of the attribute. */
    public OWSet getAttributeNames() {
      fetchIfNeedsData();
      Object currentValue = ((OWAttributeValuePair) classAttribs.get(OW_ATTRIBUTENAMES_NM)).getNewValue();
      // Every read through this getter clears the set's changed flag. The one-argument setter and
      // the indexed setter set it again.
      if (currentValue != null) {
        ((OWSet) currentValue).setHasChanged(false);
      }
      return (OWSet) currentValue;
    }

   /** Gets the value of the attribute. */
    public OWSet getEntityOIDs() {
      fetchIfNeedsData();
      Object currentValue = ((OWAttributeValuePair) classAttribs.get(OW_ENTITYOIDS_NM)).getNewValue();
      // Every read through this getter clears the set's changed flag. The one-argument setter and
      // the indexed setter set it again.
      if (currentValue != null) {
        ((OWSet) currentValue).setHasChanged(false);
      }
      return (OWSet) currentValue;
    }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setAggregateData(boolean pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     // The marker form passes the caller's pSetOldValue. The public form below passes
     // isNewInstance() in its place.
     classAttribs.replaceValue("AggregateData", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setAggregateData(boolean pValue) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("AggregateData", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setAtRiskMaxCount(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("AtRiskMaxCount", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setAtRiskMaxCount(int pValue) throws OWMutatorException {
     fetchIfNeedsData();
     // Only the public setters of AtRiskMaxCount, AtRiskOrder, ShowYLabel and ThresholdDisplayType
     // call their validate method. Every other public setter, and every marker setter, stores
     // without validation. An override of any other validate method therefore has no effect on the
     // setters here.
     validateAtRiskMaxCount(new Integer(pValue));
     classAttribs.replaceValue("AtRiskMaxCount", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setAtRiskOrder(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("AtRiskOrder", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setAtRiskOrder(int pValue) throws OWMutatorException {
     fetchIfNeedsData();
     validateAtRiskOrder(new Integer(pValue));
     classAttribs.replaceValue("AtRiskOrder", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setColSpan(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("ColSpan", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setColSpan(int pValue) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("ColSpan", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setColumn(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("Column", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setColumn(int pValue) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("Column", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setComponentType(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("ComponentType", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setComponentType(int pValue) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("ComponentType", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setDataSourceType(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("DataSourceType", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setDataSourceType(int pValue) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("DataSourceType", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setDisplayType(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("DisplayType", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setDisplayType(int pValue) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("DisplayType", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     */
   public void setEndDate(java.util.Date pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker){
     fetchIfNeedsData();
     Object currentValue = ((OWAttributeValuePair) classAttribs.get(OW_ENDDATE_NM)).getNewValue();
     // Both-null and equal-date checks return before replaceValue, so an unchanged date never
     // reaches classAttribs. Date.equals compares millisecond time, so two Date objects for the
     // same instant count as equal.
     if ((currentValue == null) && (pValue == null)){
		return;
     }
     if ((currentValue != null) && (((java.util.Date) currentValue).equals(pValue))) {
		return;
     }
     // Any OWMutatorException from replaceValue is dropped, which is why the date setters declare
     // no throws. A rejected date gives the caller no signal.
     try {
		classAttribs.replaceValue("EndDate", pValue, pSetOldValue, pMarker);
     } catch (OWMutatorException ome) {
     }
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setEndDate(java.util.Date pValue){
     fetchIfNeedsData();
     Object currentValue = ((OWAttributeValuePair) classAttribs.get(OW_ENDDATE_NM)).getNewValue();
     // Same no-op rules as the marker form: both null, or an equal date, returns without storing.
     if ((currentValue == null) && (pValue == null)){
		return;
     }
     if ((currentValue != null) && (((java.util.Date) currentValue).equals(pValue))) {
		return;
     }
     try {
		classAttribs.replaceValue("EndDate", pValue, isNewInstance());
     } catch (OWMutatorException ome) {
     }
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setMaxChartValue(double pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("MaxChartValue", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setMaxChartValue(double pValue) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("MaxChartValue", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setMinChartValue(double pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("MinChartValue", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setMinChartValue(double pValue) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("MinChartValue", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setMonitorOID(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("MonitorOID", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setMonitorOID(String pValue) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("MonitorOID", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setOwner(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("Owner", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setOwner(String pValue) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("Owner", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setPercentile(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("Percentile", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setPercentile(int pValue) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("Percentile", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setRow(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("Row", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setRow(int pValue) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("Row", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setRowSpan(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("RowSpan", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setRowSpan(int pValue) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("RowSpan", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setShowOverall(boolean pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("ShowOverall", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setShowOverall(boolean pValue) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("ShowOverall", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setShowSeries(boolean pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("ShowSeries", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setShowSeries(boolean pValue) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("ShowSeries", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setShowTitle(boolean pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("ShowTitle", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setShowTitle(boolean pValue) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("ShowTitle", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setShowYLabel(boolean pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("ShowYLabel", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setShowYLabel(boolean pValue) throws OWMutatorException {
     fetchIfNeedsData();
     validateShowYLabel(new Boolean(pValue));
     classAttribs.replaceValue("ShowYLabel", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     */
   public void setStartDate(java.util.Date pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker){
     fetchIfNeedsData();
     Object currentValue = ((OWAttributeValuePair) classAttribs.get(OW_STARTDATE_NM)).getNewValue();
     // Both-null and equal-date checks skip the store. Equality is by millisecond time.
     if ((currentValue == null) && (pValue == null)){
		return;
     }
     if ((currentValue != null) && (((java.util.Date) currentValue).equals(pValue))) {
		return;
     }
     // Rejections are swallowed here too, so this setter declares no throws.
     try {
		classAttribs.replaceValue("StartDate", pValue, pSetOldValue, pMarker);
     } catch (OWMutatorException ome) {
     }
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setStartDate(java.util.Date pValue){
     fetchIfNeedsData();
     Object currentValue = ((OWAttributeValuePair) classAttribs.get(OW_STARTDATE_NM)).getNewValue();
     if ((currentValue == null) && (pValue == null)){
		return;
     }
     if ((currentValue != null) && (((java.util.Date) currentValue).equals(pValue))) {
		return;
     }
     try {
		classAttribs.replaceValue("StartDate", pValue, isNewInstance());
     } catch (OWMutatorException ome) {
     }
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setTOSValue(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("TOSValue", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setTOSValue(String pValue) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("TOSValue", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setThresholdDisplayType(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("ThresholdDisplayType", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setThresholdDisplayType(int pValue) throws OWMutatorException {
     fetchIfNeedsData();
     validateThresholdDisplayType(new Integer(pValue));
     classAttribs.replaceValue("ThresholdDisplayType", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setTimeBack(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("TimeBack", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setTimeBack(int pValue) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("TimeBack", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setTimespanType(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("TimespanType", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setTimespanType(int pValue) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("TimespanType", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setTimespanUnits(int pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("TimespanUnits", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setTimespanUnits(int pValue) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("TimespanUnits", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
   public void setTitle(String pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("Title", pValue, pSetOldValue, pMarker);
   }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
   public void setTitle(String pValue) throws OWMutatorException {
     fetchIfNeedsData();
     classAttribs.replaceValue("Title", pValue, isNewInstance());
   }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
    public void setAttributeNames(OWSet pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
      fetchIfNeedsData();
      classAttribs.replaceValue("AttributeNames", pValue, pSetOldValue, pMarker);
      // replaceValue runs first, so a null argument is stored and then immediately replaced by a
      // fresh empty set of String elements. This three-argument form never touches the set's
      // changed flag.
      Object currentValue = ((OWAttributeValuePair) classAttribs.get(OW_ATTRIBUTENAMES_NM)).getNewValue();
      if (currentValue == null) {
        try {
          classAttribs.replaceValue(OW_ATTRIBUTENAMES_NM, new OWSet(this.getClass().getClassLoader().loadClass("java.lang.String")), isNewInstance());
        }
        catch (ClassNotFoundException cnfe) {
          cnfe.printStackTrace();
        }
      }
    }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
    public void setAttributeNames(OWSet pValue) throws OWMutatorException {
      fetchIfNeedsData();
      classAttribs.replaceValue("AttributeNames", pValue, isNewInstance());
      // currentValue is read after storing pValue but before any substitution. When the argument
      // was null, the fresh empty set is therefore not flagged changed. A non-null set is flagged
      // changed after being stored.
      Object currentValue = ((OWAttributeValuePair) classAttribs.get(OW_ATTRIBUTENAMES_NM)).getNewValue();
      if (currentValue == null) {
        try {
          classAttribs.replaceValue(OW_ATTRIBUTENAMES_NM, new OWSet(this.getClass().getClassLoader().loadClass("java.lang.String")), isNewInstance());
        }
        catch (ClassNotFoundException cnfe){
          cnfe.printStackTrace();
        }
      }
      if (currentValue != null) {
        ((OWSet) currentValue).setHasChanged(true);
      }
    }

   /** Sets the value of the attribute
     *
     * @param pValue new value of the attribute
     * @param pSetOldValue set old value in addition to new value
     * @param pMarker marker object to mark that this method is only run internally
     *
     * @exception OWMutatorException if the value was rejected.
     */
    public void setEntityOIDs(OWSet pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
      fetchIfNeedsData();
      classAttribs.replaceValue("EntityOIDs", pValue, pSetOldValue, pMarker);
      // A null argument is followed by storing a fresh empty set of String elements. This form
      // leaves the changed flag alone.
      Object currentValue = ((OWAttributeValuePair) classAttribs.get(OW_ENTITYOIDS_NM)).getNewValue();
      if (currentValue == null) {
        try {
          classAttribs.replaceValue(OW_ENTITYOIDS_NM, new OWSet(this.getClass().getClassLoader().loadClass("java.lang.String")), isNewInstance());
        }
        catch (ClassNotFoundException cnfe) {
          cnfe.printStackTrace();
        }
      }
    }

   /** Sets the value of the attribute
     * @param pValue new value of the attribute
     */
    public void setEntityOIDs(OWSet pValue) throws OWMutatorException {
      fetchIfNeedsData();
      classAttribs.replaceValue("EntityOIDs", pValue, isNewInstance());
      // currentValue is taken before any substitution, so a null argument yields an empty set that
      // is not flagged changed. A non-null set is flagged changed.
      Object currentValue = ((OWAttributeValuePair) classAttribs.get(OW_ENTITYOIDS_NM)).getNewValue();
      if (currentValue == null) {
        try {
          classAttribs.replaceValue(OW_ENTITYOIDS_NM, new OWSet(this.getClass().getClassLoader().loadClass("java.lang.String")), isNewInstance());
        }
        catch (ClassNotFoundException cnfe) {
          cnfe.printStackTrace();
        }
      }
      if (currentValue != null) {
        ((OWSet) currentValue).setHasChanged(true);
      }
    }

   public void updateKEY() {
    // OW_KEY is the handle's string form, so it must be rebuilt whenever the handle changes.
    OW_KEY = getHandle().toString();
   }

   public int getKeyType() {
     return 0;
   }


   /**
    * All validate methods without a body accept any value, including null. Subclasses can override
    * them to reject values.
    */
   public void validateAggregateData(Boolean pValue) throws OWMutatorException {
   }

   /** Checks the value of the attribute is true or false
     * @return true if the field is set to true
     */
   public boolean isAggregateData() {
     fetchIfNeedsData();
     // Same value as getAggregateData.
     return ((OWBoolean) ((OWAttributeValuePair) classAttribs.get(OW_AGGREGATEDATA_NM)).getNewValue()).booleanValue();
   }

   public void validateAtRiskMaxCount(Integer pValue) throws OWMutatorException {
   }

   public void validateAtRiskOrder(Integer pValue) throws OWMutatorException {
   }

   public void validateColSpan(Integer pValue) throws OWMutatorException {
   }

   public void validateColumn(Integer pValue) throws OWMutatorException {
   }

   public void validateComponentType(Integer pValue) throws OWMutatorException {
   }

   public void validateDataSourceType(Integer pValue) throws OWMutatorException {
   }

   public void validateDisplayType(Integer pValue) throws OWMutatorException {
   }

   public void validateEndDate(Date pValue) throws OWMutatorException {
   }

   public void validateMaxChartValue(Double pValue) throws OWMutatorException {
   }

   public void validateMinChartValue(Double pValue) throws OWMutatorException {
   }

   public void validateMonitorOID(String pValue) throws OWMutatorException {
   }

   public void validateOwner(String pValue) throws OWMutatorException {
   }

   public void validatePercentile(Integer pValue) throws OWMutatorException {
   }

   public void validateRow(Integer pValue) throws OWMutatorException {
   }

   public void validateRowSpan(Integer pValue) throws OWMutatorException {
   }

   public void validateShowOverall(Boolean pValue) throws OWMutatorException {
   }

   /** Checks the value of the attribute is true or false
     * @return true if the field is set to true
     */
   public boolean isShowOverall() {
     fetchIfNeedsData();
     return ((OWBoolean) ((OWAttributeValuePair) classAttribs.get(OW_SHOWOVERALL_NM)).getNewValue()).booleanValue();
   }

   public void validateShowSeries(Boolean pValue) throws OWMutatorException {
   }

   /** Checks the value of the attribute is true or false
     * @return true if the field is set to true
     */
   public boolean isShowSeries() {
     fetchIfNeedsData();
     return ((OWBoolean) ((OWAttributeValuePair) classAttribs.get(OW_SHOWSERIES_NM)).getNewValue()).booleanValue();
   }

   public void validateShowTitle(Boolean pValue) throws OWMutatorException {
   }

   /** Checks the value of the attribute is true or false
     * @return true if the field is set to true
     */
   public boolean isShowTitle() {
     fetchIfNeedsData();
     return ((OWBoolean) ((OWAttributeValuePair) classAttribs.get(OW_SHOWTITLE_NM)).getNewValue()).booleanValue();
   }

   public void validateShowYLabel(Boolean pValue) throws OWMutatorException {
   }

   /** Checks the value of the attribute is true or false
     * @return true if the field is set to true
     */
   public boolean isShowYLabel() {
     fetchIfNeedsData();
     return ((OWBoolean) ((OWAttributeValuePair) classAttribs.get(OW_SHOWYLABEL_NM)).getNewValue()).booleanValue();
   }

   public void validateStartDate(Date pValue) throws OWMutatorException {
   }

   public void validateTOSValue(String pValue) throws OWMutatorException {
   }

   public void validateThresholdDisplayType(Integer pValue) throws OWMutatorException {
   }

   public void validateTimeBack(Integer pValue) throws OWMutatorException {
   }

   public void validateTimespanType(Integer pValue) throws OWMutatorException {
   }

   public void validateTimespanUnits(Integer pValue) throws OWMutatorException {
   }

   public void validateTitle(String pValue) throws OWMutatorException {
   }

    public void validateAttributeNames(OWSet pValue) throws OWMutatorException {
      if (OWBean.class.isInstance(pValue) ) {
        // Building the error message calls getAttributeNames(), which also fetches data and clears
        // the stored set's changed flag.
        throw new OWInvalidTypeException(this, pValue.getType().getName(), getAttributeNames().getType().getName());
      }
   }

    public void validateAttributeNamesElement(String pValue) throws OWMutatorException {
    }

    /**
     * Reads one element of the stored set by index. If the attribute holds no set,
     * NullPointerException is thrown.
     */
    public String getAttributeNames(int pNdx) {
      fetchIfNeedsData();
      return (String) ((OWSet)((OWAttributeValuePair) classAttribs.get(OW_ATTRIBUTENAMES_NM)).getNewValue()).elementAt(pNdx);
    }

    /**
     * Replaces one element in place in the existing set and flags the set changed. No new set is
     * stored through replaceValue. If the attribute holds no set, the method call on the null
     * value throws NullPointerException.
     */
    public void setAttributeNames(int pIndex, String pValue) throws OWMutatorException {
      // The security check runs before data is fetched or the element is validated, so a rejected
      // caller triggers no load.
      securityCheck(2);
      fetchIfNeedsData();
      validateAttributeNamesElement(pValue);
      Object currentValue = ((OWAttributeValuePair) classAttribs.get(OW_ATTRIBUTENAMES_NM)).getNewValue();
      ((OWSet) currentValue).setElementAt(pValue, pIndex);
      ((OWSet) currentValue).setHasChanged(true);
    }

    public void validateEntityOIDs(OWSet pValue) throws OWMutatorException {
      if (OWBean.class.isInstance(pValue) ) {
        // Building the error message calls getEntityOIDs(), which also fetches data and clears the
        // stored set's changed flag.
        throw new OWInvalidTypeException(this, pValue.getType().getName(), getEntityOIDs().getType().getName());
      }
   }

    public void validateEntityOIDsElement(String pValue) throws OWMutatorException {
    }

    public String getEntityOIDs(int pNdx) {
      fetchIfNeedsData();
      return (String) ((OWSet)((OWAttributeValuePair) classAttribs.get(OW_ENTITYOIDS_NM)).getNewValue()).elementAt(pNdx);
    }

    /**
     * Same in-place rule as setAttributeNames(int, String): the existing set is edited and flagged
     * changed. A missing set throws NullPointerException.
     */
    public void setEntityOIDs(int pIndex, String pValue) throws OWMutatorException {
      securityCheck(2);
      fetchIfNeedsData();
      validateEntityOIDsElement(pValue);
      Object currentValue = ((OWAttributeValuePair) classAttribs.get(OW_ENTITYOIDS_NM)).getNewValue();
      ((OWSet) currentValue).setElementAt(pValue, pIndex);
      ((OWSet) currentValue).setHasChanged(true);
    }

   /**
    * All three publish hooks return null for this class.
    */
   public java.lang.Object getPublishCreate() {
     return null;
   }

   public java.lang.Object getPublishDelete() {
     return null;
   }

   public java.lang.Object getPublishModify() {
     return null;
   }

   public boolean storeProperty(OWAttributeValuePair pAvp) throws OWMutatorException {
     if (pAvp.getAttributeName().equals("AggregateData")) {
       // Text is parsed through the OW wrapper type. Any other value must be a Boolean or the cast
       // throws ClassCastException. A null value takes the else branch and throws
       // NullPointerException on unboxing. The numeric branches below follow the same pattern with
       // Integer or Double.
       if (pAvp.getValue() instanceof java.lang.String) {
         setAggregateData(new OWBoolean((String)pAvp.getValue()).booleanValue());
         return true;
       } else {
         setAggregateData(((Boolean) pAvp.getValue()).booleanValue());
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("AtRiskMaxCount")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setAtRiskMaxCount(new OWInteger((String)pAvp.getValue()).intValue());
         return true;
       } else {
         setAtRiskMaxCount(((Integer) pAvp.getValue()).intValue());
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("AtRiskOrder")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setAtRiskOrder(new OWInteger((String)pAvp.getValue()).intValue());
         return true;
       } else {
         setAtRiskOrder(((Integer) pAvp.getValue()).intValue());
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("ColSpan")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setColSpan(new OWInteger((String)pAvp.getValue()).intValue());
         return true;
       } else {
         setColSpan(((Integer) pAvp.getValue()).intValue());
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("Column")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setColumn(new OWInteger((String)pAvp.getValue()).intValue());
         return true;
       } else {
         setColumn(((Integer) pAvp.getValue()).intValue());
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("ComponentType")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setComponentType(new OWInteger((String)pAvp.getValue()).intValue());
         return true;
       } else {
         setComponentType(((Integer) pAvp.getValue()).intValue());
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("DataSourceType")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setDataSourceType(new OWInteger((String)pAvp.getValue()).intValue());
         return true;
       } else {
         setDataSourceType(((Integer) pAvp.getValue()).intValue());
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("DisplayType")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setDisplayType(new OWInteger((String)pAvp.getValue()).intValue());
         return true;
       } else {
         setDisplayType(((Integer) pAvp.getValue()).intValue());
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("EndDate")) {
       if (pAvp.getValue() instanceof java.lang.String) {
		  java.util.Date date = null;
          try{
			 // A date string that OWDate cannot parse leaves date null, and the exception is
			 // dropped. The end date is then cleared, not kept. Example: EndDate is set and the
			 // incoming text is rejected, so EndDate becomes null.
			 date = (new OWDate((String)pAvp.getValue())).getJavaDate();
		  } catch (OWDateFormatterException ode) { }
          setEndDate(date);
          return true;
       } else {
          setEndDate((java.util.Date)pAvp.getValue());
          return true;
       }
     }
     if (pAvp.getAttributeName().equals("MaxChartValue")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setMaxChartValue(new OWDouble((String)pAvp.getValue()).doubleValue());
         return true;
       } else {
         setMaxChartValue(((Double) pAvp.getValue()).doubleValue());
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("MinChartValue")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setMinChartValue(new OWDouble((String)pAvp.getValue()).doubleValue());
         return true;
       } else {
         setMinChartValue(((Double) pAvp.getValue()).doubleValue());
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("MonitorOID")) {
       if (pAvp.getValue() instanceof OWString) {
         // An OWString is unwrapped to its String, a plain String is passed through, and any other
         // type throws ClassCastException. A null value reaches the setter as null.
         setMonitorOID((String) ((OWString)pAvp.getValue()).getJavaWrapperType());
       } else {
         setMonitorOID(((java.lang.String)pAvp.getValue()));
       }
       return true;
     }
     if (pAvp.getAttributeName().equals("Owner")) {
       if (pAvp.getValue() instanceof OWString) {
         setOwner((String) ((OWString)pAvp.getValue()).getJavaWrapperType());
       } else {
         setOwner(((java.lang.String)pAvp.getValue()));
       }
       return true;
     }
     if (pAvp.getAttributeName().equals("Percentile")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setPercentile(new OWInteger((String)pAvp.getValue()).intValue());
         return true;
       } else {
         setPercentile(((Integer) pAvp.getValue()).intValue());
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("Row")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setRow(new OWInteger((String)pAvp.getValue()).intValue());
         return true;
       } else {
         setRow(((Integer) pAvp.getValue()).intValue());
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("RowSpan")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setRowSpan(new OWInteger((String)pAvp.getValue()).intValue());
         return true;
       } else {
         setRowSpan(((Integer) pAvp.getValue()).intValue());
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("ShowOverall")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setShowOverall(new OWBoolean((String)pAvp.getValue()).booleanValue());
         return true;
       } else {
         setShowOverall(((Boolean) pAvp.getValue()).booleanValue());
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("ShowSeries")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setShowSeries(new OWBoolean((String)pAvp.getValue()).booleanValue());
         return true;
       } else {
         setShowSeries(((Boolean) pAvp.getValue()).booleanValue());
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("ShowTitle")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setShowTitle(new OWBoolean((String)pAvp.getValue()).booleanValue());
         return true;
       } else {
         setShowTitle(((Boolean) pAvp.getValue()).booleanValue());
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("ShowYLabel")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setShowYLabel(new OWBoolean((String)pAvp.getValue()).booleanValue());
         return true;
       } else {
         setShowYLabel(((Boolean) pAvp.getValue()).booleanValue());
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("StartDate")) {
       if (pAvp.getValue() instanceof java.lang.String) {
		  java.util.Date date = null;
          try{
			 // Same rule as EndDate: unparseable text clears a set StartDate instead of leaving it
			 // unchanged.
			 date = (new OWDate((String)pAvp.getValue())).getJavaDate();
		  } catch (OWDateFormatterException ode) { }
          setStartDate(date);
          return true;
       } else {
          setStartDate((java.util.Date)pAvp.getValue());
          return true;
       }
     }
     if (pAvp.getAttributeName().equals("TOSValue")) {
       if (pAvp.getValue() instanceof OWString) {
         setTOSValue((String) ((OWString)pAvp.getValue()).getJavaWrapperType());
       } else {
         setTOSValue(((java.lang.String)pAvp.getValue()));
       }
       return true;
     }
     if (pAvp.getAttributeName().equals("ThresholdDisplayType")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setThresholdDisplayType(new OWInteger((String)pAvp.getValue()).intValue());
         return true;
       } else {
         setThresholdDisplayType(((Integer) pAvp.getValue()).intValue());
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("TimeBack")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setTimeBack(new OWInteger((String)pAvp.getValue()).intValue());
         return true;
       } else {
         setTimeBack(((Integer) pAvp.getValue()).intValue());
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("TimespanType")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setTimespanType(new OWInteger((String)pAvp.getValue()).intValue());
         return true;
       } else {
         setTimespanType(((Integer) pAvp.getValue()).intValue());
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("TimespanUnits")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setTimespanUnits(new OWInteger((String)pAvp.getValue()).intValue());
         return true;
       } else {
         setTimespanUnits(((Integer) pAvp.getValue()).intValue());
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("Title")) {
       if (pAvp.getValue() instanceof OWString) {
         setTitle((String) ((OWString)pAvp.getValue()).getJavaWrapperType());
       } else {
         setTitle(((java.lang.String)pAvp.getValue()));
       }
       return true;
     }
     if (pAvp.getAttributeName().equals("AttributeNames")) {
         // The value must already be an OWSet or the cast throws. A null goes to the setter, which
         // stores an empty set in its place.
         setAttributeNames((OWSet)pAvp.getValue());
       return true;
     }
     if (pAvp.getAttributeName().equals("EntityOIDs")) {
         setEntityOIDs((OWSet)pAvp.getValue());
       return true;
     }
     // Names not matched above go to the superclass, which owns the inherited attributes. Every
     // matched name returns true.
     return super.storeProperty(pAvp);
   }

   public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker) throws OWMutatorException {
     // Delegates with pResetObject false.
     return storeProperty(pAvp, pSetOldValue, pMarker, false);
   }

   public boolean storeProperty(OWAttributeValuePair pAvp, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker, boolean pResetObject) throws OWMutatorException {
     // The map may not be built yet on this path, so it is created before any lookup.
     if (classAttribs == null) {
       initUserAttribs();
     }
     if (pAvp.getAttributeName().equals("AggregateData")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setAggregateData(new OWBoolean((String)pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
         return true;
       } else {
         setAggregateData(((Boolean) pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("AtRiskMaxCount")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setAtRiskMaxCount(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       } else {
         setAtRiskMaxCount(((Integer) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("AtRiskOrder")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setAtRiskOrder(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       } else {
         setAtRiskOrder(((Integer) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("ColSpan")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setColSpan(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       } else {
         setColSpan(((Integer) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("Column")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setColumn(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       } else {
         setColumn(((Integer) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("ComponentType")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setComponentType(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       } else {
         setComponentType(((Integer) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("DataSourceType")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setDataSourceType(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       } else {
         setDataSourceType(((Integer) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("DisplayType")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setDisplayType(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       } else {
         setDisplayType(((Integer) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("EndDate")) {
       if (pAvp.getValue() instanceof java.lang.String) {
		  java.util.Date date = null;
          try{
			 // Same parse rule as the unmarked path: text OWDate rejects becomes null, which
			 // clears a set EndDate.
			 date = (new OWDate((String)pAvp.getValue())).getJavaDate();
		  } catch (OWDateFormatterException ode) { }
          setEndDate(date, pSetOldValue, pMarker);
          return true;
       } else {
          setEndDate((java.util.Date)pAvp.getValue(), pSetOldValue, pMarker);
          return true;
       }
     }
     if (pAvp.getAttributeName().equals("MaxChartValue")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setMaxChartValue(new OWDouble((String)pAvp.getValue()).doubleValue(), pSetOldValue, pMarker);
         return true;
       } else {
         setMaxChartValue(((Double) pAvp.getValue()).doubleValue(), pSetOldValue, pMarker);
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("MinChartValue")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setMinChartValue(new OWDouble((String)pAvp.getValue()).doubleValue(), pSetOldValue, pMarker);
         return true;
       } else {
         setMinChartValue(((Double) pAvp.getValue()).doubleValue(), pSetOldValue, pMarker);
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("MonitorOID")) {
       // Unlike the other branches, the String attributes MonitorOID, Owner, TOSValue and Title
       // are written straight into classAttribs on this path. No setter runs and no OWString
       // unwrapping happens here, unlike storeProperty(OWAttributeValuePair).
       classAttribs.replaceValue("MonitorOID", pAvp.getValue(), pSetOldValue, pMarker);
       return true;
     }
     if (pAvp.getAttributeName().equals("Owner")) {
       classAttribs.replaceValue("Owner", pAvp.getValue(), pSetOldValue, pMarker);
       return true;
     }
     if (pAvp.getAttributeName().equals("Percentile")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setPercentile(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       } else {
         setPercentile(((Integer) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("Row")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setRow(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       } else {
         setRow(((Integer) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("RowSpan")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setRowSpan(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       } else {
         setRowSpan(((Integer) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("ShowOverall")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setShowOverall(new OWBoolean((String)pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
         return true;
       } else {
         setShowOverall(((Boolean) pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("ShowSeries")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setShowSeries(new OWBoolean((String)pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
         return true;
       } else {
         setShowSeries(((Boolean) pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("ShowTitle")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setShowTitle(new OWBoolean((String)pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
         return true;
       } else {
         setShowTitle(((Boolean) pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("ShowYLabel")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setShowYLabel(new OWBoolean((String)pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
         return true;
       } else {
         setShowYLabel(((Boolean) pAvp.getValue()).booleanValue(), pSetOldValue, pMarker);
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("StartDate")) {
       if (pAvp.getValue() instanceof java.lang.String) {
		  java.util.Date date = null;
          try{
			 // Same parse rule: text OWDate rejects becomes null, which clears a set StartDate.
			 date = (new OWDate((String)pAvp.getValue())).getJavaDate();
		  } catch (OWDateFormatterException ode) { }
          setStartDate(date, pSetOldValue, pMarker);
          return true;
       } else {
          setStartDate((java.util.Date)pAvp.getValue(), pSetOldValue, pMarker);
          return true;
       }
     }
     if (pAvp.getAttributeName().equals("TOSValue")) {
       classAttribs.replaceValue("TOSValue", pAvp.getValue(), pSetOldValue, pMarker);
       return true;
     }
     if (pAvp.getAttributeName().equals("ThresholdDisplayType")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setThresholdDisplayType(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       } else {
         setThresholdDisplayType(((Integer) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("TimeBack")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setTimeBack(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       } else {
         setTimeBack(((Integer) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("TimespanType")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setTimespanType(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       } else {
         setTimespanType(((Integer) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("TimespanUnits")) {
       if (pAvp.getValue() instanceof java.lang.String) {
         setTimespanUnits(new OWInteger((String)pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       } else {
         setTimespanUnits(((Integer) pAvp.getValue()).intValue(), pSetOldValue, pMarker);
         return true;
       }
     }
     if (pAvp.getAttributeName().equals("Title")) {
       classAttribs.replaceValue("Title", pAvp.getValue(), pSetOldValue, pMarker);
       return true;
     }
     if (pAvp.getAttributeName().equals("AttributeNames")) {
         setAttributeNames((OWSet)pAvp.getValue(), pSetOldValue, pMarker);
       return true;
     }
     if (pAvp.getAttributeName().equals("EntityOIDs")) {
         setEntityOIDs((OWSet)pAvp.getValue(), pSetOldValue, pMarker);
       return true;
     }
     // pResetObject only reaches the superclass; none of the branches above use it.
     return super.storeProperty(pAvp, pSetOldValue, pMarker, pResetObject);
   }


   /** Stores the property (in raw serialized form) into the object
     *
     * @param pName attribute name
     * @param pValue attribute value
     */
   public boolean storePropertyAsBytes(String pName,
                                       byte[] pValue,
                                       boolean pSetOldValue,
                                       IOWBOMInternalUseMarker pMarker) throws OWMutatorException {

    // Builds the attribute map first so the superclass finds this class's pairs.
    if (classAttribs == null) {
      initUserAttribs();
    }
    return super.storePropertyAsBytes(pName, pValue, pSetOldValue, pMarker);
  }


   /** Gets the property value from the bean as a serialized byte array
     *
     * @param pName the property name to be retrieved
     * @return byte[]
     */
   public byte[] readPropertyAsBytes(String pName,
                                     IOWBOMInternalUseMarker pMarker) {

    // A null marker is refused, so raw byte reads require an IOWBOMInternalUseMarker.
    if (pMarker == null) {
      throw new UnsupportedOperationException();
    }
    if (classAttribs == null) {
      initUserAttribs();
    }
    return super.readPropertyAsBytes(pName, pMarker);
  }


   /** set all the incoming attributes */
   public void storeProperties(List pValue) throws OWMutatorException {
     // Pairs apply in list order, so a later pair with the same name overwrites an earlier one. An
     // exception stops the loop with earlier pairs already applied. A null list throws
     // NullPointerException.
     Iterator iter = pValue.iterator();
     while (iter.hasNext()) {
       storeProperty((OWAttributeValuePair) iter.next());
     }
   }


  public void storePropertiesWithOldValues(List pAttributeValuePairs,
                                           IOWBOMInternalUseMarker pMarker) throws OWMutatorException {

    if (classAttribs == null) {
      initUserAttribs();
    }
    OWAttributeValuePair avp = null;
    Iterator iter = pAttributeValuePairs.iterator();
    while (iter.hasNext()) {
      // New and old values are written directly into classAttribs. No setter runs, and there is no
      // type conversion, validation or date no-op check.
      avp = (OWAttributeValuePair) iter.next();
      classAttribs
          .replaceValues(avp.getAttributeName(), avp.getNewValue(),
                         avp.getOldValue(), false, pMarker);
    }
  }


  /** set all the incoming attributes */
  public void storeProperties(List pValue,
                              boolean pSetOldValue,
                              IOWBOMInternalUseMarker pMarker) throws OWMutatorException {

    // Same ordering and stop-on-exception rules as the unmarked storeProperties.
    Iterator iter = pValue.iterator();
    while (iter.hasNext()) {
      storeProperty((OWAttributeValuePair) iter.next(), pSetOldValue, pMarker);
    }
  }


  /**
   * Provides a BeanInfo for this class
   *
   * @return A reference to the BeanInfo class describing this class
   */
  public OWBaseBeanInfo getBaseBeanInfo() {
    // Built once and kept in the static field shared by all instances. The class name comes from
    // the runtime class plus "Info"; for this class that is DashboardViewComponentInfo.
    if (beaninfo == null) {
      try {
        beaninfo = (OWBaseBeanInfo)OWUtility.newInstance(this.getClass().
            getName() + "Info");
        return beaninfo;
      }
      catch (Exception e) {
        // Any failure to create the info object becomes a RuntimeException whose message is the
        // full stack trace text.
        throw new RuntimeException(OWUtility.stackTraceToString(e));
      }
    }
    return beaninfo;
  }

}
