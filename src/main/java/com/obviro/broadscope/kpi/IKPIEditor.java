/*
 * Callback that lets a settings panel enable or disable the editor's plot button.
 */
package com.obviro.broadscope.kpi;

public interface IKPIEditor {

	public void enablePlotButton (boolean state);
}
