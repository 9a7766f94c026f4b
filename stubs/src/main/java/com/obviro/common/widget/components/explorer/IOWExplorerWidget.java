/*
 * Stand-in for the host platform: the desktop client's table (explorer) widget of a manager.
 * No GUI is rebuilt, so it has no members.
 */
package com.obviro.common.widget.components.explorer;

public interface IOWExplorerWidget {
}
