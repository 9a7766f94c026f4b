/*
 * Lists target deployment states with fixed integer codes 0, 1 and 2. lookup maps a code back to
 * its constant and returns null for any other code.
 */
package com.obviro.broadscope.monitor;

import java.util.HashMap;

/**
 * This enumeration represents state of the target deployment to an agent.
 */

public enum TargetDeploymentState {

	NOT_DEPLOYED(0), DEPLOYED(1), AGENT_DOWN(2);

	private static HashMap<Integer, TargetDeploymentState> codeMap = new HashMap<Integer, TargetDeploymentState>();

	private Integer stateCode;

	TargetDeploymentState(Integer pStateCode) {
		this.stateCode = pStateCode;
	}

	public int getStateCode() {
		return this.stateCode;
	}

	public static TargetDeploymentState lookup(int pStateCode) {
		// The code map is filled on the first lookup.
		if (codeMap.isEmpty()) {
			for (TargetDeploymentState state : TargetDeploymentState.values()) {
				codeMap.put(state.stateCode, state);
			}
		}

		return codeMap.get(new Integer(pStateCode));
	}
}
