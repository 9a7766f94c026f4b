/*
 * Stand-in for the host platform: a container, a named grouping of entities found by its id.
 */
package com.obviro.redcell.container;

import java.io.Serializable;

public class Container implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int id;
    private final String name;

    public Container(int pId, String pName) {
        id = pId;
        name = pName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
