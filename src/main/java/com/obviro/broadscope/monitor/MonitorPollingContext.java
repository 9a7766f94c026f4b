/*
 * Carries the per-target data handed to a monitor poll and the state that poll leaves behind,
 * stored as string properties in this Properties map under short fixed keys. Each setter writes
 * its key, or removes it when given null, so the matching getter then returns null and no key is
 * ever stored with a null value. Identification fields such as name, IP and subject key use plain
 * keys, while poll outcome fields share the "MonState." prefix.
 */
package com.obviro.broadscope.monitor;

import com.obviro.redcell.rci.monitor.IMonitorPollingContext;

import java.io.Serializable;
import java.util.Properties;

import org.apache.log4j.Logger;

public class MonitorPollingContext extends Properties 
    implements IMonitorPollingContext, Serializable
{
    /**
     * Keys for the poll outcome fields; they live in the same map as the target fields, so they
     * must stay distinct from "Name", "EType", "MgrOID", "IP", "REG", "SOID", "SKV", "SKT" and
     * "SKP".
     */
    private static String AVAILABLE_STATE_PROP_NAME = "MonState.A";
    private static String ERROR_CODE_STATE_PROP_NAME = "MonState.C";
    private static String ERROR_MSG_STATE_PROP_NAME = "MonState.M";
    private static String LAST_POLL_STATE_PROP_NAME = "MonState.L";
    private static String SEVERITY_STATE_PROP_NAME = "MonState.S";

    private static Logger log = Logger.getLogger(MonitorPollingContext.class);
    
    public MonitorPollingContext()
    {
        super();
    }

    public void setTargetName(String pTargetName)
    {
        // Properties is a Hashtable, which rejects null values, so a null argument clears the
        // entry instead of storing it.
        if (pTargetName != null)
        {
            setProperty("Name", pTargetName);
        }
        else
        {
            remove("Name");
        }
    }

    /* (non-Javadoc)
     * @see com.obviro.redcell.rci.monitor.IMonitorPollingContext#getTargetName()
     */
    public String getTargetName()
    {
        // Returns null when the name was never set or has been cleared; getProperty would also
        // look in default Properties, but the no-argument constructor supplies none.
        return getProperty("Name");
    }

    public void setSubjectEntityType(String pEntityType)
    {
        if (pEntityType != null)
        {
            setProperty("EType", pEntityType);
        }
        else
        {
            remove("EType");
        }
    }

    public String getSubjectEntityType()
    {
        return getProperty("EType");
    }

    public void setEquipMgrOID(String pEquipMgrOID)
    {
        if (pEquipMgrOID != null)
        {
            setProperty("MgrOID", pEquipMgrOID);
        }
        else
        {
            remove("MgrOID");
        }
    }

    /* (non-Javadoc)
     * @see com.obviro.redcell.rci.monitor.IMonitorPollingContext#getEquipMgrOID()
     */
    public String getEquipMgrOID()
    {
        return getProperty("MgrOID");
    }

    public void setPrimaryIP(String pPrimaryIP)
    {
        if (pPrimaryIP != null)
        {
            setProperty("IP", pPrimaryIP);
        }
        else
        {
            remove("IP");
        }
    }

    /* (non-Javadoc)
     * @see com.obviro.redcell.rci.monitor.IMonitorPollingContext#getPrimaryIP()
     */
    public String getPrimaryIP()
    {
        return getProperty("IP");
    }

    public void setRegion(String pRegion)
    {
        if (pRegion != null)
        {
            setProperty("REG", pRegion);
        }
        else
        {
            remove("REG");
        }
    }

    public String getRegion()
    {
        return getProperty("REG");
    }

    public void setSubjectOID(String pOID)
    {
        if (pOID != null)
        {
            setProperty("SOID", pOID);
        }
        else
        {
            remove("SOID");
        }
    }

    /* (non-Javadoc)
     * @see com.obviro.redcell.rci.monitor.IMonitorPollingContext#getSubjectOID()
     */
    public String getSubjectOID()
    {
        return getProperty("SOID");
    }
    
    /**
     * The subject is described by three separate entries (key value, key type and key property),
     * each set and cleared on its own.
     */
    public void setSubjectKeyValue(String pKey)
    {
        if (pKey != null)
        {
            setProperty("SKV", pKey);
        }
        else
        {
            remove("SKV");
        }
    }

    public String getSubjectKeyValue()
    {
        return getProperty("SKV");
    }
    
    public void setSubjectKeyType(String pType)
    {
        if (pType != null)
        {
            setProperty("SKT", pType);
        }
        else
        {
            remove("SKT");
        }
    }

    public String getSubjectKeyType()
    {
        return getProperty("SKT");
    }
    
    public void setSubjectKeyProperty(String pKey)
    {
        if (pKey != null)
        {
            setProperty("SKP", pKey);
        }
        else
        {
            remove("SKP");
        }
    }

    public String getSubjectKeyProperty()
    {
        return getProperty("SKP");
    }

    public void setAvailable(String pAvailable)
    {
        if (pAvailable != null)
        {
            // Availability is stored exactly as given, as a string; no format is checked or parsed
            // here.
            setProperty(AVAILABLE_STATE_PROP_NAME, pAvailable);
        }
        else
        {
            remove(AVAILABLE_STATE_PROP_NAME);
        }
    }

    public String getAvailable()
    {
        return getProperty(AVAILABLE_STATE_PROP_NAME);
    }

    public void setErrorCode(String pErrorCode)
    {
        if (pErrorCode != null)
        {
            setProperty(ERROR_CODE_STATE_PROP_NAME, pErrorCode);
        }
        else
        {
            remove(ERROR_CODE_STATE_PROP_NAME);
        }
    }

    public String getErrorCode()
    {
        return getProperty(ERROR_CODE_STATE_PROP_NAME);
    }

    public void setErrorMsg(String pErrorMsg)
    {
        if (pErrorMsg != null)
        {
            setProperty(ERROR_MSG_STATE_PROP_NAME, pErrorMsg);
        }
        else
        {
            remove(ERROR_MSG_STATE_PROP_NAME);
        }
    }

    public String getErrorMsg()
    {
        return getProperty(ERROR_MSG_STATE_PROP_NAME);
    }

    /**
     * The last poll time is kept as the caller's string; nothing here checks that it is numeric.
     */
    public void setLastPollMillis(String pLastPollMillis)
    {
        if (pLastPollMillis != null)
        {
            setProperty(LAST_POLL_STATE_PROP_NAME, pLastPollMillis);
        }
        else
        {
            remove(LAST_POLL_STATE_PROP_NAME);
        }
    }

    public String getLastPollMillis()
    {
        return getProperty(LAST_POLL_STATE_PROP_NAME);
    }

    public void setSeverity(String pSeverity)
    {
        if (pSeverity != null)
        {
            // As with every setter, a repeated call overwrites the previous value under the same
            // key.
            setProperty(SEVERITY_STATE_PROP_NAME, pSeverity);
        }
        else
        {
            remove(SEVERITY_STATE_PROP_NAME);
        }
    }

    public String getSeverity()
    {
        // Returns null once setSeverity(null) has removed the entry.
        return getProperty(SEVERITY_STATE_PROP_NAME);
    }
}
