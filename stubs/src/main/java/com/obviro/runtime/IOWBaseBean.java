/*
 * Stand-in for the host platform: a bean whose properties can be read and stored by name.
 */
package com.obviro.runtime;

import com.obviro.common.utility.OWAttributeValuePair;

import java.util.List;

public interface IOWBaseBean
{
    Object readProperty(String pName);

    boolean storeProperty(OWAttributeValuePair pAvp) throws OWMutatorException;

    boolean storeProperty(String pName, Object pValue);

    void storeProperties(List pValue) throws OWMutatorException;

    String toXML();
}
