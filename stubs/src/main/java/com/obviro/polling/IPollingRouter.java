package com.obviro.polling;

import com.obviro.common.exception.OWUserException;

import java.util.Collection;
import java.util.Map;

import oware.polling.PollingSubscription;

/**
 * Stand-in for the host platform: splits the targets of a subscription by the mediation partition
 * that polls them.
 */
public interface IPollingRouter {

    Map<String, Collection<IPollingTarget>> assignTargets(PollingSubscription pSubscription,
            Collection<IPollingTarget> pTargets) throws OWUserException;
}
