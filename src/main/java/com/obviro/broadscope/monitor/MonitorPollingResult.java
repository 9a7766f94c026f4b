/*
 * Builds a serializable snapshot of one polling session's outcome. createResult copies identifiers
 * from the session and target, then storePollingResult copies the status fields, maps target
 * availability to a small code, and reads severity and the health-update flag from the attribute
 * values. It also sorts numeric, trendable attributes into normalized values (those with an ID in
 * the supplied map) and denormalized values (no ID, stored with ID -1). Both lists are created on
 * every call to storePollingResult, so a result built through createResult always has two non-null
 * lists. The session supplies attribute definitions, and the target's "MonitorCTX" context
 * supplies per-attribute data keys.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.polling.IPollingAttributeValue;
import com.obviro.broadscope.pmi.polling.IPollingSessionResult;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.polling.IPollingResult;
import com.obviro.polling.IPollingSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 获取系统中设备相关的轮询结果. <br>
 */
public class MonitorPollingResult implements 
      IPollingSessionResult,
      Serializable {
    /**
     * 日志对象.
     */
    static private Logger log = Logger.getLogger(MonitorPollingResult.class);

    /**
     * 订阅OID.
     */
    private String subscriptionOID;

    /**
     * Monitor设备状态OID.
     */
    private String monitorEquipStateOID;

    /**
     * 时间（毫秒）.
     */
    private long polledDateTimeMillis;

    /**
     * 错误编码.
     */
    private long errorCode;

    /**
     * 错误内容.
     */
    private String errorText;

    /**
     * 可用性，-1表示未知.
     */
    private int availability;

    /**
     * 代理-可连接性.
     */
    private int agentReachability;

    /**
     * 严重性.
     */
    private int severity;

    /**
     * 变更标识.
     */
    private boolean healthUpdateRequired;


    /**
     * 项信息.
     */
    private Map<ResultType, List<IPollingAttributeValue>> data;

    /**
     * 结果类型.
     *
     */
    public enum ResultType {
        /** 标准化结果. */
        NORMALIZED,
        /** 非标准化结果. */
        DENORMALIZED;
    }


    /**
     * Required by Serializable.
     */
    protected MonitorPollingResult() {
    }

    /**
     * 由给定的数据创建轮询结果.
     * 
     * @param pSession 设备ID和其他配置数据
     *
     * @param pResult  轮询结果数据
     *
     * @param pAttributeIDMap 映射属性名到不同的计数代号（比如 IfAttr_0_0002 to 101）值域可以被写入到数据库中
     *
     * @return 由解析结果数据生成的轮询结果
     */
    public static IPollingSessionResult createResult (IPollingSession pSession,
                                                      IPollingResult pResult,
                                                      Map<String, Integer> pAttributeIDMap) {
        // Uses the protected no-arg constructor; every field is filled by the assignments below
        // and by storePollingResult.
        MonitorPollingResult _result = new MonitorPollingResult();
        _result.subscriptionOID = pSession.getSubscriptionOID();
        // The entity OID returned by getEntityOID is the polling target's key, not a value taken
        // from the session.
        _result.monitorEquipStateOID = pResult.getTarget().getTargetKey();
        // The target's "MonitorCTX" context is passed as the attribute-to-data-key map; when it is
        // null, every stored value gets a null data key.
        _result.storePollingResult(pSession, pResult,
                                   pResult.getTarget().getContext("MonitorCTX"),
                                   pAttributeIDMap);
        return _result;
    }

    /**
     * 得到订阅OID.
     *
     * @return Please refer to {@link #subscriptionOID subscriptionOID}.
     */
    @Override
    public String getSubscriptionOID() {
        return subscriptionOID;
    }

    /**
     * 得到目标关键点OID.
     *
     * @return Please refer to {@link #monitorEquipStateOID monitorEquipStateOID}.
     */
    @Override
    public String getEntityOID() {
        return monitorEquipStateOID;
    }

    /**
     * 得到轮询时间戳.
     *
     * @return Please refer to {@link #polledDateTimeMillis polledDateTimeMillis}.
     */
    @Override
    public long getPolledDateTimeMillis() {
        return polledDateTimeMillis;
    }

    /**
     * 得到发生的错误编码(如果有的话).
     *
     * @return Please refer to {@link #errorCode errorCode}.
     */
    @Override
    public long getErrorCode() {
        return errorCode;
    }

    /**
     * 得到错误文本.
     *
     * @return Please refer to {@link #errorText errorText}.
     */
    @Override
    public String getErrorText() {
        return errorText;
    }

    /**
     * 轮询目标时获得的可用性信息，如果有错误发生.
     *
     * @return Please refer to {@link #availability availability}.
     */
    @Override
    public int getAvailability() {
        return availability;
    }

    /**
     * 轮询目标识别的代理可连通性信息.
     *
     * @return Please refer to {@link #agentReachability agentReachability}.
     */
    @Override
    public int getAgentReachability() {
        return agentReachability;
    }

    /**
     * 重要性指标.
     *
     * @return Please refer to {@link #severity severity}.
     */
    @Override
    public int getSeverity() {
        return severity;
    }

    /**
     * 获取变更标识.
     *
     * @return Please refer to {@link #healthUpdateRequired healthUpdateRequired}.
     */
    @Override
    public boolean getHealthUpdateRequired() {
        return healthUpdateRequired;
    }

    /**
     * 获取标准化结果.
     *
     * @return Please refer to {@link #data data[ResultType.NORMALIZED]}.
     */
    @Override
    public List<IPollingAttributeValue> getNormalizedValues() {
        // Returns the list held in data itself, not a copy.
        return data.get(ResultType.NORMALIZED);
    }

    /**
     * 获取非标准化结果.
     *
     * @return Please refer to {@link #data data[ResultType.DENORMALIZED]}.
     */
    @Override
    public List<IPollingAttributeValue> getDenormalizedValues() {
        return data.get(ResultType.DENORMALIZED);
    }

    /**
     * 分析从轮询引擎传回的结果，并在对象持有数据的格式化.
     * 
     * @param pSession 轮询目标引擎
     *
     * @param pResult 轮询引擎返回的结果（IPollingResult包含这次会话的关键数据和所有的轮询点）
     *
     * @param pDataKeys 属性名到数据关键索引的映射，可为null.
     *
     * @param pAttributeIDMap 映射属性到不同的代号.
     *
     */
    protected void storePollingResult (
                    IPollingSession pSession, IPollingResult pResult,
                    @SuppressWarnings("unchecked") final Map pDataKeys,
                    Map<String, Integer> pAttributeIDMap) {
        // Poling目标相关信息被带入到IPollingResult.
        polledDateTimeMillis = pResult.getPolledDateTimeMillis();
        errorCode = pResult.getErrorCode();
        errorText = pResult.getErrorText();
        agentReachability = pResult.getTargetReachability();

        //配置管理服务的状态
        if (pResult.getTargetAvailability() == 1) {
            // Availability depends only on target availability and error code. Availability 1 with
            // error code 11 gives 1, and availability 1 with any other code gives 2. Availability
            // 0 gives 0, and any other value, such as -1 or 5, gives -1. Example: availability 1
            // with error code 0 gives 2.
            if (pResult.getErrorCode() == 11L) {
                availability = 1;
            } else {
                availability = 2;
            }
        } else if (pResult.getTargetAvailability() == 0) {
            availability = 0;
        } else {
            availability = -1;
        }

        // 获得轮询的属性值.
        final Map<String, Object> _avps = pResult.getAttributeValues();

        // 从轮询得到的结果中获取重要点.
        final Integer _severity = (Integer) _avps.get("severity");
        // When present, the "severity" value must be an Integer or the cast above fails; a missing
        // or null value leaves severity at -1.
        if (_severity != null) {
            severity = _severity;
        } else {
            // 设置severity=-1来表达这个指标的值不能被决定.
            severity = -1;
        }

        //得到属性信息并在MonitorPollingResultData对象中转化与可序列化的IPollingAttributeValue表现.
        data = new HashMap<ResultType, List<IPollingAttributeValue>>();
        // Both lists are put into data before the loop fills them, so each add goes straight into
        // the lists that the getters return. The normalized list is pre-sized to the number of
        // attribute values.
        List<IPollingAttributeValue> _normalizedValues =
            new ArrayList<IPollingAttributeValue>(_avps.size());
        List<IPollingAttributeValue> _denormalizedValues =
            new ArrayList<IPollingAttributeValue>();
        data.put(ResultType.NORMALIZED, _normalizedValues);
        data.put(ResultType.DENORMALIZED, _denormalizedValues);
        // Each attribute lands in at most one list. It is kept only if the session has a
        // definition for it, that definition is trendable and its value is a non-null Number;
        // anything else is logged and skipped. Example: values {"cpu": 7} with ID map {"cpu": 42}
        // and a trendable cpu definition yield one normalized entry with ID 42 and value 7.0, and
        // an empty denormalized list.
        for (String _attrName : _avps.keySet()) {
            // 获得属性定义 - 将定义计数趋势（数字），瞬态信息（标识符）等.
            IPollingAttributeDef _def = pSession.getAttributeDefinition(_attrName);
            if (_def != null) {
                if (_def.isTrendable()) { // Nonsensical for non-numeric result
                    Object _object = _avps.get(_attrName);
                    if (_object != null) { // Skip null results, which won't trend
                        if (_object instanceof Number) {
                            if (log.isTraceEnabled())
                                log.trace("Creating result data for attribute " + _attrName);
                            // The data key is looked up by attribute name and cast to String; a
                            // null map or a missing name gives a null key.
                            String _dataKey = ( pDataKeys == null) ?
                                              null : (String) pDataKeys.get(_attrName);

                            // 将有属性ID的属性加入到“普通”计数组.
                            if ((pAttributeIDMap != null) &&
                                (pAttributeIDMap.get(_attrName) != null)) {
                                // The null check just above guarantees an ID exists for this name,
                                // so the unboxing never meets null.
                                int _attributeID = pAttributeIDMap.get(_attrName);
                                if (log.isTraceEnabled()) {
                                    log.trace(String.format( "Adding normalized value for attribute %s (%d)",
                                                             _attrName, _attributeID));
                                }
                                _normalizedValues.add(
                                    MonitorPollingResultData.createResultData(
                                        _attrName, _attributeID, _def.getMetricType(),
                                        (Number) _object, _dataKey));
                            } else {
                                // 将其余属性加入到"非标准"属性组.
                                if (log.isTraceEnabled()) {
                                    log.trace(String.format( "Adding denormalized value for attribute %s",
                                                             _attrName));
                                }
                                // Attributes without an ID in the map go through the four-argument
                                // factory, which records ID -1.
                                _denormalizedValues.add(
                                    MonitorPollingResultData.createResultData(
                                        _attrName, _def.getMetricType(),
                                        (Number) _object, _dataKey));
                            }
                        } else {
                            if (log.isTraceEnabled())
                                log.trace("Ignoring non-numeric result for " +
                                          _attrName + ": " + _object);
                        }
                    } else {
                        if (log.isTraceEnabled())
                            log.trace("Ignoring null result: " +
                                      _attrName);
                    }
                } else {
                    if (log.isTraceEnabled())
                        log.trace("Ignoring transient or non-numeric result: " + _attrName);
                }
            } else {
                // 特殊处理-需要更新相关配置实体
                if (_attrName.equals("HealthUpdateRequired")) {
                    // Only an attribute with no definition and named exactly
                    // "HealthUpdateRequired" sets the health flag; when it is absent or null, the
                    // flag keeps its default of false.
                    final Object _updateRequired = _avps.get(_attrName);
                    if (_updateRequired != null) {
                        // Error code 14 forces the flag to false whatever the attribute value is,
                        // so such a result never asks for a health update.
                        if (pResult.getErrorCode() == 14L) {
                            if (log.isTraceEnabled())
                                log.trace("No polling target context found for target " +
                                          pResult.getTargetIP() + " therefore the nextwork " +
                                          "status will not be updated at this time by this " +
                                          "polling result");
                            healthUpdateRequired = false;
                        } else {
                            if (log.isTraceEnabled())
                                log.trace(String.format("%s=%s", _attrName, _updateRequired));
                            // The value must be a Boolean here or the cast fails.
                            healthUpdateRequired = (Boolean) _updateRequired;
                        }
                    }
                } else {
                    // Any other undefined attribute, including "severity" when it has no
                    // definition, is only logged; severity was already read before the loop.
                    if (log.isDebugEnabled())
                        log.debug("Ignoring undefined result (no attr def found): " + _attrName);
                }
            }
        }
    }
}
