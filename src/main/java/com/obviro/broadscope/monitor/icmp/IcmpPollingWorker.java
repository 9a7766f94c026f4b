/*
 * Batch polling worker that measures ICMP round trips. configure must run first: it stores the
 * ICMPMonitorConfig and a packet size clamped to 64..64000. executeWork pairs each target with the
 * first ICMP credential of its equipment manager, keying the batch by the credential's device ID.
 * pingBatch then sends pingCount echo passes and posts one result per device carrying average,
 * minimum and maximum round trip and the count of replies. createAttributeDefs declares those four
 * attribute names with catalog labels and units.
 */
package com.obviro.broadscope.monitor.icmp;

import com.obviro.broadscope.monitor.MonitorPollingContext;
import com.obviro.core.mediation.network.OWPing;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.polling.IPollingBatchWorker;
import com.obviro.polling.IPollingEngine;
import com.obviro.polling.IPollingResult;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;
import com.obviro.polling.PollingAttributeDef;
import com.obviro.polling.PollingResultFactory;
import com.obviro.redcell.rci.auth.EquipmentCredentialsNPC;
import com.obviro.runtime.OWBaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * A polling job worker implementation for gathering ICMP packet round trip
 * information.
 */
@SuppressWarnings("rawtypes")
public class IcmpPollingWorker implements IPollingBatchWorker {
    /**
     * Message catalog shared with ICMPMonitorSetupRule; attribute labels and units use
     * sub-catalogs named after each attribute.
     */
    public static final String MSG_CAT_STR = "com.obviro.broadscope.monitor.icmp";
    /**
     * configure clamps the packet size to this range, and the form uses the maximum as its upper
     * bound.
     */
    public static final int MIN_PACKET_SIZE = 64;
    public static final int MAX_PACKET_SIZE = 64000;
    /**
     * Used only when configure receives null, which installs 128 bytes, 3 passes and this timeout.
     */
    public static final int DEFAULT_TIMEOUT = 2000;

    /** Avg round trip time RCI attribute name. */
    private static final String AVG_RESPONSE_TIME = "AvgRTT";
    /** Min round trip time RCI attribute name. */
    private static final String MIN_RESPONSE_TIME = "MinRTT";
    /** Max round trip time RCI attribute name. */
    private static final String MAX_RESPONSE_TIME = "MaxRTT";
    /** RCI ping packets received. */
    private static final String NUM_PKTS_RECVD = "PktsRecvd";

    private static final int DEFAULT_BATCH_SIZE = 100;

    /** Log4j logger instance. */
    private static Logger log = Logger.getLogger(IcmpPollingWorker.class);
    /**
     * Clamped copy of the configured size; the bean keeps the value as entered, e.g. 32 stays in
     * the bean while 64 is sent.
     */
    private int packetSize;
    /**
     * pingBatch reads this without a check, so configure must succeed before executeWork runs.
     */
    private ICMPMonitorConfig config;

    /**
     * {@inheritDoc}
     */
    public void configure(OWBaseBean pConfig) throws IllegalArgumentException {
        if (pConfig == null) {
            config = new ICMPMonitorConfig();
            pConfig = config;
            config.setPacketByteCount(128);
            config.setPingCount(3);
            config.setTimeoutMillis(DEFAULT_TIMEOUT);
            config = null;
        }
        // Clamping example: 70000 becomes 64000 and a warning is logged.
        if (pConfig != null && pConfig instanceof ICMPMonitorConfig) {
            config = (ICMPMonitorConfig) pConfig;
            packetSize = config.getPacketByteCount();
            if (packetSize < MIN_PACKET_SIZE) {
                packetSize = MIN_PACKET_SIZE;
                log.warn("Packet size below minimum - adjusting to "+MIN_PACKET_SIZE+" bytes");
            } else if (packetSize > MAX_PACKET_SIZE) {
                packetSize = MAX_PACKET_SIZE;
                log.warn("Packet size above maximum - adjusting to "+MAX_PACKET_SIZE+" bytes");
            }
            return;
        }

        // Reached for any non-ICMP config; the class is logged at debug level before rejecting it.
        if (pConfig == null)
            log.debug("pConfig is null");
        else
            log.debug("pConfig is " + pConfig.getClass().getName());
        throw new IllegalArgumentException("ICMPMonitorConfig is required");
    }

    /**
     * {@inheritDoc}
     */
    public void executeWork(IPollingSession pSession, List<IPollingTarget> pTargets) throws Exception {
        IcmpPollingWorkerHelper helper = new IcmpPollingWorkerHelper();
        // Keyed by equipment manager OID; managers whose credential lookup failed are simply
        // absent.
        Map<String, List<EquipmentCredentialsNPC>> _authMap = helper.getAuthentications(pTargets);

        // Both maps are keyed by device ID; -1 is the starting value for each device before any
        // pass records a reply.
        final Hashtable<String, Long> _pingMap = new Hashtable<String, Long>(pTargets.size());
        final HashMap<String, IPollingResult> _ipToResultMap = new HashMap<String, IPollingResult>(pTargets.size());
        // One timestamp stamps every result in the batch.
        final long _batchStart = System.currentTimeMillis();
        Iterator<IPollingTarget> _iter = pTargets.iterator();
        while (_iter.hasNext()) {
            final IPollingTarget _target = _iter.next();
            MonitorPollingContext _ctx = (MonitorPollingContext) _target.getContext("MonitorCTX");
            List<EquipmentCredentialsNPC> _auths = _authMap.get(_ctx.getEquipMgrOID());
            // Only the first credential is used, even when several exist.
            EquipmentCredentialsNPC _auth = (_auths != null && _auths.size() > 0) ? _auths.get(0) : null;            
            // A target without a credential gets a protocol-not-supported result at once and is
            // not pinged.
            if (_auth == null) {
            		pSession.postResult(PollingResultFactory.protocolNotSupported(_target, "ICMP"));
            		continue;         
            }
            // Two targets with the same device ID collapse into one entry, and the later target's
            // result replaces the earlier, so only that target receives a posted result.
            _pingMap.put(_auth.getDeviceID(), new Long(-1));
            _ipToResultMap.put(_auth.getDeviceID(), PollingResultFactory.createResult(_target, _auth.getDeviceID(), _batchStart));
        }

        pingBatch(pSession, _pingMap, _ipToResultMap);
    }

    /**
     * {@inheritDoc}
     */
    public void registerExecutionSkip(final IPollingEngine pEngine, final String pSubscriptionOID,
          final List<IPollingTarget> pTargets) {
    }

    /**
     * {@inheritDoc}
     */
    public Map<String, IPollingAttributeDef> createAttributeDefs() {
        // Keys match those written in pingBatch; message ID 1 supplies each label and ID 3 the
        // units.
        final Map<String, IPollingAttributeDef> _attribs = new HashMap<String, IPollingAttributeDef>();

        // The three round-trip attributes share the units fetched from the average's sub-catalog.
        String _units = OWMSGQuery.fetchMessage(MSG_CAT_STR + "." + AVG_RESPONSE_TIME, 3L);
        _attribs.put(AVG_RESPONSE_TIME,
                     new PollingAttributeDef(AVG_RESPONSE_TIME, OWMSGQuery.fetchMessage(MSG_CAT_STR + "." + AVG_RESPONSE_TIME,
                                                                                        1L), _units, 9,
                                             2));
        // Generate min and max attrs
        _attribs.put(MIN_RESPONSE_TIME,
                     new PollingAttributeDef(MIN_RESPONSE_TIME, OWMSGQuery.fetchMessage(MSG_CAT_STR + "." + MIN_RESPONSE_TIME,
                                                                                        1L), _units, 9,
                                             2));
        _attribs.put(MAX_RESPONSE_TIME,
                     new PollingAttributeDef(MAX_RESPONSE_TIME, OWMSGQuery.fetchMessage(MSG_CAT_STR + "." + MAX_RESPONSE_TIME,
                                                                                        1L), _units, 9,
                                             2));
        // Packets received fetch their own units.
        _units = OWMSGQuery.fetchMessage(MSG_CAT_STR + "." + NUM_PKTS_RECVD, 3L);
        _attribs.put(NUM_PKTS_RECVD,
                     new PollingAttributeDef(NUM_PKTS_RECVD, OWMSGQuery.fetchMessage(MSG_CAT_STR + "." + NUM_PKTS_RECVD, 1L),
                                             _units, 2, 2));

        return _attribs;
    }

    @Override
    public int getBatchSize() {
        return DEFAULT_BATCH_SIZE;
    }

    /**
     * Sends ICMP packets to each host and adds an Attribute entry for the hosts
     * response time.
     * 
     * @param pSession
     *            - Currently executing polling session.
     * @param pPingMap
     *            - Ping targets.
     * @param pIpToTargetMap
     *            - Polling result for each ping target.
     */
    private void pingBatch(final IPollingSession pSession, final Hashtable<String, Long> pPingMap,
          HashMap<String, IPollingResult> pIpToTargetMap) throws Exception {
        final OWPing _pinger = new OWPing();
        // The timeout is set on the pinger and also passed to each ICMPEcho call below.
        _pinger.setTimeout(config.getTimeoutMillis());

        if (log.isTraceEnabled())
            log.trace("pingBatch()  ICMP Hosts: " + pPingMap.size() +
                      " Timeout: " + config.getTimeoutMillis() + " PktSize: " + packetSize +
                      " PktCount: " + config.getPingCount());
        
        // Each pass gets a fresh clone that starts every device at -1; the tally below reads each
        // clone's value as that pass's round trip, a negative value counting as no reply.
        final List<Hashtable<String, Long>> _pingMaps = new ArrayList<Hashtable<String, Long>>(config.getPingCount());
        for(int i = 0; i < config.getPingCount(); i++) {
            // clone ping map so each pass records its own results
            @SuppressWarnings("unchecked")
			final Hashtable<String, Long> _pingMap = (Hashtable<String, Long>) pPingMap.clone();
            _pingMaps.add(_pingMap);
            // Passes run one after another; with a ping count of 0 no pass runs and every device
            // ends up with a timeout result.
            _pinger.ICMPEcho(_pingMap, 0, config.getTimeoutMillis(), packetSize, 0);
        }

        //	drill back in from the original map just to tally it up
        for (final Map.Entry<String, Long> _pingEntry : pPingMap.entrySet()) {
            IPollingResult _result = pIpToTargetMap.get(_pingEntry.getKey());
            int _pktsLost = 0;
            int _pktsRecvd = 0, _rttAccum = 0;
            int _rttMin = 0, _rttMax = 0;
            
            for(int i = 0; i < _pingMaps.size(); i++) {
                // now find each ping result from the respective ping maps
                Hashtable<String, Long> _pingMap = _pingMaps.get(i);
                // Assumes each clone still holds every key from the original map.
                final int _rtt = _pingMap.get(_pingEntry.getKey()).intValue();
                if (_rtt >= 0) {
                    // The first reply sets the minimum regardless of its zero start; replies 12,
                    // -1, 8 give min 8, max 12, sum 20, 2 received.
                    if (_pktsRecvd++ == 0 || _rtt < _rttMin)
                        _rttMin = _rtt;
                    if (_rtt > _rttMax)
                        _rttMax = _rtt;
                    _rttAccum += _rtt;
                } else
                    _pktsLost++;
            }
            
            if (_pktsRecvd > 0) {
                // Integer division truncates: replies 10 and 15 average to 12.
                _result.addAttributeValue(AVG_RESPONSE_TIME, new Long(_rttAccum / _pktsRecvd));
                _result.addAttributeValue(MIN_RESPONSE_TIME, new Long(_rttMin));
                _result.addAttributeValue(MAX_RESPONSE_TIME, new Long(_rttMax));
                _result.addAttributeValue(NUM_PKTS_RECVD, new Integer(_pktsRecvd));
            } else {
                // With no replies, the prepared result is replaced by a timeout result, so no
                // round-trip attributes are posted.
                _result = PollingResultFactory.timeout(_result.getTarget(), "ICMP", _pingEntry.getKey(), config.getTimeoutMillis());
            }
            // Applied to both the measured and the timeout result before posting.
            _result.setAvailabilityFromReachability();
            pSession.postResult(_result);
        }
    }
}
