/*
 * Stand-in for the host platform: one place of a client layout, holding a dockable component.
 */
package com.obviro.redcell.layout;

import java.io.Serializable;

public class RCLayoutComponentNPC implements Serializable {
    private static final long serialVersionUID = 1L;

    private final RCDropinDockableComponentNPC dockableComponent;

    public RCLayoutComponentNPC(RCDropinDockableComponentNPC pComponent) {
        dockableComponent = pComponent;
    }

    public RCDropinDockableComponentNPC getDockableComponent() {
        return dockableComponent;
    }
}
