package com.obviro.redcell.rci.task;

import com.obviro.redcell.rci.inventory.base.IInvObject54;

import java.util.List;

/**
 * Stand-in for the host platform: a scheduled task as its runner sees it; the task definition,
 * the target or targets it runs on and the object holding its settings.
 */
public interface ITask57 {

    String getTaskDefOID();

    String getTargetOID();

    List<String> getTargetOIDs();

    IInvObject54 getUserData();
}
