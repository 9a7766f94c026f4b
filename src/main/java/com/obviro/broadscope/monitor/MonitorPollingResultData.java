package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.polling.IPollingAttributeValue;

import java.io.Serializable;

/**
 * 表示单个轮询的结果.
 */
public class MonitorPollingResultData  implements 
       IPollingAttributeValue,
       Serializable {
    /**
     * 属性名称.
     */
    private String attrName;

    /**
     * 数字的属性ID.
     * 
     * The numeric attribute ID.
     */
    private int attrID;

    /**
     * 度量类型.
     */
    private int metricType;

    /**
     * 属性值.
     */
    private double value;

    /**
     * 数据关键索引.
     */
    private String dataKey;

    /**
     * Required by Serializable.
     */
    protected MonitorPollingResultData() {
        // Empty
    }

    /**
     * 工厂方法，从给定数据创建轮询结果对象.
     * 
     * 
     * @param pAttrName 属性名称.
     *
     * @param pAttrID 数字的属性ID.
     *
     * @param pMetricType 度量类型.
     *
     * @param pValue 属性值(一些度量类型，像：Rate,ScaledRate 或ComplexRate将在值被保存到数据库之前进行处理).
     *
     * @param pDataKey 该数据的唯一索引，跨越的内容包括: 
     *        <br>InterfaceMIB: 接口名&amp;IfTable索引.
     *        <br>UCD-SNMP: 磁盘名,交换名,磁盘表索引等.
     *        <br>HOST-RESOURCES-MIB: 存储区名(当前包括索引)
     *
     * @return 轮询结果.
     */
    public static IPollingAttributeValue createResultData (String pAttrName, int pAttrID,
                                                           int pMetricType, Number pValue, 
                                                           String pDataKey) {
        MonitorPollingResultData _data = new MonitorPollingResultData();
        _data.attrName = pAttrName;
        _data.attrID = pAttrID;
        _data.metricType = pMetricType;

        // Store the value as a double
        _data.value = pValue.doubleValue();
        _data.dataKey = pDataKey;
        return _data;
    }

    /**
     * 创建没有属性唯一ID的简单轮询结果.
     *
     * @param pAttrName 属性名称.
     *
     * @param pMetricType 度量类型.
     *
     * @param pValue 属性值(一些度量类型，像：Rate,ScaledRate 或ComplexRate将在值被保存到数据库之前进行处理).
     *
     * @param pDataKey 该数据的唯一索引，跨越的内容包括: 
     *        <br>InterfaceMIB: 接口名&amp;IfTable索引.
     *        <br>UCD-SNMP: 磁盘名,交换名,磁盘表索引等.
     *        <br>HOST-RESOURCES-MIB: 存储区名(当前包括索引)
     *
     * @return 轮询结果
     */
    public static IPollingAttributeValue createResultData (String pAttrName, int pMetricType,
                                                           Number pValue, String pDataKey) {
        // -1 marks a value that has no attribute ID yet; setID can set one later.
        return createResultData(pAttrName, -1, pMetricType, pValue, pDataKey);
    }

    /**
     * 获得属性名称
     *
     * @return Please refer to {@link #attrName attrName}.
     */
    @Override
    public String getName() {
        return attrName;
    }

    /**
     * 获得属性ID
     *
     * @return Please refer to {@link #attrID attrID}.
     */
    @Override
    public int getID() {
        return attrID;
    }

    /**
     * 设置属性ID（基于模型的属性ID不是一进入结果类型就可用）.
     *
     * @param pID 属性ID
     */
    @Override
    public void setID(int pID) {
        attrID = pID;
    }

    /**
     * 获得度量类型.
     *
     * @return Please refer to {@link #metricType metricType}.
     */
    @Override
    public int getMetricType() {
        return metricType;
    }

    /**
     * 获得属性值.
     *
     * @return Please refer to {@link #value value}.
     */
    @Override
    public double getValue() {
        return value;
    }

    /**
     * 获得关键数据.
     *
     * @return Please refer to {@link #dataKey dataKey}.
     */
    @Override
    public String getDataKey() {
        return dataKey;
    }

    /**
     * 设置关键数据
     *
     * @param pDataKey Please refer to {@link #dataKey dataKey}.
     */
    @Override
    public void setDataKey(String pDataKey) {
        dataKey = pDataKey;
    }

    /**
     * 表示该轮询属性是否是复合序列的数据点(例如：一个单独的硬盘TableCollection实例的属性).
     *
     * @return 属性名中包含'~'时返回true.
     */
    @Override
    public boolean isCompositeSeries() {
        // A '~' anywhere in the name marks a composite series; names without one are plain
        // attributes.
        return attrName.indexOf('~') > -1;
    }

    /**
     * 如果轮询是作为一个复合序列，这个方法返回这个序列的名字.
     * 
     * @return 序列名.
     */
    @Override
    public String getSeriesName() {
        int _idx = attrName.indexOf('~');
        // Returns the text after the first '~', e.g. "disk~sda1" gives "sda1" and "a~b~c" gives
        // "b~c". A name without '~' comes back whole.
        return _idx < 0 ? attrName : attrName.substring(_idx + 1);
    }
}
