/*
 * Stand-in for the host platform: a dictionary that keeps its entries in insertion order.
 */
package com.obviro.common.collections;

import java.util.LinkedHashMap;

public class NDictionary extends LinkedHashMap<Object, Object>
{
}
