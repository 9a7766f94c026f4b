/*
 * Stand-in for the host platform: bean info base of the generated persisted beans.
 */
package com.obviro.runtime;

public class OWBeanInfo extends OWBaseBeanInfo
{
    public OWBeanInfo()
    {
    }
}
