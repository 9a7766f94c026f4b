/*
 * Stand-in for the host platform: a data object that OWDataXMLUtility can write as XML.
 */
package com.obviro.common.data;

public interface IOWDataObject
{
}
