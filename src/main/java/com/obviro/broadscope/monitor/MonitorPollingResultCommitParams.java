/*
 * Event carrying a raw list of polling session results; each rule that handles it reads the list
 * and then sets it to null.
 */
package com.obviro.broadscope.monitor;

import com.obviro.runtime.AbstractEvent;

import java.util.List;

/**
 * 设备状态变化提交结果事件 <br>
 */
public class MonitorPollingResultCommitParams extends AbstractEvent {
	
	/** 序列化. */
	private static final long serialVersionUID = 1L;
	
	/** 提交结果. */
	private List resultBatch;

	public List getResultBatch() {
		return resultBatch;
	}

	public void setResultBatch(List resultBatch) {
		this.resultBatch = resultBatch;
	}
	

}
