/*
 * Persistent bean for a named retention policy: a name, a description and three day counts (raw,
 * hourly, daily) that default to 14, 30 and 180. Every attribute lives as an attribute/value pair
 * in the inherited classAttribs map. Getters and setters call fetchIfNeedsData before they touch
 * that map. The generic storeProperty overloads dispatch by attribute name to the typed setters
 * and hand unknown names to the superclass. The object key is rebuilt from Name by updateKEY,
 * which the plain Name setter and both store paths call.
 */
package com.obviro.broadscope.retention;

import com.obviro.common.utility.OWAttributeValuePair;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.build.MetaInfo;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseBeanAttributeValuePair;
import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;
import com.obviro.runtime.OWLong;
import com.obviro.runtime.OWMaxLengthViolationException;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@MetaInfo(artifactId = "performance", groupId = "com.obviro", version = "7.2.x-SNAPSHOT")
public class RetentionPolicy
	extends OWBean
	implements IOWBean, Serializable
{
	//------------------------------------------------------------
	// Constants
	// Property names
	public static final String OW_DAILYDAYS_NM = "DailyDays";
	public static final String OW_DESCRIPTION_NM = "Description";
	public static final String OW_HOURLYDAYS_NM = "HourlyDays";
	public static final String OW_NAME_NM = "Name";
	public static final String OW_RAWDAYS_NM = "RawDays";
	// Table name
	public static final String JDBCTableName = "retention_policy";
	// Lazily created bean info, shared by all instances
	private static OWBaseBeanInfo beaninfo = null;


	//------------------------------------------------------------
	// Constructors
	public RetentionPolicy()
	{
		this(false);
	}

	public RetentionPolicy(boolean pIsObjectNotification)
	{
		super(pIsObjectNotification);

		// Only fills the inherited table name when the superclass left it unset, so a value
		// already assigned is kept.
		if (baseJDBCTableName == null)
		{
			baseJDBCTableName = "retention_policy";
		}
	}


	//------------------------------------------------------------
	// Class attributes
	public boolean isSecure()
	{
		return false;
	}

	/**
	 * Initializes the class attributes with their default values
	 */
	public void initUserAttribs()
	{
		// The superclass runs first so its own attributes exist before these five are added. The
		// three day counts start as OWLong values of 180, 30 and 14; Name and Description start as
		// null.
		super.initUserAttribs();

		// Initialize user attributes
	
		classAttribs.put(OW_DAILYDAYS_NM, 
			new OWBaseBeanAttributeValuePair(OW_DAILYDAYS_NM, new OWLong(180L)));
	
		classAttribs.put(OW_DESCRIPTION_NM, 
			new OWBaseBeanAttributeValuePair(OW_DESCRIPTION_NM, null, false));
	
		classAttribs.put(OW_HOURLYDAYS_NM, 
			new OWBaseBeanAttributeValuePair(OW_HOURLYDAYS_NM, new OWLong(30L)));
	
		classAttribs.put(OW_NAME_NM, 
			new OWBaseBeanAttributeValuePair(OW_NAME_NM, null, false));
	
		classAttribs.put(OW_RAWDAYS_NM, 
			new OWBaseBeanAttributeValuePair(OW_RAWDAYS_NM, new OWLong(14L)));

	}
	
	public String getJDBCTableName()
	{
		return JDBCTableName;
	}
	
	  public ArrayList getJDBCTableNames()
		{
	    // Adds this bean's table after whatever the superclass reports, creating the list when the
	    // superclass returns null, so the result always ends with "retention_policy".
	    ArrayList _superList = super.getJDBCTableNames();
	    if(_superList == null)
	    {
	      _superList = new ArrayList();
	    }
	    _superList.add(JDBCTableName);
	    return _superList;
	  }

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
	
	public boolean hasSerialized()
	{
		return super.hasSerialized();
	}
	
	//------------------------------------------------------------
	// Attribute getters
	public long getDailyDays()
	{
		fetchIfNeedsData();
		// The stored new value is cast to OWLong, so numeric attributes must hold OWLong in the
		// map; the same pattern serves the other two day-count getters.
		return ((OWLong) ((OWAttributeValuePair) classAttribs.get(OW_DAILYDAYS_NM)).getNewValue()).longValue();
	}

	public String getDescription()
	{
		fetchIfNeedsData();
		return (String) ((OWAttributeValuePair) classAttribs.get(OW_DESCRIPTION_NM)).getNewValue();
	}

	public long getHourlyDays()
	{
		fetchIfNeedsData();
		return ((OWLong) ((OWAttributeValuePair) classAttribs.get(OW_HOURLYDAYS_NM)).getNewValue()).longValue();
	}

	public String getName()
	{
		fetchIfNeedsData();
		return (String) ((OWAttributeValuePair) classAttribs.get(OW_NAME_NM)).getNewValue();
	}

	public long getRawDays()
	{
		fetchIfNeedsData();
		return ((OWLong) ((OWAttributeValuePair) classAttribs.get(OW_RAWDAYS_NM)).getNewValue()).longValue();
	}

	//------------------------------------------------------------
	// Attribute setters
	public void setDailyDays(long pValue , boolean pSetOldValue , IOWBOMInternalUseMarker pMarker) throws OWMutatorException
	{
		fetchIfNeedsData();
		// The marker form skips validation and lets the caller decide whether the old value is
		// overwritten too; the store paths use it when loading values.
		classAttribs.replaceValue(OW_DAILYDAYS_NM, pValue, pSetOldValue, pMarker);
	}
	
	public void setDailyDays(long pValue) throws OWMutatorException
	{
		fetchIfNeedsData();
		// Validation runs before the replace, so a rejected value leaves the attribute unchanged;
		// the old value is also set only while the instance is new.
		validateDailyDays(new Long(pValue));
		classAttribs.replaceValue(OW_DAILYDAYS_NM,pValue,isNewInstance());
	}

	public void setDescription(String pValue , boolean pSetOldValue , IOWBOMInternalUseMarker pMarker) throws OWMutatorException
	{
		fetchIfNeedsData();
		classAttribs.replaceValue(OW_DESCRIPTION_NM, pValue, pSetOldValue, pMarker);
	}
	
	public void setDescription(String pValue) throws OWMutatorException
	{
		fetchIfNeedsData();
		// Descriptions longer than 1000 characters are rejected here before anything is stored.
		validateDescription(pValue);
		classAttribs.replaceValue(OW_DESCRIPTION_NM,pValue,isNewInstance());
	}

	public void setHourlyDays(long pValue , boolean pSetOldValue , IOWBOMInternalUseMarker pMarker) throws OWMutatorException
	{
		fetchIfNeedsData();
		classAttribs.replaceValue(OW_HOURLYDAYS_NM, pValue, pSetOldValue, pMarker);
	}
	
	public void setHourlyDays(long pValue) throws OWMutatorException
	{
		fetchIfNeedsData();
		validateHourlyDays(new Long(pValue));
		classAttribs.replaceValue(OW_HOURLYDAYS_NM,pValue,isNewInstance());
	}

	public void setName(String pValue , boolean pSetOldValue , IOWBOMInternalUseMarker pMarker) throws OWMutatorException
	{
		fetchIfNeedsData();
		classAttribs.replaceValue(OW_NAME_NM, pValue, pSetOldValue, pMarker);
	}
	
	public void setName(String pValue) throws OWMutatorException
	{
		fetchIfNeedsData();
		// Names are limited to 200 characters; the key is recomputed after the replace so it
		// follows the new name.
		validateName(pValue);
		classAttribs.replaceValue(OW_NAME_NM,pValue,isNewInstance());
		updateKEY();
	}

	public void setRawDays(long pValue , boolean pSetOldValue , IOWBOMInternalUseMarker pMarker) throws OWMutatorException
	{
		fetchIfNeedsData();
		classAttribs.replaceValue(OW_RAWDAYS_NM, pValue, pSetOldValue, pMarker);
	}
	
	public void setRawDays(long pValue) throws OWMutatorException
	{
		fetchIfNeedsData();
		validateRawDays(new Long(pValue));
		classAttribs.replaceValue(OW_RAWDAYS_NM,pValue,isNewInstance());
	}



	//------------------------------------------------------------
	// Methods
	public boolean isPersisted()
	{
		return true;
	}
	
	public String getKEY()
	{
		fetchIfNeedsData();
		// Returns the cached key, which stays null until updateKEY has run at least once.
		return OW_KEY;
	}
	
	public void updateKEY()
	{
		fetchIfNeedsData();
		String _testStr = null;
		Object _testObj = null;
		// The key is cleared first, so it is built from Name alone. For example, Name "Gold" gives
		// key "Gold".
		OW_KEY = null;
		_testStr = "" + getName();
		// A null Name turns into the text "null" here. The stored property is then read to tell a
		// real null from a name that is literally "null". The key is set only in the second case,
		// so a missing name leaves the key null.
		if (_testStr.equals(""+null))
		{
			_testObj = this.readProperty(OW_NAME_NM);
			if ((_testObj != null) && (_testObj instanceof String) && (((String)_testObj).equals(""+null)))
			{
				if (OW_KEY == null)
				{
					OW_KEY = _testStr;
				}
				else
				{
					OW_KEY = OW_KEY + _testStr;
				}
			}
		}
		else
		{
			if (OW_KEY == null)
			{
				OW_KEY = _testStr;
			}
			else
			{
				OW_KEY = OW_KEY + _testStr;
			}
		}
	}
	
	public void setKEY(String pValue)
	{
		// The argument is not used; the key is always rebuilt from the current Name.
		updateKEY();
	}
	
	public int getKeyType()
	{
		return 2;
	}
	
	// Attribute validation methods
	public void validateDailyDays(Long pValue) throws OWMutatorException
	{
	}
	/**
	 * Null passes. Only length is checked, so 1000 characters is accepted, while 1001 throws with
	 * the limit and the actual length.
	 */
	public void validateDescription(String pValue) throws OWMutatorException
	{
		if ((pValue != null) && (pValue.length() > 1000))
		{
			throw new OWMaxLengthViolationException(this, 1000, pValue.length());
		}
	}
	/**
	 * Day counts have no constraint; any long value, including zero or negatives, is accepted.
	 */
	public void validateHourlyDays(Long pValue) throws OWMutatorException
	{
	}
	public void validateName(String pValue) throws OWMutatorException
	{
		if ((pValue != null) && (pValue.length() > 200))
		{
			throw new OWMaxLengthViolationException(this, 200, pValue.length());
		}
	}
	public void validateRawDays(Long pValue) throws OWMutatorException
	{
	}
	// Publish methods
    	public Object getPublishCreate()
	{
		// No publish payloads are produced for create, delete or modify.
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
	
	//-----------------------------------------------------------
	// OWMutator Methods
	public boolean storeProperty(OWAttributeValuePair pAvp) throws OWMutatorException
	{
		// The key is recomputed from the Name held before this pair is applied; a Name pair then
		// refreshes it again through setName.
		updateKEY();
	
		if (pAvp.getAttributeName().equals(OW_DAILYDAYS_NM))
		{
			// Day counts accept either a String, parsed through OWLong (for example "30" becomes
			// 30), or a Long. Any other type fails the cast with a ClassCastException.
			if (pAvp.getValue() instanceof String)
				setDailyDays(new OWLong((String)pAvp.getValue()).longValue());
			else
				setDailyDays(((Long) pAvp.getValue()).longValue());
			return true;
		}
		else
		if (pAvp.getAttributeName().equals(OW_DESCRIPTION_NM))
		{
			// Text attributes accept an OWString, which is unwrapped, or a plain String; either
			// way they go through the validating setter.
			if (pAvp.getValue() instanceof OWString)
				setDescription((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
			else
				setDescription((String) pAvp.getValue());
			return true;
		}
		else
		if (pAvp.getAttributeName().equals(OW_HOURLYDAYS_NM))
		{
			if (pAvp.getValue() instanceof String)
				setHourlyDays(new OWLong((String)pAvp.getValue()).longValue());
			else
				setHourlyDays(((Long) pAvp.getValue()).longValue());
			return true;
		}
		else
		if (pAvp.getAttributeName().equals(OW_NAME_NM))
		{
			if (pAvp.getValue() instanceof OWString)
				setName((String) ((OWString) pAvp.getValue()).getJavaWrapperType());
			else
				setName((String) pAvp.getValue());
			return true;
		}
		else
		if (pAvp.getAttributeName().equals(OW_RAWDAYS_NM))
		{
			if (pAvp.getValue() instanceof String)
				setRawDays(new OWLong((String)pAvp.getValue()).longValue());
			else
				setRawDays(((Long) pAvp.getValue()).longValue());
			return true;
		}
		// Names not handled here go to the superclass, and its result is returned as is.
		return super.storeProperty(pAvp);
	}

	public boolean storeProperty(OWAttributeValuePair pAvp , boolean pSetOldValue , IOWBOMInternalUseMarker pMarker)
		throws OWMutatorException
	{
		return storeProperty(pAvp , pSetOldValue , pMarker , false);
	}
	public boolean storeProperty(OWAttributeValuePair pAvp , boolean pSetOldValue , IOWBOMInternalUseMarker pMarker , boolean pResetObject)
		throws OWMutatorException
	{
		// Attributes are created on demand, because this path can run on an instance whose map has
		// not been initialised yet.
		if (super.classAttribs == null) initUserAttribs();
	
		updateKEY();
	
		if (pAvp.getAttributeName().equals(OW_DAILYDAYS_NM))
		{
			if (pAvp.getValue() instanceof String)
				setDailyDays(new OWLong((String)pAvp.getValue()).longValue() , pSetOldValue , pMarker);
			else
				setDailyDays(((Long) pAvp.getValue()).longValue() , pSetOldValue , pMarker);
			return true;
		}
		else
		if (pAvp.getAttributeName().equals(OW_DESCRIPTION_NM))
		{
			// In this overload Name and Description are stored as the raw pair value, without
			// length validation or OWString unwrapping, and Name does not trigger a key update
			// after the replace.
			classAttribs.replaceValue(OW_DESCRIPTION_NM, pAvp.getValue(),pSetOldValue, pMarker);
			return true;
		}
		else
		if (pAvp.getAttributeName().equals(OW_HOURLYDAYS_NM))
		{
			if (pAvp.getValue() instanceof String)
				setHourlyDays(new OWLong((String)pAvp.getValue()).longValue() , pSetOldValue , pMarker);
			else
				setHourlyDays(((Long) pAvp.getValue()).longValue() , pSetOldValue , pMarker);
			return true;
		}
		else
		if (pAvp.getAttributeName().equals(OW_NAME_NM))
		{
			classAttribs.replaceValue(OW_NAME_NM, pAvp.getValue(),pSetOldValue, pMarker);
			return true;
		}
		else
		if (pAvp.getAttributeName().equals(OW_RAWDAYS_NM))
		{
			if (pAvp.getValue() instanceof String)
				setRawDays(new OWLong((String)pAvp.getValue()).longValue() , pSetOldValue , pMarker);
			else
				setRawDays(((Long) pAvp.getValue()).longValue() , pSetOldValue , pMarker);
			return true;
		}
		return super.storeProperty(pAvp , pSetOldValue , pMarker , pResetObject);
	}

	public boolean storePropertyAsBytes(String pName, byte[] pValue, boolean pSetOldValue, IOWBOMInternalUseMarker pMarker)
	  throws OWMutatorException {
	  
	  if(super.classAttribs == null) initUserAttribs();
	  
	  return super.storePropertyAsBytes(pName, pValue, pSetOldValue, pMarker);
	}
	
	public byte[] readPropertyAsBytes(String pName, IOWBOMInternalUseMarker pMarker)
	{
		// Byte reads require a marker; a null marker throws UnsupportedOperationException before
		// anything is read.
		if (pMarker == null)
			throw new UnsupportedOperationException();
		if (super.classAttribs == null) initUserAttribs();
			return super.readPropertyAsBytes(pName, pMarker);
	}

	public void storeProperties(List pValue) throws OWMutatorException
	{
		// Pairs are applied in list order through the validating storeProperty, so a failing pair
		// throws and leaves the earlier pairs already applied.
		Iterator _iter = pValue.iterator();
		while (_iter.hasNext())
		{
			storeProperty((OWAttributeValuePair) _iter.next());
		}
	}

	public void storePropertiesWithOldValues(List pAttributeValuePairs,
			IOWBOMInternalUseMarker pMarker) throws OWMutatorException
	{
		if (super.classAttribs == null) initUserAttribs();

		OWAttributeValuePair _avp = null;
		Iterator _iter = pAttributeValuePairs.iterator();
		while (_iter.hasNext())
		{
			_avp = (OWAttributeValuePair) _iter.next();
			// Both the new and the old value are written straight into the map for each pair, with
			// no validation and no key update.
			classAttribs.replaceValues(_avp.getAttributeName(), _avp.getNewValue(), _avp.getOldValue(), false,
					pMarker);
		}
	}

	public void storeProperties(List pValue, boolean pSetOldValue ,
		IOWBOMInternalUseMarker pMarker) throws OWMutatorException
	{
		Iterator _iter = pValue.iterator();
		while (_iter.hasNext())
		{
			// Same ordering as the plain version, but each pair goes through the marker overload,
			// so validation is skipped.
			storeProperty((OWAttributeValuePair) _iter.next() , pSetOldValue , pMarker);
		}
	}

	//-----------------------------------------------------------
	// Internal methods
	public OWBaseBeanInfo getBaseBeanInfo()
	{
		// The bean info is cached in a static field shared by all instances. It is loaded by
		// reflection from the runtime class name plus "Info", for example
		// "com.obviro.broadscope.retention.RetentionPolicyInfo". Any failure is rethrown as a
		// RuntimeException that carries the stack trace text.
		if (beaninfo == null)
		{
			try
			{
				beaninfo = (OWBaseBeanInfo) OWUtility.newInstance(this.getClass().getName() + "Info");
				return beaninfo;
			} catch (Exception _e)
			{
				throw new RuntimeException(OWUtility.stackTraceToString(_e));
			}
		} else
		{
			return beaninfo;
		}
	}
}
