/*
 * Persistent bean for one attribute series, stored in table pmattributeseries with three
 * attributes: AttrDefOID (string, up to 100), AttrSeriesID (int, default 0) and SeriesName
 * (string, up to 100). Values live in classAttribs as attribute-value pairs created by
 * initUserAttribs. Every getter and setter calls fetchIfNeedsData before it touches them. The
 * one-argument string setters enforce the length limits and pass isNewInstance as the old-value
 * flag. The marker overloads skip validation and take an explicit flag. The storeProperty family
 * routes name/value pairs to these setters, and getBaseBeanInfo supplies the matching Info class
 * as shared metadata.
 */
package com.obviro.broadscope.polling;

import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.build.MetaInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@MetaInfo(artifactId = "performance",
    groupId = "com.obviro",
    version = "7.2.x-SNAPSHOT")
public class PollingAttributeSeries extends com.obviro.runtime.OWBean implements com.obviro.runtime.IOWBean, java.io.Serializable{

  /**
   * getJDBCTableName returns this name, and getJDBCTableNames appends it; the constructor writes
   * the same literal into OWBean's static field when that field is still null.
   */
  public static final String JDBCTableName = "pmattributeseries";

  /**
    * To map the attribute to database field
    * <B><FONT COLOR= "#330033">Field Type:  </FONT></B>  (STRING)
    * <B><FONT COLOR= "#330033">Field Name:  </FONT></B>  AttrDefOID
   */
  public static final String OW_ATTRDEFOID_NM = "AttrDefOID";


  /**
    * To map the attribute to database field
    * <B><FONT COLOR= "#330033">Field Type:  </FONT></B>  (NUMBER)
    * <B><FONT COLOR= "#330033">Field Name:  </FONT></B>  AttrSeriesID
   */
  public static final String OW_ATTRSERIESID_NM = "AttrSeriesID";


  /**
    * To map the attribute to database field
    * <B><FONT COLOR= "#330033">Field Type:  </FONT></B>  (STRING)
    * <B><FONT COLOR= "#330033">Field Name:  </FONT></B>  SeriesName
   */
  public static final String OW_SERIESNAME_NM = "SeriesName";


  /**
   * Static cache shared by every instance; null until the first getBaseBeanInfo call fills it.
   */
  private static com.obviro.runtime.OWBaseBeanInfo beaninfo = null;

 /** Default constructor. */
   public PollingAttributeSeries(){
       // A plain construction passes false for the object-notification flag.
       this(false);
   }

   public PollingAttributeSeries(boolean pIsObjectNotification){
       // OWBean.baseJDBCTableName is a static on the base class, so the default table name below
       // is only written if no constructor has set that field yet.
       super(pIsObjectNotification);
       //If the Table Name for this class has not been defined, define the default one
        if (com.obviro.runtime.OWBean.baseJDBCTableName==null)
            com.obviro.runtime.OWBean.baseJDBCTableName = "pmattributeseries";
   }
    /** This method will answer the "Has this bean type been flagged as secure
      * or not."
      */
     public boolean isSecure() {
       // Constant answer; no attribute of this bean is treated as secure.
       return false;
     }

  public void initUserAttribs() {
    // The parent's attributes are set up first, and this bean's three pairs are added after them.
    super.initUserAttribs();

    classAttribs.put("AttrDefOID", new com.obviro.runtime.OWBaseBeanAttributeValuePair("AttrDefOID",null,false));
    // Starting at OWInteger(0) lets getAttrSeriesID return 0 on a fresh bean; with a null value
    // its intValue call would throw. The two strings start as null.
    classAttribs.put("AttrSeriesID", new com.obviro.runtime.OWBaseBeanAttributeValuePair("AttrSeriesID",new com.obviro.runtime.OWInteger(0)));
    classAttribs.put("SeriesName", new com.obviro.runtime.OWBaseBeanAttributeValuePair("SeriesName",null,false));
  }



  //=======================================================================
  //JDBC table mapping
// *********************************************************************

  public String getJDBCTableName()
    {
        // JDBCTableName is static, so this always yields "pmattributeseries" for any subclass that
        // doesn't override it.
        return this.JDBCTableName;
    }

  public ArrayList getJDBCTableNames()
  {
      // Adds to the list the parent returned rather than to a copy; an empty parent list becomes
      // ["pmattributeseries"].
      ArrayList _superList = super.getJDBCTableNames();
      if(_superList == null)
          _superList = new ArrayList();
      _superList.add(this.JDBCTableName);
      return _superList;
  }

  /**
   * These four flags simply pass through; the three attributes here are two strings and an int.
   */
  public boolean hasOWVector(){
    return super.hasOWVector();
  }
  public boolean hasOWHashtable(){
    return super.hasOWHashtable();
  }
  public boolean hasOWPersistentObjects(){
    return super.hasOWPersistentObjects();
  }
  public boolean hasSerialized(){
    return super.hasSerialized();
  }

  //***********************************************************************
  // getters
  //***********************************************************************

  public String getAttrDefOID(){
      // Each accessor calls fetchIfNeedsData before reading classAttribs; keep that order in any
      // new accessor.
      fetchIfNeedsData();
      // getNewValue is the current value, cast to String; it is null until it is set.
      return (String)((com.obviro.common.utility.OWAttributeValuePair)classAttribs.get("AttrDefOID")).getNewValue();
  }

  public int getAttrSeriesID(){
      fetchIfNeedsData();
      // Unboxes through OWInteger, so the stored value must be an OWInteger or the cast throws
      // ClassCastException.
      return ((com.obviro.runtime.OWInteger)((com.obviro.common.utility.OWAttributeValuePair)classAttribs.get("AttrSeriesID")).getNewValue()).intValue();
    }
  public String getSeriesName(){
      fetchIfNeedsData();
      return (String)((com.obviro.common.utility.OWAttributeValuePair)classAttribs.get("SeriesName")).getNewValue();
  }

  //===============================================================
  //mutators
  //================================================================

public void setAttrDefOID(String pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException{
      fetchIfNeedsData();
      classAttribs.replaceValue("AttrDefOID", pValue, pSetOldValue, pMarker);
    }

    public void setAttrDefOID(String pValue) throws com.obviro.runtime.OWMutatorException{
      fetchIfNeedsData();
      // Validation runs before the replace, so a value that is too long throws and the stored
      // value stays unchanged.
      validateAttrDefOID(pValue);
      classAttribs.replaceValue("AttrDefOID",pValue, isNewInstance());
    }


      /**
       * Unlike the string attributes, neither AttrSeriesID setter validates its value.
       */
      public void setAttrSeriesID(int pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException{
      fetchIfNeedsData();
      classAttribs.replaceValue("AttrSeriesID", pValue, pSetOldValue, pMarker);
    }

    public void setAttrSeriesID(int pValue) throws com.obviro.runtime.OWMutatorException{
      fetchIfNeedsData();
      classAttribs.replaceValue("AttrSeriesID",pValue, isNewInstance());
    }


    public void setSeriesName(String pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException{
      fetchIfNeedsData();
      classAttribs.replaceValue("SeriesName", pValue, pSetOldValue, pMarker);
    }

    public void setSeriesName(String pValue) throws com.obviro.runtime.OWMutatorException{
      fetchIfNeedsData();
      validateSeriesName(pValue);
      classAttribs.replaceValue("SeriesName",pValue, isNewInstance());
    }


  /** Update the attribute OW_KEY with the handle's string form */
  public void updateKEY() {
      // OW_KEY is rebuilt from the handle's string form.
      OW_KEY = getHandle().toString();
  }

  public int getKeyType(){
      return 0;
  }

     //======================================================================
      //Validation Methods
      //=====================================================================


      public void validateAttrDefOID(String pValue) throws com.obviro.runtime.OWMutatorException{

        // Null passes. A string of exactly 100 characters passes; one of 101 throws
        // OWMaxLengthViolationException(this, 100, 101).
        if(pValue != null)
        {
          if(pValue.length()> 100)
          {

             throw new com.obviro.runtime.OWMaxLengthViolationException(this,100,pValue.length());
          }
        }
      }


      /**
       * Accepts every value, including null; neither setter in this class calls it.
       */
      public void validateAttrSeriesID(Integer pValue) throws com.obviro.runtime.OWMutatorException{
      }


      /**
       * Same 100-character rule as AttrDefOID, matching the limit PollingAttributeSeriesInfo
       * reports for SeriesName.
       */
      public void validateSeriesName(String pValue) throws com.obviro.runtime.OWMutatorException{

        if(pValue != null)
        {
          if(pValue.length()> 100)
          {

             throw new com.obviro.runtime.OWMaxLengthViolationException(this,100,pValue.length());
          }
        }
      }

     /**
      * All three publish hooks return null.
      */
     public Object getPublishCreate() {
         return null;
     }

     public Object getPublishDelete() {
         return null;
     }

     public Object getPublishModify() {
         return null;
     }
  //==============================================================================
  //storeProperty methods
  //==============================================================================

   public boolean storeProperty(com.obviro.common.utility.OWAttributeValuePair pAvp) throws com.obviro.runtime.OWMutatorException {



      // Dispatches on the attribute name through the validating setters and returns true once a
      // name is handled. For strings, an OWString is unwrapped with getJavaWrapperType, and any
      // other value is cast to String.
      if (pAvp.getAttributeName().equals("AttrDefOID")){
          if(pAvp.getValue() instanceof com.obviro.runtime.OWString) {
            this.setAttrDefOID((String)((com.obviro.runtime.OWString)pAvp.getValue()).getJavaWrapperType());
          } else { this.setAttrDefOID((String)pAvp.getValue());}
          return true;
      }
      else if (pAvp.getAttributeName().equals("AttrSeriesID")){
          // A String value is parsed through OWInteger, so "42" stores 42. Any other value must be
          // an Integer; null throws NullPointerException on intValue.
          if(pAvp.getValue() instanceof String) {
            this.setAttrSeriesID(new com.obviro.runtime.OWInteger((String)pAvp.getValue()).intValue());
            return true;
          }else { this.setAttrSeriesID(((Integer)pAvp.getValue()).intValue()); return true;}

      }
      else if (pAvp.getAttributeName().equals("SeriesName")){
          if(pAvp.getValue() instanceof com.obviro.runtime.OWString) {
            this.setSeriesName((String)((com.obviro.runtime.OWString)pAvp.getValue()).getJavaWrapperType());
          } else { this.setSeriesName((String)pAvp.getValue());}
          return true;
      }
      else{
          // Names this class doesn't know are passed up the hierarchy.
          return super.storeProperty(pAvp);
      }
  }


    public boolean storeProperty(com.obviro.common.utility.OWAttributeValuePair pAvp, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker)  throws com.obviro.runtime.OWMutatorException {
        // The three-argument form is the four-argument form with pResetObject set to false.
        return storeProperty(pAvp,pSetOldValue,pMarker,false);
    }

  public boolean storeProperty(com.obviro.common.utility.OWAttributeValuePair pAvp, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker, boolean pResetObject)  throws com.obviro.runtime.OWMutatorException {

     // Lazy guard, so pairs can be stored before the attribute map has been built.
     if(classAttribs == null)
         initUserAttribs();

      if (pAvp.getAttributeName().equals("AttrDefOID")){

            // Stores getValue() exactly as given, without the OWString unwrapping or length check
            // of the one-argument form.
            classAttribs.replaceValue("AttrDefOID",pAvp.getValue(),pSetOldValue,pMarker);
          return true;
      }
      else if (pAvp.getAttributeName().equals("AttrSeriesID")){
          if(pAvp.getValue() instanceof String) {
            this.setAttrSeriesID(new com.obviro.runtime.OWInteger((String)pAvp.getValue()).intValue(),pSetOldValue,pMarker);
            return true;
          }else { this.setAttrSeriesID(((Integer)pAvp.getValue()).intValue(),pSetOldValue,pMarker); return true;}

      }
      else if (pAvp.getAttributeName().equals("SeriesName")){

            classAttribs.replaceValue("SeriesName",pAvp.getValue(),pSetOldValue,pMarker);
          return true;
      }
      else{
          // pResetObject is only used for names handled by the parent.
          return super.storeProperty(pAvp,pSetOldValue,pMarker,pResetObject);
      }
  }

  public boolean storePropertyAsBytes(String pName, byte[] pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)  throws com.obviro.runtime.OWMutatorException {
    if (classAttribs == null)
      initUserAttribs();
    return super.storePropertyAsBytes(pName, pValue, pSetOldValue, pMarker);
  }

  public byte[] readPropertyAsBytes(String pName, IOWBOMInternalUseMarker pMarker) {
    // A null marker is rejected before any initialisation takes place.
    if (pMarker == null)
      throw new java.lang.UnsupportedOperationException();
    if (classAttribs == null)
      initUserAttribs();
    return super.readPropertyAsBytes(pName, pMarker);
  }


    public void storeProperties(java.util.List pValue) throws com.obviro.runtime.OWMutatorException  {
        // Each pair goes through the validating storeProperty. If one pair throws, the loop stops
        // and the pairs before it stay applied.
        java.util.Iterator _iter = pValue.iterator();
        while(_iter.hasNext())
        {
          storeProperty((com.obviro.common.utility.OWAttributeValuePair)_iter.next());
        }
   }

    public void storePropertiesWithOldValues(List pAttributeValuePairs, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException
     {

       if(classAttribs == null)
         initUserAttribs();
       com.obviro.common.utility.OWAttributeValuePair _avp = null;
        Iterator _iter = pAttributeValuePairs.iterator();
        while(_iter.hasNext())
        {
          _avp = (com.obviro.common.utility.OWAttributeValuePair)_iter.next();
          // Writes the new and old values straight into classAttribs, with no per-name conversion
          // or validation.
          classAttribs.replaceValues(_avp.getAttributeName(),_avp.getNewValue(),_avp.getOldValue(),false,pMarker);
        }

     }

    public void storeProperties(java.util.List pValue, boolean pSetOldValue, com.obviro.core.bom.IOWBOMInternalUseMarker pMarker) throws com.obviro.runtime.OWMutatorException  {
        // Same loop as above, but each pair uses the marker form of storeProperty with the given
        // old-value flag.
        java.util.Iterator _iter = pValue.iterator();
        while(_iter.hasNext())
        {
          storeProperty((com.obviro.common.utility.OWAttributeValuePair)_iter.next(),pSetOldValue,pMarker);
        }
    }

    public com.obviro.runtime.OWBaseBeanInfo getBaseBeanInfo()
   {
       if(beaninfo == null) {
             try {
               // Builds the Info class from the runtime class name plus "Info", giving
               // PollingAttributeSeriesInfo for this class. Because the cache is static, the first
               // caller's result is kept for all instances, and a failure is rethrown as a
               // RuntimeException carrying the stack trace text.
               return beaninfo = (com.obviro.runtime.OWBaseBeanInfo)com.obviro.common.utility.OWUtility.newInstance(this.getClass().getName() + "Info");
             } catch (Exception _e) {
               throw new java.lang.RuntimeException(com.obviro.common.utility.OWUtility.stackTraceToString(_e));
             }
        }
       return beaninfo;
   }
}
