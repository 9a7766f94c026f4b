/*
 * Receives SNMP variables, each given as an OID, a name and a numeric value type.
 */
package com.obviro.broadscope.monitor;

public interface ISNMPSelector
{
  public void addVariable(String oid,String name,int valueType);
}
