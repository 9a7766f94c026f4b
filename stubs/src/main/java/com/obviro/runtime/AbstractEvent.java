/*
 * Stand-in for the host platform: base of the parameter sets passed to rules. The rule engine
 * runs the rule class named by get_OW_RuleName.
 */
package com.obviro.runtime;

public abstract class AbstractEvent extends OWEvent
{
}
