/*
 * Holds column values under a record name, which is set separately from the values. fromMap copies
 * the entries of the given map, and a null map gives an empty record.
 */
package com.ex.framework.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 有名称的记录, 按列名保存值
 */
public class Record {
    private String recordName;
    /**
     * LinkedHashMap keeps columns in insertion order; get returns null both for absent and
     * null-valued columns, so only containsKey tells them apart.
     */
    private final Map<String, Object> columns = new LinkedHashMap<>();

    /**
     * 由 map 生成记录, 记录名称为空
     *
     * @param map 列名与值
     * @return
     */
    public static Record fromMap(Map<String, Object> map) {
        Record record = new Record();
        if (map != null) {
            record.columns.putAll(map);
        }
        return record;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public boolean containsKey(String column) {
        return columns.containsKey(column);
    }

    public Object get(String column) {
        return columns.get(column);
    }
}
