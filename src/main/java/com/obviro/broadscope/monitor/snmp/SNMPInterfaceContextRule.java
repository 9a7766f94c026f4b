/*
 * Fills each SNMP polling target's "PM:SNMPCtx" Properties with index values read from the BOM
 * when the target context is initialized. runRule collects the "@"-prefixed instance tokens from
 * the worker's SNMP definitions and maps targets by the subject OID of their "MonitorCTX" context.
 * It then calls populateIfIndex, followed by populateSpecialIndex once per token. Both helpers
 * group OIDs by the class-name prefix before the first ':', skip classes whose bean lacks the
 * attribute, run one attribute query per class, and pair the returned "mapHandle" list with the
 * value list by position. The call order matters because populateIfIndex installs a fresh
 * Properties, while populateSpecialIndex adds to whatever is already there.
 */
package com.obviro.broadscope.monitor.snmp;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByOWOIDs;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;
import com.obviro.polling.IPollingTarget;
import com.obviro.redcell.rci.monitor.IMonitorPollingContext;
import com.obviro.redcell.rci.monitor.InitializeTargetContextParams;
import com.obviro.runtime.AbstractRule;
import com.obviro.runtime.IOWBean;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;

public class SNMPInterfaceContextRule extends AbstractRule<OCIMethodParams>
{
	static final Logger log4j = OWLog4JUtil.getLogger(SNMPInterfaceContextRule.class);
	
	/**
	 * This method attempts to fetch IfIndex values for those "base" targets that support it.
	 * Resource targets do not, so they are ignored. This method will retrieve those values
	 * when the target context is initialized, rather than in the polling worker, in order
	 * to avoid having to do it more than once per target.
	 */
	protected void populateIfIndex(Map pEntityTargets)
		throws OWBOMAPIException, OWRuleEngineException
	{
		// first off, assemble the OWOIDs of the base targets being polled
		if ((pEntityTargets == null)
			|| pEntityTargets.isEmpty()) { return; }

		String _oid;
		
		// in case polling is being done against different target classes, group the oid's by type.
		Map<String, Set>	_oidsByClass = new HashMap<String, Set>();
		// Keys are subject OIDs, for example "pkg.Cls:42", which lands in group "pkg.Cls". A key
		// with no ':' or with ':' at index 0 joins no group and so gets no index.
		for(Iterator _iter = pEntityTargets.keySet().iterator(); _iter.hasNext(); )
		{
			_oid = (String) _iter.next();
			
			int _idx;
			if ((_oid != null)
				&& ((_idx = _oid.indexOf(":")) > 0))
			{
				String _className = _oid.substring(0, _idx);
				Set _oids = (Set) _oidsByClass.get(_className);
				if (_oids == null)
				{
					_oids = new HashSet();
					_oidsByClass.put(_className, _oids);
				}
				_oids.add(_oid);
			}
		}

		// Only one attribute is selected; the query result carries it alongside the "mapHandle"
		// list of OIDs.
		Vector _attribsForSelect = new Vector(2);
		_attribsForSelect.add("IfIndex");

		Map.Entry<String, Set>	_entry;
		IOWBean		_bean;
		OWBOMQueryByOWOIDs	_qry;
		List		_list;
		Map			_result;
		List<String>_oids;
		List		_values;
		Object		_value;
		IPollingTarget	_target;

		for(Iterator _esetIter = _oidsByClass.entrySet().iterator(); _esetIter.hasNext(); )
		{
			_entry = (Map.Entry<String, Set>) _esetIter.next();

			try
			{
				// The group key is used as a fully qualified bean class name, and a throwaway
				// instance is created only to ask its bean info about "IfIndex". Any Throwable
				// from a missing class, a failed instantiation or the property lookup skips the
				// whole group with a warning.
				_bean = (IOWBean)Class.forName( _entry.getKey().toString() ).newInstance();
				_bean.getBeanInfo().getPropertyType("IfIndex");
			}
			catch (Throwable _e)
			{
				log4j.warn("ignoring " + _entry.getValue().size() + " target bean(s) for type with no 'IfIndex' property: " + _entry.getKey());
				if ( log4j.isTraceEnabled() )
				{
					log4j.trace(_entry.getKey(), _e);
				}
				continue;
			}
			

			// The group's Set is copied into a list for the query, so the query holds no duplicate
			// OIDs.
			_qry = new OWBOMQueryByOWOIDs(new ArrayList(_entry.getValue()));
			try
			{
				// The BOM client comes from the rule base class. Only the first returned object is
				// read; it is a Map of parallel lists keyed by attribute name.
				_list = getBOM().getObjectsAttributes(_qry, _attribsForSelect).getReturnObjects();
				if ((_list != null)
					&& (_list.size() > 0))
				{
					_result = (Map) _list.get(0);

					_oids =  (List<String>) _result.get("mapHandle");
					_values = (List) _result.get("IfIndex");
					if ( log4j.isTraceEnabled() )
					{
						log4j.trace("Select IfIndex for " + _entry.getValue().size() + " target entity oids returned " + _oids.size());
					}
					// Position i in "mapHandle" and position i in the value list describe the same
					// bean, so both lists are read with the same index.
					for(int i=0; i < _oids.size(); i++)
					{
						_value = _values.get(i);
						// Null, non-numeric and zero IfIndex values are skipped, so those targets
						// keep whatever context they already had.
						if ((_value == null)
							|| !(_value instanceof Number)
							|| (((Number) _value).intValue() == 0))
						{
							continue;
						}
						// The returned OID is looked up in the caller's map, which is keyed by
						// subject OID.
						_target = (IPollingTarget) pEntityTargets.get(_oids.get(i));
						Properties	_props = new Properties();
						_props.setProperty("InterfaceIndex", ((Number)_value).toString());

						// A new Properties replaces any earlier "PM:SNMPCtx" value. This is why
						// runRule calls this method before populateSpecialIndex.
						_target.setContext("PM:SNMPCtx", _props);
					}
				}

			}
			catch (OWBOMNotFoundException _e)
			{
				// A group with no matching beans is only traced, and the remaining groups still
				// run.
				log4j.trace("Select IfIndex for " + _entry.getValue().size() + " target entity oids returned none: " + _entry.getKey());
			}
			catch (OWBOMAPIException _e)
			{
				// A BOM failure for one class is logged, and the loop moves on to the next class
				// instead of leaving the method.
				log4j.error("failed to fetch 'IfIndex' for " + _entry.getValue().size() + " target bean(s) of type: " + _entry.getKey());
				log4j.error(_entry.getKey(), _e);
			}
		}
	}
	
	/**
	 * Uses the same grouping, bean check and query as populateIfIndex, but for a single
	 * "@"-prefixed token. Each numeric value is added under "index_" plus the token without its
	 * '@'.
	 */
	private void populateSpecialIndex(Map entityTargets, String index) throws OWBOMAPIException, OWRuleEngineException
	{
		if ( log4j.isDebugEnabled() )
		{
			log4j.debug("populateSpecialIndex index = " + index);
		}
		if ((entityTargets == null)
			|| entityTargets.isEmpty())
		{
			return;
		}
		
		if ( log4j.isDebugEnabled() )
		{
			log4j.debug("# targets = " + entityTargets.size());
		}

		// Drops the '@' and upper-cases the next character to get the bean attribute. For example,
		// "@ifName" gives "IfName", while the stored key stays "index_ifName". The token needs at
		// least two characters for these substrings.
		String attrib = index.substring(1,2).toUpperCase() + index.substring(2);
		
		if ( log4j.isDebugEnabled() )
		{
			log4j.debug("attrib = " + attrib);
		}

		// in case polling is being done against different target classes, group the oid's by type.
		Map<String, Set<String>> _oidsByClass = Maps.newHashMap();
		for (Iterator<String> _iter = entityTargets.keySet().iterator(); _iter.hasNext(); )
		{
			String _oid = (String) _iter.next();

			int _idx;
			if ((_oid != null) && ((_idx = _oid.indexOf(":")) > 0))
			{
				String _className = _oid.substring(0, _idx);
				Set<String> _oids = (Set<String>) _oidsByClass.get(_className);
				if (_oids == null)
				{
					_oids = Sets.newHashSet();
					_oidsByClass.put(_className, _oids);
				}
				_oids.add(_oid);
			}
		}

		Vector<String> _attribsForSelect = new Vector<String>(2);
		_attribsForSelect.add(attrib);

		Map.Entry<String,Set<String>> _entry;
		IOWBean _bean;
		OWBOMQueryByOWOIDs _qry;
		List _list;
		Map _result;
		List<String> _oids;
		List _values;
		Object _value;
		IPollingTarget _target;

		for (Iterator<Map.Entry<String,Set<String>>> _esetIter = _oidsByClass.entrySet() .iterator(); _esetIter.hasNext();)
		{
			_entry = (Map.Entry<String,Set<String>>) _esetIter.next();

			try
			{
				_bean = (IOWBean) Class.forName(_entry.getKey().toString()) .newInstance();
				_bean.getBeanInfo().getPropertyType(attrib);
			}
			catch (Throwable _e)
			{
				log4j.warn("ignoring " + _entry.getValue().size() + " target bean(s) for type with no '" + attrib + "' property: " + _entry.getKey());
				if (log4j.isTraceEnabled())
				{
					log4j.trace(_entry.getKey(), _e);
				}
				continue;
			}

			_qry = new OWBOMQueryByOWOIDs(new ArrayList(_entry.getValue()));
			try
			{
				if ( log4j.isDebugEnabled() )
				{
					log4j.debug("calling getObjectsAttributes attribsForSelect = " + _attribsForSelect + " class = " + _entry.getKey());
				}
				_list = getBOM().getObjectsAttributes(_qry, _attribsForSelect).getReturnObjects();
				if ((_list != null) && (_list.size() > 0))
				{
					_result = (Map) _list.get(0);

					_oids = (List) _result.get("mapHandle");
					_values = (List) _result.get(attrib);
					if (log4j.isTraceEnabled())
					{
						log4j.trace("Select " + attrib + " for "
								+ _entry.getValue().size()
								+ " target entity oids returned "
								+ _oids.size());
					}
					for (int i = 0; i < _oids.size(); i++)
					{
						_value = _values.get(i);
						if ( log4j.isDebugEnabled() )
						{
							log4j.debug("oid = " + _oids.get(i) + " value = " + _value);
						}
						// Unlike populateIfIndex, a zero value is kept; only null and non-numeric
						// values are skipped.
						if ((_value == null) || !(_value instanceof Number))
						{
							continue;
						}
						_target = (IPollingTarget) entityTargets.get(_oids.get(i));
						// see if there's already owa snmp state
						Properties _props = (Properties) _target.getContext("PM:SNMPCtx");
						if (_props == null)
						{
							_props = new Properties();
							_target.setContext("PM:SNMPCtx", _props);
						}
						if ( log4j.isDebugEnabled() )
						{
							log4j.debug("setting property name = index_" + index.substring(1) + " value = " + ( (Number) _value).toString() + " target = " + _target.getTargetKey());
						}
						_props.setProperty("index_" + index.substring(1), ((Number) _value).toString());
					}
				}

			} catch (OWBOMNotFoundException _e)
			{
				if (log4j.isTraceEnabled())
				{
					log4j.trace("Select " + attrib + " for "
							+ _entry.getValue().size()
							+ " target entity oids returned none: "
							+ _entry.getKey());
				}
			} catch (OWBOMAPIException _e)
			{
				log4j.error("failed to fetch '" + attrib + "' for "
						+ _entry.getValue().size()
						+ " target bean(s) of type: " + _entry.getKey());
				log4j.error(_entry.getKey(), _e);
			}
		}
		if ( log4j.isDebugEnabled() )
		{
			log4j.debug("Leaving populateSpecialIndex");
		}
	}
	
	public SNMPInterfaceContextRule()
	{
		this.lockingType = 8;
	}
	
	@Override
	public void runRule(OCIMethodParams pParamSet) throws Exception
	{
		// The request's in-params are cast to the target-context parameters and the worker config
		// to SNMPMonitorConfig; any other types throw ClassCastException out of runRule.
		InitializeTargetContextParams	_params = (InitializeTargetContextParams) pParamSet.getRequest().getInParams();
		_params.getMonitorTypeID();
		SNMPMonitorConfig workerConfig = (SNMPMonitorConfig)_params.getWorkerConfig();
		Set<String>	specialIndexes = Sets.newHashSet();
		List<SNMPDataType> defs = workerConfig.getSNMPDefs();
		if (defs != null)
		{
			for (SNMPDataType dt : defs)
			{
				// Only definitions for which SNMPPollingHelper reports special indexes are
				// scanned. Their instance attribute is split on '.', and each '@' token other than
				// "@ifIndex" is kept, since that one is left to populateIfIndex. For
				// "@ifIndex.@ifName" only "@ifName" is added, and the Set drops repeats across
				// definitions.
				if (SNMPPollingHelper.hasSpecialIndexes(dt, true))
				{
					StringTokenizer st = new StringTokenizer(dt.getInstanceAttribute(), ".");
					while (st.hasMoreTokens())
					{
						String token = st.nextToken();
						if (token.startsWith("@") && !token.equals("@ifIndex"))
						{
							specialIndexes.add(token);
						}
					}
				}
			}
		}
		Collection<IPollingTarget>	_targets = _params.getPollingTargets();
		if (_targets != null)
		{
			IPollingTarget	_target;
			// The map is keyed by subject OID, so if two targets share a subject OID only the
			// later one stays. Targets without a "MonitorCTX" context are never populated.
			HashMap	_entityTargets = new HashMap(_targets.size());
			for(Iterator<IPollingTarget> _iter = _targets.iterator(); _iter.hasNext(); )
			{
				_target = _iter.next();

				IMonitorPollingContext _ctx = (IMonitorPollingContext) _target.getContext("MonitorCTX");
				if (_ctx != null)
				{
					_entityTargets.put(_ctx.getSubjectOID(), _target);
				}
				else
				{
					log4j.warn("No monitor context for target: " + _target.getTargetKey());
				}
			}
			
			// A BOM failure in the IfIndex pass is logged so that the special-index pass still
			// runs. OWRuleEngineException is not caught and leaves runRule.
			try
			{
				populateIfIndex(_entityTargets);
			}
			catch (OWBOMAPIException _e)
			{
				log4j.warn("", _e);
			}
			
			// One try covers the whole loop, so an OWBOMAPIException from one token stops all the
			// remaining tokens.
			try
			{
				if (specialIndexes.size() > 0)
				{
					for (String index : specialIndexes)
					{
						populateSpecialIndex(_entityTargets, index);
					}
				}
			}
			catch (OWBOMAPIException _e)
			{
				log4j.warn("", _e);
			}
		}
	}

	/**
	 * This method returns the name of the parameter set class associated with
	 * this rule.
	 *
	 * @return String - the class name of the parameter set for this rule.
	 */
	public static String getParamSetNameStatic()
	{
		return "com.obviro.component.oci.transport.OCIMethodParams";
	}

	/**
	* This method tells whether the rule is secure.
	*/
	public boolean isSecure()
	{
		return false;
	}


	/**
	* This method is used to determine if a rule is Web Service deployable.
	*
	* @return boolean - "true" if rule is Web Service deployable.
	*          Otherwise returns "false"
	*/
	public boolean isWebServiceDeployable()
	{
		return false;
	}


	/**
	 * Same text as the key under which populateIfIndex stores the interface index.
	 */
	protected static final String	IFMIB_INTERFACE_INDEX_SYNTAX = "InterfaceIndex";
}
