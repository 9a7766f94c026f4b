/*
 * Stand-in for the host platform: the plain event the host passes to a component's startup rule.
 */
package oware.common;

import com.obviro.runtime.AbstractEvent;

public class event extends AbstractEvent
{
}
