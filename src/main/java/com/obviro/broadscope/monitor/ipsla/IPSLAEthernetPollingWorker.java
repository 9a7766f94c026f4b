/*
 * Extends IPSLAPollingWorker with a fixed table of 50 OID strings, which getSupportedOIDs hands
 * out. The class adds no polling behavior of its own. IPSLAEthMonitorSetupRule registers it by
 * name as the worker for the "IPSLAEthMonitor" type.
 */
package com.obviro.broadscope.monitor.ipsla;

import com.obviro.polling.IPollingWorker;

/**
 * IPollingWorker is listed directly here as well, though the code shown adds no instance methods.
 */
public class IPSLAEthernetPollingWorker extends IPSLAPollingWorker implements IPollingWorker {
    
    
    /**
     * Every constant shares one prefix and differs only in the final arc, which rises from 1 to
     * 51. Each constant is read only by getSupportedOIDs.
     */
    private static final String MIB_JITTER_NUM_RTT_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.1";
    private static final String MIB_JITTER_RTT_SUM_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.2";
    private static final String MIB_JITTER_RTT_SUM2_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.3";
    private static final String MIB_JITTER_RTT_MIN_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.4";
    private static final String MIB_JITTER_RTT_MAX_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.5";
    private static final String MIB_JITTER_MIN_POS_SD_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.6";
    private static final String MIB_JITTER_MAX_POS_SD_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.7";
    private static final String MIB_JITTER_NUM_POS_SD_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.8";
    private static final String MIB_JITTER_SUM_POS_SD_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.9";
    private static final String MIB_JITTER_SUM2_POS_SD_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.10";
    private static final String MIB_JITTER_MIN_NEG_SD_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.11";
    private static final String MIB_JITTER_MAX_NEG_SD_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.12";
    private static final String MIB_JITTER_NUM_NEG_SD_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.13";
    private static final String MIB_JITTER_SUM_NEG_SD_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.14";
    private static final String MIB_JITTER_SUM2_NEG_SD_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.15";
    private static final String MIB_JITTER_MIN_POS_DS_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.16";
    private static final String MIB_JITTER_MAX_POS_DS_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.17";
    private static final String MIB_JITTER_NUM_POS_DS_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.18";
    private static final String MIB_JITTER_SUM_POS_DS_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.19";
    private static final String MIB_JITTER_SUM2_POS_DS_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.20";
    private static final String MIB_JITTER_MIN_NEG_DS_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.21";
    private static final String MIB_JITTER_MAX_NEG_DS_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.22";
    private static final String MIB_JITTER_NUM_NEG_DS_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.23";
    private static final String MIB_JITTER_SUM_NEG_DS_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.24";
    private static final String MIB_JITTER_SUM2_NEG_DS_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.25";
    private static final String MIB_JITTER_FRM_LOSS_SD_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.26";
    private static final String MIB_JITTER_FRM_LOSS_DS_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.27";
    private static final String MIB_JITTER_FRM_OOSEQ_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.28";
    private static final String MIB_JITTER_FRM_MIA_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.29";
    private static final String MIB_JITTER_FRM_SKIPPED_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.30";
    /**
     * No constant uses final arc 31, so the table jumps from 30 to 32. That is why there are 50
     * OIDs and not 51.
     */
    private static final String MIB_JITTER_FRM_LATE_ARR_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.32";
    private static final String MIB_JITTER_FRM_SUCC_MIN_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.33";
    private static final String MIB_JITTER_FRM_SUCC_MAX_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.34";
    /**
     * From here on, the final arcs continue without a gap up to 51.
     */
    private static final String MIB_JITTER_OW_SUM_SD_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.35";
    private static final String MIB_JITTER_OW_SUM2_SD_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.36";
    private static final String MIB_JITTER_OW_MIN_SD_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.37";
    private static final String MIB_JITTER_OW_MAX_SD_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.38";
    private static final String MIB_JITTER_OW_SUM_DS_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.39";
    private static final String MIB_JITTER_OW_SUM2_DS_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.40";
    private static final String MIB_JITTER_OW_MIN_DS_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.41";
    private static final String MIB_JITTER_OW_MAX_DS_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.42";
    private static final String MIB_JITTER_NUM_OW_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.43";
    private static final String MIB_JITTER_AVG_JITTER_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.44";
    private static final String MIB_JITTER_AVG_SDJ_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.45";
    private static final String MIB_JITTER_AVG_DSJ_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.46";
    private static final String MIB_JITTER_OW_AVG_SD_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.47";
    private static final String MIB_JITTER_OW_AVG_DS_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.48";
    private static final String MIB_JITTER_IAJ_OUT_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.49";
    private static final String MIB_JITTER_IAJ_IN_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.50"; 
    private static final String MIB_JITTER_FRM_UNPR_OID = "1.3.6.1.4.1.9.9.585.1.3.1.1.51";

    /**
     * Builds a fresh array on each call, so a caller may overwrite or reorder entries without
     * affecting later callers. Being static, it is called through the class name and cannot
     * override anything in IPSLAPollingWorker; a static method with the same signature there would
     * only be hidden.
     */
    public static String[] getSupportedOIDs() {
    	// Entries follow ascending final arc. Index i holds arc i + 1 for i below 30 and arc i + 2
    	// from 30 on: index 0 is arc 1, index 29 is arc 30, index 30 is arc 32 and index 49 is arc
    	// 51.
    	return new String[] {
    			MIB_JITTER_NUM_RTT_OID,
    			MIB_JITTER_RTT_SUM_OID,
    			MIB_JITTER_RTT_SUM2_OID,
    			MIB_JITTER_RTT_MIN_OID,
    			MIB_JITTER_RTT_MAX_OID,
    			MIB_JITTER_MIN_POS_SD_OID,
    			MIB_JITTER_MAX_POS_SD_OID,
    			MIB_JITTER_NUM_POS_SD_OID,
    			MIB_JITTER_SUM_POS_SD_OID,
    			MIB_JITTER_SUM2_POS_SD_OID,
    			MIB_JITTER_MIN_NEG_SD_OID,
    			MIB_JITTER_MAX_NEG_SD_OID,
    			MIB_JITTER_NUM_NEG_SD_OID,
    			MIB_JITTER_SUM_NEG_SD_OID,
    			MIB_JITTER_SUM2_NEG_SD_OID,
    			MIB_JITTER_MIN_POS_DS_OID,
    			MIB_JITTER_MAX_POS_DS_OID,
    			MIB_JITTER_NUM_POS_DS_OID,
    			MIB_JITTER_SUM_POS_DS_OID,
    			MIB_JITTER_SUM2_POS_DS_OID,
    			MIB_JITTER_MIN_NEG_DS_OID,
    			MIB_JITTER_MAX_NEG_DS_OID,
    			MIB_JITTER_NUM_NEG_DS_OID,
    			MIB_JITTER_SUM_NEG_DS_OID,
    			MIB_JITTER_SUM2_NEG_DS_OID,
    			MIB_JITTER_FRM_LOSS_SD_OID,
    			MIB_JITTER_FRM_LOSS_DS_OID,
    			MIB_JITTER_FRM_OOSEQ_OID,
    			MIB_JITTER_FRM_MIA_OID,
    			MIB_JITTER_FRM_SKIPPED_OID,
    			MIB_JITTER_FRM_LATE_ARR_OID,
    			MIB_JITTER_FRM_SUCC_MIN_OID,
    			MIB_JITTER_FRM_SUCC_MAX_OID,
    			MIB_JITTER_OW_SUM_SD_OID,
    			MIB_JITTER_OW_SUM2_SD_OID,
    			MIB_JITTER_OW_MIN_SD_OID,
    			MIB_JITTER_OW_MAX_SD_OID,
    			MIB_JITTER_OW_SUM_DS_OID,
    			MIB_JITTER_OW_SUM2_DS_OID,
    			MIB_JITTER_OW_MIN_DS_OID,
    			MIB_JITTER_OW_MAX_DS_OID,
    			MIB_JITTER_NUM_OW_OID,
    			MIB_JITTER_AVG_JITTER_OID,
    			MIB_JITTER_AVG_SDJ_OID,
    			MIB_JITTER_AVG_DSJ_OID,
    			MIB_JITTER_OW_AVG_SD_OID,
    			MIB_JITTER_OW_AVG_DS_OID,
    			MIB_JITTER_IAJ_OUT_OID,
    			MIB_JITTER_IAJ_IN_OID,
    			MIB_JITTER_FRM_UNPR_OID
    	};
    }
   
}
