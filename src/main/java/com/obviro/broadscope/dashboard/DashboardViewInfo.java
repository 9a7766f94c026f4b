/*
 * Describes the DashboardView bean to the runtime's bean metadata framework: it names its 24
 * attributes, builds java.beans property descriptors for them, records each attribute's Java type,
 * and answers per-attribute questions about default value, containment, simplicity and set element
 * type. Each per-attribute method checks its own names first and passes any other name to the
 * parent class. The same 24 names therefore recur in getPropertyDescriptors, isContained, isSimple
 * and initTypes, and must stay aligned when an attribute is added or renamed.
 * getPropertyDescriptors resolves the DashboardView class at call time and stores it in a field as
 * a side effect.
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

public class DashboardViewInfo extends OWBeanInfo {
        //The string constants for the attribute names
    public static final String OW_CREATEDBY_NM = "CreatedBy";
    /**
     * These constants match the literal strings used in the methods below, but within this class
     * only OW_SHOWCOMPOSITES_NM is referenced, by the two default methods. The other methods
     * compare literals, so renaming a constant alone changes no descriptor, type or containment
     * answer.
     */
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
    public static final String OW_ATTRIBUTENAMES_NM = "AttributeNames";
    public static final String OW_ENTITYOIDS_NM = "EntityOIDs";
     //For methods
    private Class cls = null;
    private Class[] pts = null;
    private ParameterDescriptor[] pmd = null;

    public DashboardViewInfo() {
        super();


    }

    /**
     * Builds one descriptor per attribute against the DashboardView class and returns them in a
     * fixed order. If any single descriptor cannot be built, the whole first attempt is abandoned
     * and rebuilt in the catch branch.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // The parent descriptor part is always empty here, so the merged result below holds just
        // the view's own descriptors.
        PropertyDescriptor[] parentpds = new PropertyDescriptor[0];

        try {
            // The first attempt resolves DashboardView through the loader that loaded this info
            // class; the loaded class is kept in the cls field, which each call overwrites.
            cls = this.getClass().getClassLoader().loadClass("com.obviro.broadscope.dashboard.DashboardView");

            // new PropertyDescriptor(name, cls) looks up standard bean accessors on cls, so
            // "CreatedBy" needs getCreatedBy (or isCreatedBy for a boolean getter) and
            // setCreatedBy. If either is missing it throws IntrospectionException, so every
            // attribute listed here needs both accessors on DashboardView.
            PropertyDescriptor CreatedByPds = new PropertyDescriptor("CreatedBy", cls);

            PropertyDescriptor CreatedDatePds = new PropertyDescriptor("CreatedDate", cls);

            PropertyDescriptor DataSourceTypePds = new PropertyDescriptor("DataSourceType", cls);

            PropertyDescriptor DefaultEntityPds = new PropertyDescriptor("DefaultEntity", cls);

            PropertyDescriptor DomainIdPds = new PropertyDescriptor("DomainId", cls);

            PropertyDescriptor EndDatePds = new PropertyDescriptor("EndDate", cls);

            PropertyDescriptor HideTitleBarsPds = new PropertyDescriptor("HideTitleBars", cls);

            PropertyDescriptor InternalViewPds = new PropertyDescriptor("InternalView", cls);

            PropertyDescriptor LayoutTypePds = new PropertyDescriptor("LayoutType", cls);

            PropertyDescriptor MinHeightPds = new PropertyDescriptor("MinHeight", cls);

            PropertyDescriptor MinWidthPds = new PropertyDescriptor("MinWidth", cls);

            PropertyDescriptor MonitorOIDPds = new PropertyDescriptor("MonitorOID", cls);

            PropertyDescriptor NamePds = new PropertyDescriptor("Name", cls);

            PropertyDescriptor NumColsPds = new PropertyDescriptor("NumCols", cls);

            PropertyDescriptor NumRowsPds = new PropertyDescriptor("NumRows", cls);

            PropertyDescriptor OwnerPds = new PropertyDescriptor("Owner", cls);

            PropertyDescriptor ShowCompositesPds = new PropertyDescriptor("ShowComposites", cls);

            PropertyDescriptor StartDatePds = new PropertyDescriptor("StartDate", cls);

            PropertyDescriptor TimeBackPds = new PropertyDescriptor("TimeBack", cls);

            PropertyDescriptor TimespanTypePds = new PropertyDescriptor("TimespanType", cls);

            PropertyDescriptor TimespanUnitsPds = new PropertyDescriptor("TimespanUnits", cls);

            PropertyDescriptor ViewTypePds = new PropertyDescriptor("ViewType", cls);

            PropertyDescriptor AttributeNamesPds = new PropertyDescriptor("AttributeNames", cls);

            PropertyDescriptor EntityOIDsPds = new PropertyDescriptor("EntityOIDs", cls);

            // This order is the order callers receive: alphabetical by attribute name from
            // CreatedBy to ViewType, with the two set-valued attributes, AttributeNames and
            // EntityOIDs, placed last.
            PropertyDescriptor[] pds = new PropertyDescriptor[] { CreatedByPds, 
                                                                  CreatedDatePds, 
                                                                  DataSourceTypePds, 
                                                                  DefaultEntityPds, 
                                                                  DomainIdPds, 
                                                                  EndDatePds, 
                                                                  HideTitleBarsPds, 
                                                                  InternalViewPds, 
                                                                  LayoutTypePds, 
                                                                  MinHeightPds, 
                                                                  MinWidthPds, 
                                                                  MonitorOIDPds, 
                                                                  NamePds, 
                                                                  NumColsPds, 
                                                                  NumRowsPds, 
                                                                  OwnerPds, 
                                                                  ShowCompositesPds, 
                                                                  StartDatePds, 
                                                                  TimeBackPds, 
                                                                  TimespanTypePds, 
                                                                  TimespanUnitsPds, 
                                                                  ViewTypePds, 
                                                                  AttributeNamesPds, 
                                                                  EntityOIDsPds };

            // The merged array is sized as local plus parent, 24 + 0 = 24 entries. The parent part
            // is copied to index 0 and the local part starts at index parentpds.length, here 0, so
            // any parent descriptors would come before the view's own.
            PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];

            //parent first
            System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);

            System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);

            return allpds;
        } catch (Exception ex) {
            // Any failure in the first attempt, whether the class is not found through that loader
            // or a descriptor cannot be built, lands here. The same construction is then repeated
            // with a different loader, and its attribute list and order must stay identical to the
            // first branch.
            try {

                // Only the class loader differs from the first branch: this one comes from the
                // runtime's current active loader, and the loaded class again replaces the cls
                // field.
                cls = OWActiveClassLoaders.getCurrentClassLoader().loadClass("com.obviro.broadscope.dashboard.DashboardView");

                PropertyDescriptor CreatedByPds = new PropertyDescriptor("CreatedBy", cls);

                PropertyDescriptor CreatedDatePds = new PropertyDescriptor("CreatedDate", cls);

                PropertyDescriptor DataSourceTypePds = new PropertyDescriptor("DataSourceType", cls);

                PropertyDescriptor DefaultEntityPds = new PropertyDescriptor("DefaultEntity", cls);

                PropertyDescriptor DomainIdPds = new PropertyDescriptor("DomainId", cls);

                PropertyDescriptor EndDatePds = new PropertyDescriptor("EndDate", cls);

                PropertyDescriptor HideTitleBarsPds = new PropertyDescriptor("HideTitleBars", cls);

                PropertyDescriptor InternalViewPds = new PropertyDescriptor("InternalView", cls);

                PropertyDescriptor LayoutTypePds = new PropertyDescriptor("LayoutType", cls);

                PropertyDescriptor MinHeightPds = new PropertyDescriptor("MinHeight", cls);

                PropertyDescriptor MinWidthPds = new PropertyDescriptor("MinWidth", cls);

                PropertyDescriptor MonitorOIDPds = new PropertyDescriptor("MonitorOID", cls);

                PropertyDescriptor NamePds = new PropertyDescriptor("Name", cls);

                PropertyDescriptor NumColsPds = new PropertyDescriptor("NumCols", cls);

                PropertyDescriptor NumRowsPds = new PropertyDescriptor("NumRows", cls);

                PropertyDescriptor OwnerPds = new PropertyDescriptor("Owner", cls);

                PropertyDescriptor ShowCompositesPds = new PropertyDescriptor("ShowComposites", cls);

                PropertyDescriptor StartDatePds = new PropertyDescriptor("StartDate", cls);

                PropertyDescriptor TimeBackPds = new PropertyDescriptor("TimeBack", cls);

                PropertyDescriptor TimespanTypePds = new PropertyDescriptor("TimespanType", cls);

                PropertyDescriptor TimespanUnitsPds = new PropertyDescriptor("TimespanUnits", cls);

                PropertyDescriptor ViewTypePds = new PropertyDescriptor("ViewType", cls);

                PropertyDescriptor AttributeNamesPds = new PropertyDescriptor("AttributeNames", cls);

                PropertyDescriptor EntityOIDsPds = new PropertyDescriptor("EntityOIDs", cls);

                PropertyDescriptor[] pds = new PropertyDescriptor[] { CreatedByPds, 
                                                                      CreatedDatePds, 
                                                                      DataSourceTypePds, 
                                                                      DefaultEntityPds, 
                                                                      DomainIdPds, 
                                                                      EndDatePds, 
                                                                      HideTitleBarsPds, 
                                                                      InternalViewPds, 
                                                                      LayoutTypePds, 
                                                                      MinHeightPds, 
                                                                      MinWidthPds, 
                                                                      MonitorOIDPds, 
                                                                      NamePds, 
                                                                      NumColsPds, 
                                                                      NumRowsPds, 
                                                                      OwnerPds, 
                                                                      ShowCompositesPds, 
                                                                      StartDatePds, 
                                                                      TimeBackPds, 
                                                                      TimespanTypePds, 
                                                                      TimespanUnitsPds, 
                                                                      ViewTypePds, 
                                                                      AttributeNamesPds, 
                                                                      EntityOIDsPds };

                // Same sizing and parent-first copy as the first branch, again giving 24 entries.
                PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
                //parent first
                System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
                System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);

                return allpds;
            } catch (Exception e) {
                // If the second loader fails too, an empty array is returned and neither exception
                // is logged or rethrown, so callers see a bean with no properties.
                return new PropertyDescriptor[0];
            }
        }
    }

    /**
     * Supplies the default value text for an attribute: ShowComposites defaults to "true"
     * (String.valueOf(true)), and any other name goes to the parent, which declares
     * OWExtendedAttributeNotFoundException. The check calls pString.equals, so a null name throws
     * NullPointerException before the parent is consulted.
     */
    public String getOWDefault(String pString) throws OWExtendedAttributeNotFoundException {
        if (pString.equals(OW_SHOWCOMPOSITES_NM))
            return String.valueOf(true);

        return super.getOWDefault(pString);
    }
   /**
    * Same default rule as getOWDefault, but through the parent's variant that declares no checked
    * exception; a new default must be added to both methods or the two paths disagree.
    */
   public String getOWDefaultNoExp(String pString) {
           if (pString.equals(OW_SHOWCOMPOSITES_NM))
               return String.valueOf(true);
   
           return super.getOWDefaultNoExp(pString);
       }
    
    /**
     * Each of the 24 view attributes reports false. Names are compared case-sensitively, so "name"
     * instead of "Name" falls through to the parent's answer. The checks run in sequence, so a
     * lookup of EntityOIDs makes 24 comparisons before returning.
     */
    public boolean isContained(String pName) {
       
        if (pName.equals("CreatedBy"))
            return false;
        if (pName.equals("CreatedDate"))
            return false;
        if (pName.equals("DataSourceType"))
            return false;
        if (pName.equals("DefaultEntity"))
            return false;
        if (pName.equals("DomainId"))
            return false;
        if (pName.equals("EndDate"))
            return false;
        if (pName.equals("HideTitleBars"))
            return false;
        if (pName.equals("InternalView"))
            return false;
        if (pName.equals("LayoutType"))
            return false;
        if (pName.equals("MinHeight"))
            return false;
        if (pName.equals("MinWidth"))
            return false;
        if (pName.equals("MonitorOID"))
            return false;
        if (pName.equals("Name"))
            return false;
        if (pName.equals("NumCols"))
            return false;
        if (pName.equals("NumRows"))
            return false;
        if (pName.equals("Owner"))
            return false;
        if (pName.equals("ShowComposites"))
            return false;
        if (pName.equals("StartDate"))
            return false;
        if (pName.equals("TimeBack"))
            return false;
        if (pName.equals("TimespanType"))
            return false;
        if (pName.equals("TimespanUnits"))
            return false;
        if (pName.equals("ViewType"))
            return false;
        if (pName.equals("AttributeNames"))
            return false;
        if (pName.equals("EntityOIDs"))
            return false;

        return super.isContained(pName);
    }

    /**
     * All 24 attributes are reported simple, including AttributeNames and EntityOIDs even though
     * initTypes registers them as OWSet collections; names not listed here get the parent's
     * answer.
     */
    public boolean isSimple(String pName) {

        if (pName.equals("CreatedBy"))
            return true;
        if (pName.equals("CreatedDate"))
            return true;
        if (pName.equals("DataSourceType"))
            return true;
        if (pName.equals("DefaultEntity"))
            return true;
        if (pName.equals("DomainId"))
            return true;
        if (pName.equals("EndDate"))
            return true;
        if (pName.equals("HideTitleBars"))
            return true;
        if (pName.equals("InternalView"))
            return true;
        if (pName.equals("LayoutType"))
            return true;
        if (pName.equals("MinHeight"))
            return true;
        if (pName.equals("MinWidth"))
            return true;
        if (pName.equals("MonitorOID"))
            return true;
        if (pName.equals("Name"))
            return true;
        if (pName.equals("NumCols"))
            return true;
        if (pName.equals("NumRows"))
            return true;
        if (pName.equals("Owner"))
            return true;
        if (pName.equals("ShowComposites"))
            return true;
        if (pName.equals("StartDate"))
            return true;
        if (pName.equals("TimeBack"))
            return true;
        if (pName.equals("TimespanType"))
            return true;
        if (pName.equals("TimespanUnits"))
            return true;
        if (pName.equals("ViewType"))
            return true;
        if (pName.equals("AttributeNames"))
            return true;
        if (pName.equals("EntityOIDs"))
            return true;

        return super.isSimple(pName);
    }
    
   /**
    * Registers each attribute's Java type name in the inherited attribTypes table, after the
    * parent has registered its own. The seven String and OWSet attributes use the two-argument
    * pair constructor, while the seventeen Date, Integer, Long and Boolean attributes pass false
    * as a third argument; keep that split when adding an attribute of one of these types.
    */
   public void initTypes() {
       super.initTypes();
   
        attribTypes.put("CreatedBy", new OWBaseBeanAttributeValuePair("CreatedBy", 
                                                                      "java.lang.String"));


        attribTypes.put("CreatedDate", new OWBaseBeanAttributeValuePair("CreatedDate", 
                                                                        "java.util.Date", false));


        attribTypes.put("DataSourceType", new OWBaseBeanAttributeValuePair("DataSourceType", 
                                                                           "java.lang.Integer", false));


        attribTypes.put("DefaultEntity", new OWBaseBeanAttributeValuePair("DefaultEntity", 
                                                                          "java.lang.String"));


        attribTypes.put("DomainId", new OWBaseBeanAttributeValuePair("DomainId", 
                                                                     "java.lang.Long", false));


        attribTypes.put("EndDate", new OWBaseBeanAttributeValuePair("EndDate", 
                                                                    "java.util.Date", false));


        attribTypes.put("HideTitleBars", new OWBaseBeanAttributeValuePair("HideTitleBars", 
                                                                          "java.lang.Boolean", false));


        attribTypes.put("InternalView", new OWBaseBeanAttributeValuePair("InternalView", 
                                                                         "java.lang.Boolean", false));


        attribTypes.put("LayoutType", new OWBaseBeanAttributeValuePair("LayoutType", 
                                                                       "java.lang.Integer", false));


        attribTypes.put("MinHeight", new OWBaseBeanAttributeValuePair("MinHeight", 
                                                                      "java.lang.Integer", false));


        attribTypes.put("MinWidth", new OWBaseBeanAttributeValuePair("MinWidth", 
                                                                     "java.lang.Integer", false));


        attribTypes.put("MonitorOID", new OWBaseBeanAttributeValuePair("MonitorOID", 
                                                                       "java.lang.String"));


        attribTypes.put("Name", new OWBaseBeanAttributeValuePair("Name", 
                                                                 "java.lang.String"));


        attribTypes.put("NumCols", new OWBaseBeanAttributeValuePair("NumCols", 
                                                                    "java.lang.Integer", false));


        attribTypes.put("NumRows", new OWBaseBeanAttributeValuePair("NumRows", 
                                                                    "java.lang.Integer", false));


        attribTypes.put("Owner", new OWBaseBeanAttributeValuePair("Owner", 
                                                                  "java.lang.String"));


        // ShowComposites is the only attribute given a default in this class; its Boolean type
        // fits the "true" text supplied by getOWDefault.
        attribTypes.put("ShowComposites", new OWBaseBeanAttributeValuePair("ShowComposites", 
                                                                           "java.lang.Boolean", false));


        attribTypes.put("StartDate", new OWBaseBeanAttributeValuePair("StartDate", 
                                                                      "java.util.Date", false));


        attribTypes.put("TimeBack", new OWBaseBeanAttributeValuePair("TimeBack", 
                                                                     "java.lang.Integer", false));


        attribTypes.put("TimespanType", new OWBaseBeanAttributeValuePair("TimespanType", 
                                                                         "java.lang.Integer", false));


        attribTypes.put("TimespanUnits", new OWBaseBeanAttributeValuePair("TimespanUnits", 
                                                                          "java.lang.Integer", false));


        attribTypes.put("ViewType", new OWBaseBeanAttributeValuePair("ViewType", 
                                                                     "java.lang.Integer", false));


        // The two collection attributes are typed as the runtime set class; their member type is
        // recorded in getElementType, not here.
        attribTypes.put("AttributeNames", new OWBaseBeanAttributeValuePair("AttributeNames", 
                                                                           "com.obviro.runtime.OWSet"));


        attribTypes.put("EntityOIDs", new OWBaseBeanAttributeValuePair("EntityOIDs", 
                                                                       "com.obviro.runtime.OWSet"));

    }  
    /**
     * Gives the member type of a set-valued attribute: AttributeNames and EntityOIDs both hold
     * java.lang.String values, and any other name, including the scalar attributes, is answered by
     * the parent.
     */
    public String getElementType(String pName) {
           if(pName.equals("AttributeNames"))
                return "java.lang.String";
            if(pName.equals("EntityOIDs"))
                return "java.lang.String";
               
        return super.getElementType(pName);
    }
    
     /**
      * Declares no encrypted attributes of its own: the result is a new HashSet holding exactly
      * the parent's entries, so changes to the returned set do not reach the set the parent
      * returned.
      */
     public Set getEncryptedAttribs() {
           HashSet _attribs = null;
   
           // An initial capacity of 0 is only a sizing hint; addAll grows the set to fit however
           // many names the parent returns, including none.
           _attribs = new HashSet(0);
           _attribs.addAll(super.getEncryptedAttribs());
   
           return _attribs;
       }
   
}
