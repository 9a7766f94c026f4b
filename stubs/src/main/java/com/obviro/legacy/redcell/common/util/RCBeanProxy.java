/*
 * Stand-in for the host platform: a client-side proxy of a selected bean.
 */
package com.obviro.legacy.redcell.common.util;

public class RCBeanProxy {
}
