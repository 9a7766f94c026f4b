/*
 * Stand-in for the host platform: an update task the migration runs after the import, with the
 * task's parameters.
 */
package com.obviro.migration;

import java.util.Map;

public interface IOWUpdateTask {

    void execute(Map<String, String> pParams) throws Exception;
}
