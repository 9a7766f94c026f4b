/*
 * Each constant carries a fixed code and an object-type value, both final and set only by the
 * constructor. getTypeForCode scans every constant for an exact, case-sensitive match on the code.
 * The object-type values are not unique, so there is no reverse lookup from a value to a single
 * constant.
 */
package com.obviro.broadscope.pmi.monitor.qos;

/**
 * The QoS monitor types. Each has the two-letter code that ends its monitor type ID and worker
 * class names (QOSMonitorAC, QOSPollingWorkerAC ...), and the QoS object type it polls, as the
 * device reports it in its class-based QoS object table (cbQosObjectsType).
 */
public enum QOSType
{
	ACCOUNT("AC", 11),
	CLASSMAP("CM", 2),
	ESTBANDWIDTH("EB", 2),
	COMPRESSION("HC", 9),
	MATCHSTATEMENT("MS", 3),
	POLICEACTION("PA", 7),
	POLICE("PL", 7),
	QUEUING("QU", 4),
	RANDOMDETECT("RD", 5),
	SET("ST", 8),
	TRAFFICSHAPING("TS", 6);

	private final String typeCode;

	private final int typeValue;

	private QOSType(String pTypeCode, int pTypeValue)
	{
		typeCode = pTypeCode;
		typeValue = pTypeValue;
	}

	/**
	 * @return the two-letter code of the type
	 */
	public String getTypeCode()
	{
		return typeCode;
	}

	/**
	 * @return the QoS object type the type polls
	 */
	public int getTypeValue()
	{
		return typeValue;
	}

	/**
	 * @param pCode a two-letter code
	 * @return the type with the code, or null if none has it
	 */
	public static QOSType getTypeForCode(String pCode)
	{
		for (QOSType _type : values())
		{
			// Calls equals on the constant's code rather than on pCode, so a null pCode matches
			// nothing and the method returns null instead of throwing.
			if (_type.typeCode.equals(pCode))
			{
				return _type;
			}
		}
		return null;
	}
}
