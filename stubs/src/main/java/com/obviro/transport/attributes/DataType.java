/*
 * Stand-in for the host platform: the data types of inventory attributes.
 */
package com.obviro.transport.attributes;

public enum DataType {
    STRING,
    INTEGER,
    LONG,
    DOUBLE,
    BOOLEAN,
    DATE
}
