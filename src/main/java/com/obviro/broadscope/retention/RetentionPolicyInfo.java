/*
 * Describes the bean properties of RetentionPolicy for the OWBeanInfo framework: the five
 * attributes DailyDays, Description, HourlyDays, Name and RawDays, their value types, maximum
 * lengths and default values. getPropertyDescriptors builds JavaBeans descriptors by loading the
 * RetentionPolicy class, and the other lookup methods answer per attribute name. Any name that
 * none of them handles falls through to the OWBeanInfo implementation. initTypes calls the parent
 * first and then registers this class's attributes in the inherited attribTypes map.
 */
package com.obviro.broadscope.retention;

import com.obviro.extensions.OWActiveClassLoaders;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBeanInfo;
import com.obviro.runtime.OWExtendedAttributeNotFoundException;

import java.beans.PropertyDescriptor;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

public class RetentionPolicyInfo extends OWBeanInfo {	

	public static final String OW_DAILYDAYS_NM = "DailyDays";
		
	public static final String OW_DESCRIPTION_NM = "Description";
	
	public static final String OW_HOURLYDAYS_NM = "HourlyDays";
	
	public static final String OW_NAME_NM = "Name";
	
	public static final String OW_RAWDAYS_NM = "RawDays";
	
	
	private java.lang.Class cls = null;
	
	private java.lang.Class[] pts = null;
	
	private java.beans.ParameterDescriptor[] pmd = null;
	

 
	 public RetentionPolicyInfo() {
	 	keyType = 2;
	} 

	/**
	 * Loads RetentionPolicy through this class's own loader first. If loading or any descriptor
	 * fails, it retries with OWActiveClassLoaders' current loader, and if that fails too it
	 * returns an empty array instead of throwing. A JavaBeans PropertyDescriptor needs matching
	 * getX/setX accessors on the class, so renaming an accessor on RetentionPolicy sends the call
	 * down the fallback path. Either successful path returns the five descriptors in alphabetical
	 * order.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
	PropertyDescriptor[] parentpds = new PropertyDescriptor[0];
	try {
		cls = getClass().getClassLoader()
				.loadClass ("com.obviro.broadscope.retention.RetentionPolicy" );
       PropertyDescriptor DailyDaysPds = new PropertyDescriptor("DailyDays",cls);
       PropertyDescriptor DescriptionPds = new PropertyDescriptor("Description",cls);
       PropertyDescriptor HourlyDaysPds = new PropertyDescriptor("HourlyDays",cls);
       PropertyDescriptor NamePds = new PropertyDescriptor("Name",cls);
       PropertyDescriptor RawDaysPds = new PropertyDescriptor("RawDays",cls);
	 	PropertyDescriptor[] pds = new PropertyDescriptor[] {
DailyDaysPds,	
DescriptionPds,	
HourlyDaysPds,	
NamePds,	
RawDaysPds,	
};	
			// parentpds is always empty here, so allpds ends up holding exactly the five
			// descriptors of pds.
			PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
			System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
			System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
			return allpds;
	} catch(Exception ex) {
		try {
			// Reached after the first loader fails, for example when this class's loader cannot
			// see RetentionPolicy. The result is the same as the first path.
			cls = OWActiveClassLoaders.getCurrentClassLoader().loadClass ("com.obviro.broadscope.retention.RetentionPolicy" );
	       PropertyDescriptor DailyDaysPds = new PropertyDescriptor("DailyDays",cls);
	       PropertyDescriptor DescriptionPds = new PropertyDescriptor("Description",cls);
	       PropertyDescriptor HourlyDaysPds = new PropertyDescriptor("HourlyDays",cls);
	       PropertyDescriptor NamePds = new PropertyDescriptor("Name",cls);
	       PropertyDescriptor RawDaysPds = new PropertyDescriptor("RawDays",cls);
		 	PropertyDescriptor[] pds = new PropertyDescriptor[] {
	DailyDaysPds,	
	DescriptionPds,	
	HourlyDaysPds,	
	NamePds,	
	RawDaysPds,	
	};	
				PropertyDescriptor[] allpds = new PropertyDescriptor[pds.length + parentpds.length];
				System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
				System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
				return allpds;
		} catch(Exception e) {
			return new PropertyDescriptor[0];
		}
	}
	}

	/**
	 * Name is the only key attribute reported for this bean.
	 */
	public Vector getKeyInfoVector(){
		Vector _stringVector = new Vector();
		_stringVector.addElement("Name");
				return _stringVector;
	}

	
	 /**
	  * Description allows up to 1000 characters and Name up to 200. Matching is case-sensitive,
	  * and a null argument throws NullPointerException before the parent is consulted.
	  */
	 public int getOWMaxLength(String pString) throws OWExtendedAttributeNotFoundException {
	  	if (pString.equals("Description"))
			return 1000;
		if (pString.equals("Name"))
			return 200;	
		return super.getOWMaxLength(pString);
	}

	/**
	 * Returns the same limits as getOWMaxLength, but without declaring
	 * OWExtendedAttributeNotFoundException.
	 */
	public int getOWMaxLengthNoExp(String pString) {
	  	if (pString.equals("Description"))
			return 1000;
		if (pString.equals("Name"))
			return 200;	
		return super.getOWMaxLengthNoExp(pString);
	}
					
	
				
	
	/**
	 * Defaults come back as strings, for example "180" for DailyDays. Description and Name have no
	 * default here and are left to the parent.
	 */
	public String getOWDefault(String pString) throws OWExtendedAttributeNotFoundException {
			
		if (pString.equals("DailyDays"))
			return String.valueOf(180);
			
		if (pString.equals("HourlyDays"))
			return String.valueOf(30);
			
		if (pString.equals("RawDays"))
			return String.valueOf(14);
			
		
		return super.getOWDefault(pString);
	}
	
	/**
	 * Returns the same defaults as getOWDefault, but without declaring the checked exception.
	 */
	public String getOWDefaultNoExp(String pString) {
			
		if (pString.equals("DailyDays"))
			return String.valueOf(180);
			
		if (pString.equals("HourlyDays"))
			return String.valueOf(30);
			
		if (pString.equals("RawDays"))
			return String.valueOf(14);
			
		
		return super.getOWDefaultNoExp(pString);
	}
	
	
				

 /**
  * None of the five attributes is reported as contained; any other name is decided by the parent.
  */
 public boolean isContained(String pName) {
	 if (pName.equals("DailyDays"))  return false; 
 if (pName.equals("Description"))  return false; 
 if (pName.equals("HourlyDays"))  return false; 
 if (pName.equals("Name"))  return false; 
 if (pName.equals("RawDays"))  return false; 
 return super.isContained(pName); 
}
/**
 * All five attributes are reported as simple values.
 */
public boolean isSimple(String pName) {
	 if (pName.equals("DailyDays"))  return true; 
 if (pName.equals("Description"))  return true; 
 if (pName.equals("HourlyDays"))  return true; 
 if (pName.equals("Name"))  return true; 
 if (pName.equals("RawDays"))  return true; 
 return super.isSimple(pName); 
}
	 /**
	  * Calling super.initTypes first lets these entries overwrite any parent entry that has the
	  * same key. The three day counts are Long and take an extra false argument; Description and
	  * Name are String.
	  */
	 public void initTypes() {
	 	super.initTypes();	
			
 attribTypes.put(OW_DAILYDAYS_NM,new OWBaseBeanAttributeValuePair(OW_DAILYDAYS_NM,"java.lang.Long",
false)); 
 attribTypes.put(OW_DESCRIPTION_NM,new OWBaseBeanAttributeValuePair(OW_DESCRIPTION_NM,"java.lang.String")); 
 attribTypes.put(OW_HOURLYDAYS_NM,new OWBaseBeanAttributeValuePair(OW_HOURLYDAYS_NM,"java.lang.Long",
false)); 
 attribTypes.put(OW_NAME_NM,new OWBaseBeanAttributeValuePair(OW_NAME_NM,"java.lang.String")); 
 attribTypes.put(OW_RAWDAYS_NM,new OWBaseBeanAttributeValuePair(OW_RAWDAYS_NM,"java.lang.Long",
false)); 
}
/**
 * Adds no element types of its own.
 */
public String getElementType(String pString) {
	
		
		return super.getElementType(pString);
	}
	
	/* Returns the names of all encrypted attributes in the Bean */
 	public Set getEncryptedAttribs() {
		HashSet _attribs=null;
		_attribs = new HashSet( 0 );
		_attribs.addAll(super.getEncryptedAttribs());
		return _attribs;	
	}
				
	
}
