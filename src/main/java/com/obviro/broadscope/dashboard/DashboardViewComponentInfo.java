/*
 * Supplies JavaBeans and runtime metadata for the DashboardViewComponent bean: descriptors for 29
 * properties, string defaults for four of them, the value type of each, and the element type of
 * the two set-valued ones. getPropertyDescriptors loads the bean class with this class's own
 * loader and, if anything in that attempt throws, repeats the whole build with the loader from
 * OWActiveClassLoaders. initTypes fills the inherited attribTypes table. The name checks in
 * isContained, isSimple, getOWDefault, getOWDefaultNoExp and getElementType each handle only their
 * listed names and hand every other name to OWBeanInfo.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.extensions.OWActiveClassLoaders;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBeanInfo;
import com.obviro.runtime.OWExtendedAttributeNotFoundException;

import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.util.HashSet;
import java.util.Set;

/**
 * Extra information about the DashboardViewComponent bean that is not
 * available through reflection: its property descriptors, default values,
 * attribute types and element types.
 */
public  class DashboardViewComponentInfo extends OWBeanInfo
{
	//static variables
	public static final String OW_AGGREGATEDATA_NM = "AggregateData";
	/**
	 * Each constant holds a property name, but the methods below repeat these names as string
	 * literals rather than using the constants, so renaming a property means changing both the
	 * constant and every literal.
	 */
	public static final String OW_ATRISKMAXCOUNT_NM = "AtRiskMaxCount";
	public static final String OW_ATRISKORDER_NM = "AtRiskOrder";
	public static final String OW_COLSPAN_NM = "ColSpan";
	public static final String OW_COLUMN_NM = "Column";
	public static final String OW_COMPONENTTYPE_NM = "ComponentType";
	public static final String OW_DATASOURCETYPE_NM = "DataSourceType";
	public static final String OW_DISPLAYTYPE_NM = "DisplayType";
	public static final String OW_ENDDATE_NM = "EndDate";
	public static final String OW_MAXCHARTVALUE_NM = "MaxChartValue";
	public static final String OW_MINCHARTVALUE_NM = "MinChartValue";
	public static final String OW_MONITOROID_NM = "MonitorOID";
	public static final String OW_OWNER_NM = "Owner";
	public static final String OW_PERCENTILE_NM = "Percentile";
	public static final String OW_ROW_NM = "Row";
	public static final String OW_ROWSPAN_NM = "RowSpan";
	public static final String OW_SHOWOVERALL_NM = "ShowOverall";
	public static final String OW_SHOWSERIES_NM = "ShowSeries";
	public static final String OW_SHOWTITLE_NM = "ShowTitle";
	public static final String OW_SHOWYLABEL_NM = "ShowYLabel";
	public static final String OW_STARTDATE_NM = "StartDate";
	public static final String OW_TOSVALUE_NM = "TOSValue";
	public static final String OW_THRESHOLDDISPLAYTYPE_NM = "ThresholdDisplayType";
	public static final String OW_TIMEBACK_NM = "TimeBack";
	public static final String OW_TIMESPANTYPE_NM = "TimespanType";
	public static final String OW_TIMESPANUNITS_NM = "TimespanUnits";
	public static final String OW_TITLE_NM = "Title";
	public static final String OW_ATTRIBUTENAMES_NM = "AttributeNames";
	public static final String OW_ENTITYOIDS_NM = "EntityOIDs";
	
	
	//instance variables
	private Class cls = null;
	private Class pts[] = null;
	private ParameterDescriptor pmd[] = null;

	/**
	 * Builds one descriptor per bean property in a fixed order. Any exception in the first
	 * attempt, such as ClassNotFoundException or an IntrospectionException for a missing accessor,
	 * sends control to the catch block, which repeats the same list with a different loader. If
	 * both attempts throw, the method returns an empty array and never propagates the error.
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{

		// Starts empty, so the merged array built below holds only this class's 29 descriptors, at
		// indexes 0 to 28.
		PropertyDescriptor[] parentpds = new PropertyDescriptor[0];
		try
		{
			// Resolves the bean through the loader that loaded this info class, and overwrites the
			// cls field on every call.
			cls = getClass().getClassLoader().loadClass("com.obviro.broadscope.dashboard.DashboardViewComponent");
			
			// This PropertyDescriptor constructor derives the accessor names from the property
			// name and requires a reader and a writer on cls. For example, "ShowTitle" needs
			// isShowTitle or getShowTitle plus setShowTitle, and the constructor throws if either
			// is missing.
			PropertyDescriptor AggregateDataPds = new PropertyDescriptor("AggregateData",cls);
			PropertyDescriptor AtRiskMaxCountPds = new PropertyDescriptor("AtRiskMaxCount",cls);
			PropertyDescriptor AtRiskOrderPds = new PropertyDescriptor("AtRiskOrder",cls);
			PropertyDescriptor ColSpanPds = new PropertyDescriptor("ColSpan",cls);
			PropertyDescriptor ColumnPds = new PropertyDescriptor("Column",cls);
			PropertyDescriptor ComponentTypePds = new PropertyDescriptor("ComponentType",cls);
			PropertyDescriptor DataSourceTypePds = new PropertyDescriptor("DataSourceType",cls);
			PropertyDescriptor DisplayTypePds = new PropertyDescriptor("DisplayType",cls);
			PropertyDescriptor EndDatePds = new PropertyDescriptor("EndDate",cls);
			PropertyDescriptor MaxChartValuePds = new PropertyDescriptor("MaxChartValue",cls);
			PropertyDescriptor MinChartValuePds = new PropertyDescriptor("MinChartValue",cls);
			PropertyDescriptor MonitorOIDPds = new PropertyDescriptor("MonitorOID",cls);
			PropertyDescriptor OwnerPds = new PropertyDescriptor("Owner",cls);
			PropertyDescriptor PercentilePds = new PropertyDescriptor("Percentile",cls);
			PropertyDescriptor RowPds = new PropertyDescriptor("Row",cls);
			PropertyDescriptor RowSpanPds = new PropertyDescriptor("RowSpan",cls);
			PropertyDescriptor ShowOverallPds = new PropertyDescriptor("ShowOverall",cls);
			PropertyDescriptor ShowSeriesPds = new PropertyDescriptor("ShowSeries",cls);
			PropertyDescriptor ShowTitlePds = new PropertyDescriptor("ShowTitle",cls);
			PropertyDescriptor ShowYLabelPds = new PropertyDescriptor("ShowYLabel",cls);
			PropertyDescriptor StartDatePds = new PropertyDescriptor("StartDate",cls);
			PropertyDescriptor TOSValuePds = new PropertyDescriptor("TOSValue",cls);
			PropertyDescriptor ThresholdDisplayTypePds = new PropertyDescriptor("ThresholdDisplayType",cls);
			PropertyDescriptor TimeBackPds = new PropertyDescriptor("TimeBack",cls);
			PropertyDescriptor TimespanTypePds = new PropertyDescriptor("TimespanType",cls);
			PropertyDescriptor TimespanUnitsPds = new PropertyDescriptor("TimespanUnits",cls);
			PropertyDescriptor TitlePds = new PropertyDescriptor("Title",cls);
			PropertyDescriptor AttributeNamesPds = new PropertyDescriptor("AttributeNames",cls);
			PropertyDescriptor EntityOIDsPds = new PropertyDescriptor("EntityOIDs",cls);

			// The order of this array is the order callers receive, and it matches the order of
			// the constants above.
			PropertyDescriptor[] pds = new PropertyDescriptor[]{AggregateDataPds, AtRiskMaxCountPds, AtRiskOrderPds, ColSpanPds, ColumnPds, ComponentTypePds, DataSourceTypePds, DisplayTypePds, EndDatePds, MaxChartValuePds, MinChartValuePds, MonitorOIDPds, OwnerPds, PercentilePds, RowPds, RowSpanPds, ShowOverallPds, ShowSeriesPds, ShowTitlePds, ShowYLabelPds, StartDatePds, TOSValuePds, ThresholdDisplayTypePds, TimeBackPds, TimespanTypePds, TimespanUnitsPds, TitlePds, AttributeNamesPds, EntityOIDsPds};
			// Sized for parent entries plus local ones; with no parent entries the length is 29.
			PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length+parentpds.length];

			// Parent descriptors go first, starting at index 0.
			System.arraycopy(parentpds,0,allpds,0,parentpds.length);

			// Local descriptors follow at offset parentpds.length, which is 0 here, so
			// AggregateData lands at index 0 and EntityOIDs at index 28.
			System.arraycopy(pds,0,allpds,parentpds.length,pds.length);

			return allpds;

		}
		catch (Exception ex)
		{
			// Second attempt, using the loader that OWActiveClassLoaders reports as current, for
			// cases where this class's own loader cannot see the bean class. The property list
			// here duplicates the first block and must be kept identical to it, or the result will
			// depend on which loader succeeded.
			try
			{
				cls = OWActiveClassLoaders.getCurrentClassLoader().loadClass("com.obviro.broadscope.dashboard.DashboardViewComponent");

				PropertyDescriptor AggregateDataPds = new PropertyDescriptor("AggregateData",cls);
				PropertyDescriptor AtRiskMaxCountPds = new PropertyDescriptor("AtRiskMaxCount",cls);
				PropertyDescriptor AtRiskOrderPds = new PropertyDescriptor("AtRiskOrder",cls);
				PropertyDescriptor ColSpanPds = new PropertyDescriptor("ColSpan",cls);
				PropertyDescriptor ColumnPds = new PropertyDescriptor("Column",cls);
				PropertyDescriptor ComponentTypePds = new PropertyDescriptor("ComponentType",cls);
				PropertyDescriptor DataSourceTypePds = new PropertyDescriptor("DataSourceType",cls);
				PropertyDescriptor DisplayTypePds = new PropertyDescriptor("DisplayType",cls);
				PropertyDescriptor EndDatePds = new PropertyDescriptor("EndDate",cls);
				PropertyDescriptor MaxChartValuePds = new PropertyDescriptor("MaxChartValue",cls);
				PropertyDescriptor MinChartValuePds = new PropertyDescriptor("MinChartValue",cls);
				PropertyDescriptor MonitorOIDPds = new PropertyDescriptor("MonitorOID",cls);
				PropertyDescriptor OwnerPds = new PropertyDescriptor("Owner",cls);
				PropertyDescriptor PercentilePds = new PropertyDescriptor("Percentile",cls);
				PropertyDescriptor RowPds = new PropertyDescriptor("Row",cls);
				PropertyDescriptor RowSpanPds = new PropertyDescriptor("RowSpan",cls);
				PropertyDescriptor ShowOverallPds = new PropertyDescriptor("ShowOverall",cls);
				PropertyDescriptor ShowSeriesPds = new PropertyDescriptor("ShowSeries",cls);
				PropertyDescriptor ShowTitlePds = new PropertyDescriptor("ShowTitle",cls);
				PropertyDescriptor ShowYLabelPds = new PropertyDescriptor("ShowYLabel",cls);
				PropertyDescriptor StartDatePds = new PropertyDescriptor("StartDate",cls);
				PropertyDescriptor TOSValuePds = new PropertyDescriptor("TOSValue",cls);
				PropertyDescriptor ThresholdDisplayTypePds = new PropertyDescriptor("ThresholdDisplayType",cls);
				PropertyDescriptor TimeBackPds = new PropertyDescriptor("TimeBack",cls);
				PropertyDescriptor TimespanTypePds = new PropertyDescriptor("TimespanType",cls);
				PropertyDescriptor TimespanUnitsPds = new PropertyDescriptor("TimespanUnits",cls);
				PropertyDescriptor TitlePds = new PropertyDescriptor("Title",cls);
				PropertyDescriptor AttributeNamesPds = new PropertyDescriptor("AttributeNames",cls);
				PropertyDescriptor EntityOIDsPds = new PropertyDescriptor("EntityOIDs",cls);

				// Same 29 descriptors in the same order as in the first attempt.
				PropertyDescriptor[] pds = new PropertyDescriptor[]{AggregateDataPds, AtRiskMaxCountPds, AtRiskOrderPds, ColSpanPds, ColumnPds, ComponentTypePds, DataSourceTypePds, DisplayTypePds, EndDatePds, MaxChartValuePds, MinChartValuePds, MonitorOIDPds, OwnerPds, PercentilePds, RowPds, RowSpanPds, ShowOverallPds, ShowSeriesPds, ShowTitlePds, ShowYLabelPds, StartDatePds, TOSValuePds, ThresholdDisplayTypePds, TimeBackPds, TimespanTypePds, TimespanUnitsPds, TitlePds, AttributeNamesPds, EntityOIDsPds};
				PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length+parentpds.length];

				System.arraycopy(parentpds,0,allpds,0,parentpds.length);

				System.arraycopy(pds,0,allpds,parentpds.length,pds.length);

				return allpds;
			}
			catch (Exception ex2)
			{
			}
		}
		// Reached only when both attempts threw; callers then see an empty array rather than an
		// exception.
		return new PropertyDescriptor[0];
	}



	/**
	 * Returns defaults as strings built with String.valueOf: "AtRiskMaxCount" gives "5",
	 * "AtRiskOrder" gives "1", "ShowYLabel" gives "true" and "ThresholdDisplayType" gives "0". Any
	 * other name goes to the parent, whose signature declares
	 * OWExtendedAttributeNotFoundException. A null pString throws NullPointerException at the
	 * first equals call.
	 */
	public String getOWDefault(String pString) throws OWExtendedAttributeNotFoundException
	{
		if (pString.equals("AtRiskMaxCount")) return String.valueOf(5);
		if (pString.equals("AtRiskOrder")) return String.valueOf(1);
		if (pString.equals("ShowYLabel")) return String.valueOf(true);
		if (pString.equals("ThresholdDisplayType")) return String.valueOf(0);
		return super.getOWDefault(pString);
	}

	/**
	 * Carries the same four defaults as getOWDefault but declares no checked exception. The two
	 * lists must be changed together, or the variant a caller picks will decide which default it
	 * gets.
	 */
	public String getOWDefaultNoExp(String pString)
	{
		if (pString.equals("AtRiskMaxCount")) return String.valueOf(5);
		if (pString.equals("AtRiskOrder")) return String.valueOf(1);
		if (pString.equals("ShowYLabel")) return String.valueOf(true);
		if (pString.equals("ThresholdDisplayType")) return String.valueOf(0);
		return super.getOWDefaultNoExp(pString);
	}

	/**
	 * Answers false for every one of the 29 bean properties. Names outside that list get the
	 * parent's answer, and a null name throws NullPointerException at the first equals call.
	 */
	public boolean isContained(String pName)
	{
		if (pName.equals("AggregateData")) return false;
		if (pName.equals("AtRiskMaxCount")) return false;
		if (pName.equals("AtRiskOrder")) return false;
		if (pName.equals("ColSpan")) return false;
		if (pName.equals("Column")) return false;
		if (pName.equals("ComponentType")) return false;
		if (pName.equals("DataSourceType")) return false;
		if (pName.equals("DisplayType")) return false;
		if (pName.equals("EndDate")) return false;
		if (pName.equals("MaxChartValue")) return false;
		if (pName.equals("MinChartValue")) return false;
		if (pName.equals("MonitorOID")) return false;
		if (pName.equals("Owner")) return false;
		if (pName.equals("Percentile")) return false;
		if (pName.equals("Row")) return false;
		if (pName.equals("RowSpan")) return false;
		if (pName.equals("ShowOverall")) return false;
		if (pName.equals("ShowSeries")) return false;
		if (pName.equals("ShowTitle")) return false;
		if (pName.equals("ShowYLabel")) return false;
		if (pName.equals("StartDate")) return false;
		if (pName.equals("TOSValue")) return false;
		if (pName.equals("ThresholdDisplayType")) return false;
		if (pName.equals("TimeBack")) return false;
		if (pName.equals("TimespanType")) return false;
		if (pName.equals("TimespanUnits")) return false;
		if (pName.equals("Title")) return false;
		if (pName.equals("AttributeNames")) return false;
		if (pName.equals("EntityOIDs")) return false;
		return super.isContained(pName);
	}

	/**
	 * Answers true for all 29 properties, including AttributeNames and EntityOIDs, which initTypes
	 * registers with the OWSet type. Any other name defers to the parent.
	 */
	public boolean isSimple(String pName)
	{
		if (pName.equals("AggregateData")) return true;
		if (pName.equals("AtRiskMaxCount")) return true;
		if (pName.equals("AtRiskOrder")) return true;
		if (pName.equals("ColSpan")) return true;
		if (pName.equals("Column")) return true;
		if (pName.equals("ComponentType")) return true;
		if (pName.equals("DataSourceType")) return true;
		if (pName.equals("DisplayType")) return true;
		if (pName.equals("EndDate")) return true;
		if (pName.equals("MaxChartValue")) return true;
		if (pName.equals("MinChartValue")) return true;
		if (pName.equals("MonitorOID")) return true;
		if (pName.equals("Owner")) return true;
		if (pName.equals("Percentile")) return true;
		if (pName.equals("Row")) return true;
		if (pName.equals("RowSpan")) return true;
		if (pName.equals("ShowOverall")) return true;
		if (pName.equals("ShowSeries")) return true;
		if (pName.equals("ShowTitle")) return true;
		if (pName.equals("ShowYLabel")) return true;
		if (pName.equals("StartDate")) return true;
		if (pName.equals("TOSValue")) return true;
		if (pName.equals("ThresholdDisplayType")) return true;
		if (pName.equals("TimeBack")) return true;
		if (pName.equals("TimespanType")) return true;
		if (pName.equals("TimespanUnits")) return true;
		if (pName.equals("Title")) return true;
		if (pName.equals("AttributeNames")) return true;
		if (pName.equals("EntityOIDs")) return true;
		return super.isSimple(pName);
	}


	/**
	 * The parent's initTypes runs first, so the 29 entries below are added after whatever the
	 * parent registers. Each entry is keyed by the property name and pairs that name with the
	 * fully qualified class name of its value type.
	 */
	public void initTypes()
	{
		super.initTypes();
		// Boolean, Integer, Double and Date properties use the three-argument constructor with
		// false as the last argument.
		attribTypes.put("AggregateData", new OWBaseBeanAttributeValuePair("AggregateData","java.lang.Boolean",false));
		attribTypes.put("AtRiskMaxCount", new OWBaseBeanAttributeValuePair("AtRiskMaxCount","java.lang.Integer",false));
		attribTypes.put("AtRiskOrder", new OWBaseBeanAttributeValuePair("AtRiskOrder","java.lang.Integer",false));
		attribTypes.put("ColSpan", new OWBaseBeanAttributeValuePair("ColSpan","java.lang.Integer",false));
		attribTypes.put("Column", new OWBaseBeanAttributeValuePair("Column","java.lang.Integer",false));
		attribTypes.put("ComponentType", new OWBaseBeanAttributeValuePair("ComponentType","java.lang.Integer",false));
		attribTypes.put("DataSourceType", new OWBaseBeanAttributeValuePair("DataSourceType","java.lang.Integer",false));
		attribTypes.put("DisplayType", new OWBaseBeanAttributeValuePair("DisplayType","java.lang.Integer",false));
		attribTypes.put("EndDate", new OWBaseBeanAttributeValuePair("EndDate","java.util.Date",false));
		attribTypes.put("MaxChartValue", new OWBaseBeanAttributeValuePair("MaxChartValue","java.lang.Double",false));
		attribTypes.put("MinChartValue", new OWBaseBeanAttributeValuePair("MinChartValue","java.lang.Double",false));
		// MonitorOID, Owner, TOSValue and Title are String properties and use the two-argument
		// constructor instead.
		attribTypes.put("MonitorOID", new OWBaseBeanAttributeValuePair("MonitorOID","java.lang.String"));
		attribTypes.put("Owner", new OWBaseBeanAttributeValuePair("Owner","java.lang.String"));
		attribTypes.put("Percentile", new OWBaseBeanAttributeValuePair("Percentile","java.lang.Integer",false));
		attribTypes.put("Row", new OWBaseBeanAttributeValuePair("Row","java.lang.Integer",false));
		attribTypes.put("RowSpan", new OWBaseBeanAttributeValuePair("RowSpan","java.lang.Integer",false));
		attribTypes.put("ShowOverall", new OWBaseBeanAttributeValuePair("ShowOverall","java.lang.Boolean",false));
		attribTypes.put("ShowSeries", new OWBaseBeanAttributeValuePair("ShowSeries","java.lang.Boolean",false));
		attribTypes.put("ShowTitle", new OWBaseBeanAttributeValuePair("ShowTitle","java.lang.Boolean",false));
		attribTypes.put("ShowYLabel", new OWBaseBeanAttributeValuePair("ShowYLabel","java.lang.Boolean",false));
		attribTypes.put("StartDate", new OWBaseBeanAttributeValuePair("StartDate","java.util.Date",false));
		attribTypes.put("TOSValue", new OWBaseBeanAttributeValuePair("TOSValue","java.lang.String"));
		attribTypes.put("ThresholdDisplayType", new OWBaseBeanAttributeValuePair("ThresholdDisplayType","java.lang.Integer",false));
		attribTypes.put("TimeBack", new OWBaseBeanAttributeValuePair("TimeBack","java.lang.Integer",false));
		attribTypes.put("TimespanType", new OWBaseBeanAttributeValuePair("TimespanType","java.lang.Integer",false));
		attribTypes.put("TimespanUnits", new OWBaseBeanAttributeValuePair("TimespanUnits","java.lang.Integer",false));
		attribTypes.put("Title", new OWBaseBeanAttributeValuePair("Title","java.lang.String"));
		// The two set-valued properties are registered as OWSet here, and their member type comes
		// from getElementType.
		attribTypes.put("AttributeNames", new OWBaseBeanAttributeValuePair("AttributeNames","com.obviro.runtime.OWSet"));
		attribTypes.put("EntityOIDs", new OWBaseBeanAttributeValuePair("EntityOIDs","com.obviro.runtime.OWSet"));
	}

	/**
	 * Gives "java.lang.String" as the member type for the two OWSet properties, AttributeNames and
	 * EntityOIDs. Every other name is resolved by the parent.
	 */
	public String getElementType(String pName)
	{
		if (pName.equals("AttributeNames")) return "java.lang.String";
		if (pName.equals("EntityOIDs")) return "java.lang.String";
		return super.getElementType(pName);
	}

	/**
	 * Returns a new HashSet filled with the parent's entries. This class adds none of its own, so
	 * the contents equal the parent's set, but callers get a separate set that they can change
	 * without touching the set the parent returned.
	 */
	public Set getEncryptedAttribs()
	{
		HashSet _attribs = null;
		// An initial capacity of 0 is enough because the set grows as addAll inserts the parent's
		// entries.
		_attribs = new HashSet(0);
		_attribs.addAll(super.getEncryptedAttribs());
		return _attribs;
	}
}
