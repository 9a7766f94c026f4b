package com.obviro.redcell.rci.task;

import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;

/**
 * Stand-in for the host platform: the code of a task; the scheduler validates, previews and
 * runs it for a task under a job.
 */
public interface IRunnableTask57 {

    void initialize(ITask57 pTask) throws Exception;

    IOWBCDTValidationError validate(ITask57 pTask) throws Exception;

    String preview(ITask57 pTask) throws Exception;

    int execute(ITask57 pTask, String pJobID) throws Exception;
}
