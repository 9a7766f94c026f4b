/*
 * Connects ICMPMonitorConfig to an editing form. createWorkerConfig supplies defaults,
 * getWorkerConfigFormPresentation builds a form of three numeric fields seeded from a config, and
 * updateWorker copies submitted values back by the same attribute keys. The timeout is stored in
 * milliseconds but shown in whole seconds, so the two form methods convert in opposite directions.
 */
package com.obviro.broadscope.monitor.icmp;

import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig72;
import com.obviro.ddi.view.form.AbstractPresentation;
import com.obviro.ddi.view.form.FormPresentation;
import com.obviro.ddi.view.form.model.TextElements;
import com.obviro.runtime.IOWBaseBean;
import com.google.common.collect.Lists;

import java.util.List;

public class ICMPWorkerConfig implements IMonitorWorkerConfig72 {
	/**
	 * These keys tie each form field to the value read back in updateWorker, so both methods must
	 * use the same names.
	 */
	private static final String BYTECOUNT = "PacketByteCount";
	private static final String PINGCOUNT = "PingCount";
	private static final String TIMEOUT = "TimeoutMillis";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IOWBaseBean createWorkerConfig() {
		ICMPMonitorConfig config = new ICMPMonitorConfig();
		// 64 bytes matches IcmpPollingWorker.MIN_PACKET_SIZE, and 1000 ms appears in the form as 1
		// second.
		config.setPacketByteCount(64);
		config.setPingCount(3);
		config.setTimeoutMillis(1000);
		return config;
	}

	@SuppressWarnings("unchecked")
	@Override
	public AbstractPresentation getWorkerConfigFormPresentation(IOWBaseBean config) {
    		// A non-null config must be an ICMPMonitorConfig or the cast throws; a null config
    		// yields no form at all.
    		if (config != null) {
    			ICMPMonitorConfig workerConfig = (ICMPMonitorConfig) config;
    			FormPresentation fp = new FormPresentation("ICMP Monitor Options");
    			// The form accepts 0 to MAX_PACKET_SIZE, but the worker raises anything below 64
    			// to 64, so entering 10 still pings with 64-byte packets.
    			fp.add().numeric(BYTECOUNT, Integer.class).label("Packet Size (Bytes)").hint("between 0-" + IcmpPollingWorker.MAX_PACKET_SIZE)
    				.validate().min(0).max(IcmpPollingWorker.MAX_PACKET_SIZE).end().required(true).value(workerConfig.getPacketByteCount());
    			fp.add().numeric(PINGCOUNT, Integer.class).label("Packet Count").hint("between 1-9")
    				.validate().min(1).max(9).end().required(true).value(workerConfig.getPingCount());
    			// Integer division truncates: 2500 ms shows as 2, and saving the form then stores
    			// 2000 ms.
    			int timeout = workerConfig.getTimeoutMillis() / 1000;
    			fp.add().numeric(TIMEOUT, Integer.class).label("Timeout (secs)").hint("between 1-9")
    				.validate().min(1).max(9).end().required(true).value(timeout);
    			return fp;
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void updateWorker(IOWBaseBean config, AbstractPresentation presentation) {
		// Any other presentation type or a null config leaves the config unchanged.
		if (presentation instanceof FormPresentation && config != null) {
			ICMPMonitorConfig workerConfig = (ICMPMonitorConfig) config;
			FormPresentation formPresentation = (FormPresentation) presentation;

			// A field absent from the form leaves its setting as it was.
			TextElements.Numeric<Integer> element = (TextElements.Numeric<Integer>) formPresentation.getAttribute(BYTECOUNT);
			if (element != null) {
				workerConfig.setPacketByteCount(element.getValue());
			}
			
			element = (TextElements.Numeric<Integer>) formPresentation.getAttribute(PINGCOUNT);
			if (element != null) {
				workerConfig.setPingCount(element.getValue());
			}
			
			element = (TextElements.Numeric<Integer>) formPresentation.getAttribute(TIMEOUT);
			if (element != null) {
				// Converts seconds back to milliseconds, e.g. 3 becomes 3000.
				workerConfig.setTimeoutMillis(element.getValue() * 1000);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<String> getSupportedEntityTypes() {
		return Lists.newArrayList("EquipmentManager", "RC_EquipmentGroup");
	}

	@Override
	public String getMonitorTypeDisplayString() {
		return "ICMP Monitor";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isAddAllowed() {
		return true;
	}

}
