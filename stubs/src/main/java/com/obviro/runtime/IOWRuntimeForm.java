/*
 * Stand-in for the host platform: a form of the desktop client that a command handler runs on.
 */
package com.obviro.runtime;

public interface IOWRuntimeForm
{
}
