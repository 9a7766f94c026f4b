/*
 * A null target list becomes empty; getTargetOID gives its first entry, or null when empty.
 */
package com.obviro.redcell.rci.task;

import com.obviro.redcell.rci.inventory.base.IInvObject54;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host platform: the task the launcher hands to an IRunnableTask57.
 */
public class Task implements ITask57 {

    private final String taskDefOID;
    private final List<String> targetOIDs;
    private final IInvObject54 userData;

    public Task(String pTaskDefOID, List<String> pTargetOIDs, IInvObject54 pUserData) {
        taskDefOID = pTaskDefOID;
        targetOIDs = pTargetOIDs == null ? new ArrayList<String>() : pTargetOIDs;
        userData = pUserData;
    }

    public String getTaskDefOID() {
        return taskDefOID;
    }

    public String getTargetOID() {
        return targetOIDs.isEmpty() ? null : targetOIDs.get(0);
    }

    public List<String> getTargetOIDs() {
        return targetOIDs;
    }

    public IInvObject54 getUserData() {
        return userData;
    }
}
