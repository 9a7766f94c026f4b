/*
 * Describes the attributes of the MonitorEquipState bean to the OWBeanInfo machinery.
 * getPropertyDescriptors loads the bean class by name and builds one java.beans descriptor per
 * attribute, retrying with a second class loader if the first attempt throws. The remaining
 * lookups (length limit, default, contained, simple) match a name against the constants and defer
 * every unmatched name to the superclass. initTypes records each attribute's Java type in the
 * inherited attribTypes table after the superclass has added its own entries. The only field
 * written is cls, which is reassigned on each descriptor build.
 */
package com.obviro.broadscope.monitor;

import com.obviro.extensions.OWActiveClassLoaders;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBeanInfo;
import com.obviro.runtime.OWExtendedAttributeNotFoundException;

import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.util.HashSet;
import java.util.Set;

/**
 * Bean metadata for com.obviro.broadscope.monitor.MonitorEquipState: the 22 attribute names, their
 * Java types, string length limits and defaults. Every lookup below matches on the exact,
 * case-sensitive names declared here.
 */
public class MonitorEquipStateInfo extends OWBeanInfo {

	/**
	 * These names are passed straight to the PropertyDescriptor constructor, which derives
	 * accessor names from them, e.g. "Enabled" becomes isEnabled and setEnabled. Renaming a
	 * constant therefore requires matching accessor methods on the bean class, or the descriptor
	 * build fails.
	 */
	public static final String OW_AGENTREACHABILITY_NM        = "AgentReachability";
	public static final String OW_AVAILABLE_NM                = "Available";
	public static final String OW_DEPLOYEDPARTITION_NM        = "DeployedPartition";
	public static final String OW_DEPLOYMENTSTATE_NM          = "DeploymentState";
	public static final String OW_DEVICEMGMTSTATE_NM          = "DeviceMgmtState";
	public static final String OW_DISPLAYNAME_NM              = "DisplayName";
	public static final String OW_DOMAINID_NM                 = "DomainID";
	public static final String OW_ENABLED_NM                  = "Enabled";
	public static final String OW_EQUIPMGROID_NM              = "EquipMgrOID";
	public static final String OW_ERRORCODE_NM                = "ErrorCode";
	public static final String OW_ERRORMESSAGE_NM             = "ErrorMessage";
	public static final String OW_EXTERNALID_NM               = "ExternalID";
	public static final String OW_ISIMPLICIT_NM               = "IsImplicit";
	public static final String OW_LASTPOLLEDDATE_NM           = "LastPolledDate";
	public static final String OW_MONITOROID_NM               = "MonitorOID";
	public static final String OW_OVERRIDEDOMAINID_NM         = "OverrideDomainID";
	public static final String OW_SEVERITY_NM                 = "Severity";
	public static final String OW_SHORTOID_NM                 = "ShortOID";
	public static final String OW_SUBJECTKEYPROPERTY_NM       = "SubjectKeyProperty";
	public static final String OW_SUBJECTKEYTYPE_NM           = "SubjectKeyType";
	public static final String OW_SUBJECTKEYVALUE_NM          = "SubjectKeyValue";
	public static final String OW_SUBJECTOID_NM               = "SubjectOID";
	
	/**
	 * Holds whichever bean class getPropertyDescriptors loaded most recently, from either the
	 * first loader or the fallback loader. It stays null until that method runs.
	 */
	private Class cls                                         = null;
	private Class[] pts                                       = null;
	private ParameterDescriptor[] pmd                         = null;
	

	public PropertyDescriptor[] getPropertyDescriptors()  {
    // The parent set is always empty here, so the merge below yields exactly the 22 descriptors of
    // this class, in their declared order.
    PropertyDescriptor[] parentpds = new PropertyDescriptor[0];
	  try {
      // Loads through the class loader that loaded this info class. Any failure from here to the
      // return, including a missing class or a missing accessor, jumps to the fallback block.
      cls = getClass().getClassLoader().loadClass("com.obviro.broadscope.monitor.MonitorEquipState");

		// The two-argument java.beans constructor requires both a getter (is or get form) and a
		// setter on cls. It throws IntrospectionException if either is absent, so one unmatched
		// name sends the whole build to the fallback.
		PropertyDescriptor AgentReachabilityPds        = new PropertyDescriptor(OW_AGENTREACHABILITY_NM
		                                                                       ,cls);
		PropertyDescriptor AvailablePds                = new PropertyDescriptor(OW_AVAILABLE_NM
		                                                                       ,cls);
		PropertyDescriptor DeployedPartitionPds        = new PropertyDescriptor(OW_DEPLOYEDPARTITION_NM
		                                                                       ,cls);
		PropertyDescriptor DeploymentStatePds          = new PropertyDescriptor(OW_DEPLOYMENTSTATE_NM
		                                                                       ,cls);
		PropertyDescriptor DeviceMgmtStatePds          = new PropertyDescriptor(OW_DEVICEMGMTSTATE_NM
		                                                                       ,cls);
		PropertyDescriptor DisplayNamePds              = new PropertyDescriptor(OW_DISPLAYNAME_NM
		                                                                       ,cls);
		PropertyDescriptor DomainIDPds                 = new PropertyDescriptor(OW_DOMAINID_NM
		                                                                       ,cls);
		PropertyDescriptor EnabledPds                  = new PropertyDescriptor(OW_ENABLED_NM
		                                                                       ,cls);
		PropertyDescriptor EquipMgrOIDPds              = new PropertyDescriptor(OW_EQUIPMGROID_NM
		                                                                       ,cls);
		PropertyDescriptor ErrorCodePds                = new PropertyDescriptor(OW_ERRORCODE_NM
		                                                                       ,cls);
		PropertyDescriptor ErrorMessagePds             = new PropertyDescriptor(OW_ERRORMESSAGE_NM
		                                                                       ,cls);
		PropertyDescriptor ExternalIDPds               = new PropertyDescriptor(OW_EXTERNALID_NM
		                                                                       ,cls);
		PropertyDescriptor IsImplicitPds               = new PropertyDescriptor(OW_ISIMPLICIT_NM
		                                                                       ,cls);
		PropertyDescriptor LastPolledDatePds           = new PropertyDescriptor(OW_LASTPOLLEDDATE_NM
		                                                                       ,cls);
		PropertyDescriptor MonitorOIDPds               = new PropertyDescriptor(OW_MONITOROID_NM
		                                                                       ,cls);
		PropertyDescriptor OverrideDomainIDPds         = new PropertyDescriptor(OW_OVERRIDEDOMAINID_NM
		                                                                       ,cls);
		PropertyDescriptor SeverityPds                 = new PropertyDescriptor(OW_SEVERITY_NM
		                                                                       ,cls);
		PropertyDescriptor ShortOIDPds                 = new PropertyDescriptor(OW_SHORTOID_NM
		                                                                       ,cls);
		PropertyDescriptor SubjectKeyPropertyPds       = new PropertyDescriptor(OW_SUBJECTKEYPROPERTY_NM
		                                                                       ,cls);
		PropertyDescriptor SubjectKeyTypePds           = new PropertyDescriptor(OW_SUBJECTKEYTYPE_NM
		                                                                       ,cls);
		PropertyDescriptor SubjectKeyValuePds          = new PropertyDescriptor(OW_SUBJECTKEYVALUE_NM
		                                                                       ,cls);
		PropertyDescriptor SubjectOIDPds               = new PropertyDescriptor(OW_SUBJECTOID_NM
		                                                                       ,cls);				
		// The array order is the order callers receive, alphabetical by attribute name. Keep it in
		// step with the duplicate list in the fallback block.
		PropertyDescriptor [] pds = new PropertyDescriptor []
		{AgentReachabilityPds
		,AvailablePds
		,DeployedPartitionPds
		,DeploymentStatePds
		,DeviceMgmtStatePds
		,DisplayNamePds
		,DomainIDPds
		,EnabledPds
		,EquipMgrOIDPds
		,ErrorCodePds
		,ErrorMessagePds
		,ExternalIDPds
		,IsImplicitPds
		,LastPolledDatePds
		,MonitorOIDPds
		,OverrideDomainIDPds
		,SeverityPds
		,ShortOIDPds
		,SubjectKeyPropertyPds
		,SubjectKeyTypePds
		,SubjectKeyValuePds
		,SubjectOIDPds};

		// Parent descriptors go first and this class's descriptors follow. With 0 parent entries
		// and 22 here, allpds has length 22 and index 0 is AgentReachability.
		PropertyDescriptor [] allpds = new PropertyDescriptor[
			pds.length + parentpds.length];
		System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
		System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
    
		return allpds;
	    }
        catch (Exception ex)       {
        // Only reached if the first attempt threw. It repeats the same 22 descriptors against the
        // class as loaded by OWActiveClassLoaders.getCurrentClassLoader(), so both blocks must
        // change together when an attribute is added or removed.
        try  {
	      // cls is overwritten with this loader's class even if an earlier call had set it from
	      // the first loader.
	      cls = OWActiveClassLoaders.getCurrentClassLoader().loadClass("com.obviro.broadscope.monitor.MonitorEquipState");

		PropertyDescriptor AgentReachabilityPds        = new PropertyDescriptor(OW_AGENTREACHABILITY_NM
		                                                                       ,cls);
		PropertyDescriptor AvailablePds                = new PropertyDescriptor(OW_AVAILABLE_NM
		                                                                       ,cls);
		PropertyDescriptor DeployedPartitionPds        = new PropertyDescriptor(OW_DEPLOYEDPARTITION_NM
		                                                                       ,cls);
		PropertyDescriptor DeploymentStatePds          = new PropertyDescriptor(OW_DEPLOYMENTSTATE_NM
		                                                                       ,cls);
		PropertyDescriptor DeviceMgmtStatePds          = new PropertyDescriptor(OW_DEVICEMGMTSTATE_NM
		                                                                       ,cls);
		PropertyDescriptor DisplayNamePds              = new PropertyDescriptor(OW_DISPLAYNAME_NM
		                                                                       ,cls);
		PropertyDescriptor DomainIDPds                 = new PropertyDescriptor(OW_DOMAINID_NM
		                                                                       ,cls);
		PropertyDescriptor EnabledPds                  = new PropertyDescriptor(OW_ENABLED_NM
		                                                                       ,cls);
		PropertyDescriptor EquipMgrOIDPds              = new PropertyDescriptor(OW_EQUIPMGROID_NM
		                                                                       ,cls);
		PropertyDescriptor ErrorCodePds                = new PropertyDescriptor(OW_ERRORCODE_NM
		                                                                       ,cls);
		PropertyDescriptor ErrorMessagePds             = new PropertyDescriptor(OW_ERRORMESSAGE_NM
		                                                                       ,cls);
		PropertyDescriptor ExternalIDPds               = new PropertyDescriptor(OW_EXTERNALID_NM
		                                                                       ,cls);
		PropertyDescriptor IsImplicitPds               = new PropertyDescriptor(OW_ISIMPLICIT_NM
		                                                                       ,cls);
		PropertyDescriptor LastPolledDatePds           = new PropertyDescriptor(OW_LASTPOLLEDDATE_NM
		                                                                       ,cls);
		PropertyDescriptor MonitorOIDPds               = new PropertyDescriptor(OW_MONITOROID_NM
		                                                                       ,cls);
		PropertyDescriptor OverrideDomainIDPds         = new PropertyDescriptor(OW_OVERRIDEDOMAINID_NM
		                                                                       ,cls);
		PropertyDescriptor SeverityPds                 = new PropertyDescriptor(OW_SEVERITY_NM
		                                                                       ,cls);
		PropertyDescriptor ShortOIDPds                 = new PropertyDescriptor(OW_SHORTOID_NM
		                                                                       ,cls);
		PropertyDescriptor SubjectKeyPropertyPds       = new PropertyDescriptor(OW_SUBJECTKEYPROPERTY_NM
		                                                                       ,cls);
		PropertyDescriptor SubjectKeyTypePds           = new PropertyDescriptor(OW_SUBJECTKEYTYPE_NM
		                                                                       ,cls);
		PropertyDescriptor SubjectKeyValuePds          = new PropertyDescriptor(OW_SUBJECTKEYVALUE_NM
		                                                                       ,cls);
		PropertyDescriptor SubjectOIDPds               = new PropertyDescriptor(OW_SUBJECTOID_NM
		                                                                       ,cls);				
		// Same list and order as the first block, so callers see identical results whichever
		// loader succeeded.
		PropertyDescriptor [] pds = new PropertyDescriptor []
		{AgentReachabilityPds
		,AvailablePds
		,DeployedPartitionPds
		,DeploymentStatePds
		,DeviceMgmtStatePds
		,DisplayNamePds
		,DomainIDPds
		,EnabledPds
		,EquipMgrOIDPds
		,ErrorCodePds
		,ErrorMessagePds
		,ExternalIDPds
		,IsImplicitPds
		,LastPolledDatePds
		,MonitorOIDPds
		,OverrideDomainIDPds
		,SeverityPds
		,ShortOIDPds
		,SubjectKeyPropertyPds
		,SubjectKeyTypePds
		,SubjectKeyValuePds
		,SubjectOIDPds};

		// Same merge as above, giving a 22-element result.
		PropertyDescriptor [] allpds = new PropertyDescriptor[
			pds.length + parentpds.length];
		System.arraycopy(parentpds, 0, allpds, 0, parentpds.length);
		System.arraycopy(pds, 0, allpds, parentpds.length, pds.length);
    
		// Returned only when the fallback loader found the class and all 22 accessor pairs.
		return allpds;
        }
        catch   (Exception e) { return new PropertyDescriptor [0]; }
	    }
	}
	/**
	 * Gives a maximum length for 10 of the 12 String attributes. ErrorMessage and ExternalID, like
	 * all non-String and unknown names, fall through to the superclass. A null pString throws
	 * NullPointerException at the first equals call. Example: "MonitorOID" returns 128, while
	 * "monitoroid" matches nothing and goes to super.
	 */
	public int getOWMaxLength(String pString) throws OWExtendedAttributeNotFoundException     {
		 if (pString.equals(OW_DEPLOYEDPARTITION_NM)) {
			 return 40;
		} else if(pString.equals(OW_DEVICEMGMTSTATE_NM)) {
			 return 25;
		} else if(pString.equals(OW_DISPLAYNAME_NM)) {
			 return 150;
		} else if(pString.equals(OW_EQUIPMGROID_NM)) {
			 return 150;
		} else if(pString.equals(OW_MONITOROID_NM)) {
			 return 128;
		} else if(pString.equals(OW_SHORTOID_NM)) {
			 return 20;
		} else if(pString.equals(OW_SUBJECTKEYPROPERTY_NM)) {
			 return 20;
		} else if(pString.equals(OW_SUBJECTKEYTYPE_NM)) {
			 return 20;
		} else if(pString.equals(OW_SUBJECTKEYVALUE_NM)) {
			 return 80;
		} else if(pString.equals(OW_SUBJECTOID_NM)) {
			 return 150;
        }
		// The superclass decides unmatched names and may throw
		// OWExtendedAttributeNotFoundException for them.
		return super.getOWMaxLength(pString);
	}
	/**
	 * Mirrors getOWMaxLength with the same 10 limits but declares no checked exception. Any limit
	 * changed in one method must be changed in the other, or the two will disagree.
	 */
	public int getOWMaxLengthNoExp(String pString)     {
		 if (pString.equals(OW_DEPLOYEDPARTITION_NM)) {
			 return 40;
		} else if(pString.equals(OW_DEVICEMGMTSTATE_NM)) {
			 return 25;
		} else if(pString.equals(OW_DISPLAYNAME_NM)) {
			 return 150;
		} else if(pString.equals(OW_EQUIPMGROID_NM)) {
			 return 150;
		} else if(pString.equals(OW_MONITOROID_NM)) {
			 return 128;
		} else if(pString.equals(OW_SHORTOID_NM)) {
			 return 20;
		} else if(pString.equals(OW_SUBJECTKEYPROPERTY_NM)) {
			 return 20;
		} else if(pString.equals(OW_SUBJECTKEYTYPE_NM)) {
			 return 20;
		} else if(pString.equals(OW_SUBJECTKEYVALUE_NM)) {
			 return 80;
		} else if(pString.equals(OW_SUBJECTOID_NM)) {
			 return 150;
        }
		// Unmatched names go to the superclass variant that declares no checked exception.
		return super.getOWMaxLengthNoExp(pString);
	}

	/**
	 * Enabled is the only attribute with a default here. Every other name, including the other two
	 * Boolean attributes, is resolved by the superclass.
	 */
	public String getOWDefault(String pString)throws OWExtendedAttributeNotFoundException     {
		 if (pString.equals(OW_ENABLED_NM)) {
			 // String.valueOf(true) yields "true", so the default is returned as text rather than
			 // as a Boolean.
			 return String.valueOf( true );
        }
		return super.getOWDefault(pString);
	}
	/**
	 * Same single default as getOWDefault, without the checked exception. Keep both methods
	 * aligned.
	 */
	public String getOWDefaultNoExp(String pString)     {
		 if (pString.equals(OW_ENABLED_NM)) {
			 return String.valueOf( true );
        }
		return super.getOWDefaultNoExp(pString);
	}

	
	/**
	 * Answers false for each of the 22 attributes of this bean. Only names outside that set reach
	 * the superclass. A null pName throws NullPointerException at the first equals call.
	 */
	public boolean isContained(String pName)     {
		if      (pName.equals(OW_AGENTREACHABILITY_NM))        return false;  
		else if (pName.equals(OW_AVAILABLE_NM))                return false;  
		else if (pName.equals(OW_DEPLOYEDPARTITION_NM))        return false;  
		else if (pName.equals(OW_DEPLOYMENTSTATE_NM))          return false;  
		else if (pName.equals(OW_DEVICEMGMTSTATE_NM))          return false;  
		else if (pName.equals(OW_DISPLAYNAME_NM))              return false;  
		else if (pName.equals(OW_DOMAINID_NM))                 return false;  
		else if (pName.equals(OW_ENABLED_NM))                  return false;  
		else if (pName.equals(OW_EQUIPMGROID_NM))              return false;  
		else if (pName.equals(OW_ERRORCODE_NM))                return false;  
		else if (pName.equals(OW_ERRORMESSAGE_NM))             return false;  
		else if (pName.equals(OW_EXTERNALID_NM))               return false;  
		else if (pName.equals(OW_ISIMPLICIT_NM))               return false;  
		else if (pName.equals(OW_LASTPOLLEDDATE_NM))           return false;  
		else if (pName.equals(OW_MONITOROID_NM))               return false;  
		else if (pName.equals(OW_OVERRIDEDOMAINID_NM))         return false;  
		else if (pName.equals(OW_SEVERITY_NM))                 return false;  
		else if (pName.equals(OW_SHORTOID_NM))                 return false;  
		else if (pName.equals(OW_SUBJECTKEYPROPERTY_NM))       return false;  
		else if (pName.equals(OW_SUBJECTKEYTYPE_NM))           return false;  
		else if (pName.equals(OW_SUBJECTKEYVALUE_NM))          return false;  
		else if (pName.equals(OW_SUBJECTOID_NM))               return false;  
			//call through
		return super.isContained(pName); 
	}
	/**
	 * Answers true for each of the 22 attributes, covering the String, Integer, Long and Boolean
	 * types alike. Only other names are decided by the superclass.
	 */
	public boolean isSimple(String pName)     {
		if      (pName.equals(OW_AGENTREACHABILITY_NM))        return true;  
		else if (pName.equals(OW_AVAILABLE_NM))                return true;  
		else if (pName.equals(OW_DEPLOYEDPARTITION_NM))        return true;  
		else if (pName.equals(OW_DEPLOYMENTSTATE_NM))          return true;  
		else if (pName.equals(OW_DEVICEMGMTSTATE_NM))          return true;  
		else if (pName.equals(OW_DISPLAYNAME_NM))              return true;  
		else if (pName.equals(OW_DOMAINID_NM))                 return true;  
		else if (pName.equals(OW_ENABLED_NM))                  return true;  
		else if (pName.equals(OW_EQUIPMGROID_NM))              return true;  
		else if (pName.equals(OW_ERRORCODE_NM))                return true;  
		else if (pName.equals(OW_ERRORMESSAGE_NM))             return true;  
		else if (pName.equals(OW_EXTERNALID_NM))               return true;  
		else if (pName.equals(OW_ISIMPLICIT_NM))               return true;  
		else if (pName.equals(OW_LASTPOLLEDDATE_NM))           return true;  
		else if (pName.equals(OW_MONITOROID_NM))               return true;  
		else if (pName.equals(OW_OVERRIDEDOMAINID_NM))         return true;  
		else if (pName.equals(OW_SEVERITY_NM))                 return true;  
		else if (pName.equals(OW_SHORTOID_NM))                 return true;  
		else if (pName.equals(OW_SUBJECTKEYPROPERTY_NM))       return true;  
		else if (pName.equals(OW_SUBJECTKEYTYPE_NM))           return true;  
		else if (pName.equals(OW_SUBJECTKEYVALUE_NM))          return true;  
		else if (pName.equals(OW_SUBJECTOID_NM))               return true;  
		//call through
		return super.isSimple(pName);	
	}
	/**
	 * Registers a type entry for every attribute in the inherited attribTypes table: 5 Integer, 2
	 * Long, 3 Boolean and 12 String, 22 in total.
	 */
	public void initTypes() {
		// Runs first so the superclass's entries are registered before this class adds the 22
		// entries below.
		super.initTypes();
		 // Integer, Long and Boolean entries pass an extra false argument to the pair constructor.
		 // String entries use the two-argument form, as on the DeployedPartition line below.
		 attribTypes.put(OW_AGENTREACHABILITY_NM
		 ,new OWBaseBeanAttributeValuePair(OW_AGENTREACHABILITY_NM
		 ,"java.lang.Integer" ,false  ));
		 attribTypes.put(OW_AVAILABLE_NM
		 ,new OWBaseBeanAttributeValuePair(OW_AVAILABLE_NM
		 ,"java.lang.Integer" ,false  ));
		 // The String attributes listed here include the 10 that have length limits in
		 // getOWMaxLength, plus ErrorMessage and ExternalID, which have none.
		 attribTypes.put(OW_DEPLOYEDPARTITION_NM
		 ,new OWBaseBeanAttributeValuePair(OW_DEPLOYEDPARTITION_NM
		 ,"java.lang.String" ));
		 attribTypes.put(OW_DEPLOYMENTSTATE_NM
		 ,new OWBaseBeanAttributeValuePair(OW_DEPLOYMENTSTATE_NM
		 ,"java.lang.Integer" ,false  ));
		 attribTypes.put(OW_DEVICEMGMTSTATE_NM
		 ,new OWBaseBeanAttributeValuePair(OW_DEVICEMGMTSTATE_NM
		 ,"java.lang.String" ));
		 attribTypes.put(OW_DISPLAYNAME_NM
		 ,new OWBaseBeanAttributeValuePair(OW_DISPLAYNAME_NM
		 ,"java.lang.String" ));
		 attribTypes.put(OW_DOMAINID_NM
		 ,new OWBaseBeanAttributeValuePair(OW_DOMAINID_NM
		 ,"java.lang.Long" ,false  ));
		 // Enabled is registered as java.lang.Boolean, and its default "true" comes from
		 // getOWDefault.
		 attribTypes.put(OW_ENABLED_NM
		 ,new OWBaseBeanAttributeValuePair(OW_ENABLED_NM
		 ,"java.lang.Boolean" ,false  ));
		 attribTypes.put(OW_EQUIPMGROID_NM
		 ,new OWBaseBeanAttributeValuePair(OW_EQUIPMGROID_NM
		 ,"java.lang.String" ));
		 attribTypes.put(OW_ERRORCODE_NM
		 ,new OWBaseBeanAttributeValuePair(OW_ERRORCODE_NM
		 ,"java.lang.Integer" ,false  ));
		 attribTypes.put(OW_ERRORMESSAGE_NM
		 ,new OWBaseBeanAttributeValuePair(OW_ERRORMESSAGE_NM
		 ,"java.lang.String" ));
		 attribTypes.put(OW_EXTERNALID_NM
		 ,new OWBaseBeanAttributeValuePair(OW_EXTERNALID_NM
		 ,"java.lang.String" ));
		 attribTypes.put(OW_ISIMPLICIT_NM
		 ,new OWBaseBeanAttributeValuePair(OW_ISIMPLICIT_NM
		 ,"java.lang.Boolean" ,false  ));
		 attribTypes.put(OW_LASTPOLLEDDATE_NM
		 ,new OWBaseBeanAttributeValuePair(OW_LASTPOLLEDDATE_NM
		 ,"java.lang.Long" ,false  ));
		 attribTypes.put(OW_MONITOROID_NM
		 ,new OWBaseBeanAttributeValuePair(OW_MONITOROID_NM
		 ,"java.lang.String" ));
		 attribTypes.put(OW_OVERRIDEDOMAINID_NM
		 ,new OWBaseBeanAttributeValuePair(OW_OVERRIDEDOMAINID_NM
		 ,"java.lang.Boolean" ,false  ));
		 attribTypes.put(OW_SEVERITY_NM
		 ,new OWBaseBeanAttributeValuePair(OW_SEVERITY_NM
		 ,"java.lang.Integer" ,false  ));
		 attribTypes.put(OW_SHORTOID_NM
		 ,new OWBaseBeanAttributeValuePair(OW_SHORTOID_NM
		 ,"java.lang.String" ));
		 attribTypes.put(OW_SUBJECTKEYPROPERTY_NM
		 ,new OWBaseBeanAttributeValuePair(OW_SUBJECTKEYPROPERTY_NM
		 ,"java.lang.String" ));
		 attribTypes.put(OW_SUBJECTKEYTYPE_NM
		 ,new OWBaseBeanAttributeValuePair(OW_SUBJECTKEYTYPE_NM
		 ,"java.lang.String" ));
		 attribTypes.put(OW_SUBJECTKEYVALUE_NM
		 ,new OWBaseBeanAttributeValuePair(OW_SUBJECTKEYVALUE_NM
		 ,"java.lang.String" ));
		 attribTypes.put(OW_SUBJECTOID_NM
		 ,new OWBaseBeanAttributeValuePair(OW_SUBJECTOID_NM
		 ,"java.lang.String" ));
	}
	
	/**
	 * @return element type name if the key passed in has defined an element component type.
	 */
	public String getElementType(String key) {
		// No attribute here declares an element component type, so every key, known or not, is
		// answered by the superclass.
		return super.getElementType(key);
	}

	/**
	 * @return set of attribute names that are encrypted.
	 */
	public Set getEncryptedAttribs() {
		// A fresh set is built on each call, so a caller that adds to or removes from the result
		// does not alter the set the superclass returned.
		HashSet _attribs = null;
			_attribs = new HashSet(0);
		// This class marks none of its own 22 attributes as encrypted. The result holds only the
		// superclass's entries, e.g. an empty parent set gives an empty result.
		_attribs.addAll(super.getEncryptedAttribs());
		return _attribs;
	}

}
