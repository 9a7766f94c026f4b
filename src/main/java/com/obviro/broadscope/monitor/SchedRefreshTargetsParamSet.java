package com.obviro.broadscope.monitor;

import com.obviro.runtime.AbstractEvent;

/**
 * Parameterized event for use with the SchedRefreshTargetsRule.
 */
public class SchedRefreshTargetsParamSet extends AbstractEvent
{
    /**
     * Carries no fields. SchedResynchSubscriptionsRule uses this parameter set too.
     */
    private static final long serialVersionUID = 0x1;
}
