/*
 * Stand-in for the host platform: orders preview nodes by their text, ignoring case; nodes
 * without text go last.
 */
package com.obviro.redcell.reftree;

import com.obviro.redcell.interfaces.common.reftree.PreviewNode;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PreviewNodeComparator implements Comparator<PreviewNode> {

    public int compare(PreviewNode pFirst, PreviewNode pSecond) {
        String _first = pFirst.getText();
        String _second = pSecond.getText();
        if (_first == null) {
            return _second == null ? 0 : 1;
        }
        if (_second == null) {
            return -1;
        }
        return _first.compareToIgnoreCase(_second);
    }

    /** Sorts the list in place. */
    public void compare(List<PreviewNode> pNodes) {
        if (pNodes != null) {
            Collections.sort(pNodes, this);
        }
    }
}
