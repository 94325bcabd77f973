/*
 * Holds one parsed check for one field, as built by ValidUtils.buildValidRule and read by each
 * validator. It carries the field and display names, the validator name, the values written after
 * ':' and an optional custom message.
 */
package com.ex.framework.util.validate;

import java.util.List;

/**
 * 验证规则信息
 */
public class ValidRule {
    /**
     * Lookup key in the form 'fieldName.validName', e.g. 'username.max', matched against the keys
     * from buildValidRuleMsgMap.
     */
    private String key;
    private String fieldName;
    /**
     * Display name used in default messages; it equals fieldName when the rule text gives none.
     */
    private String cnFieldName;
    private String validName;
    /**
     * Values after ':', split on ',' and trimmed. When built by ValidUtils this is an empty list,
     * not null, if the rule has none.
     */
    private List<String> validValues;
    /**
     * Custom message, left null unless one was matched; when blank, the validators build their
     * default text instead.
     */
    private String validMsg;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
    public String getCnFieldName() {
        return cnFieldName;
    }

    public void setCnFieldName(String cnFieldName) {
        this.cnFieldName = cnFieldName;
    }


    public String getValidName() {
        return validName;
    }

    public void setValidName(String validName) {
        this.validName = validName;
    }

    public List<String> getValidValues() {
        return validValues;
    }

    public void setValidValues(List<String> validValues) {
        this.validValues = validValues;
    }

    public String getValidMsg() {
        return validMsg;
    }

    public void setValidMsg(String validMsg) {
        this.validMsg = validMsg;
    }


    /**
     * 获取第n个规则值
     * @param index
     * @return
     */
    public String getValidValue(int index) {
        // Missing values read as "" rather than throwing. With values ['10'], index 0 gives '10'
        // and index 1 gives '' since 1+1 > 1; the numeric validators then fail to parse the empty
        // bound.
        if(validValues == null || validValues.size()==0 ){
            return "";
        }
        if(index+1 > validValues.size() ){
            return "";
        }
        return validValues.get(index);
    }



    @Override
    public String toString() {
        return "ValidRule{" +
                "key='" + key + '\'' +
                ", fieldName='" + fieldName + '\'' +
                ", cnFieldName='" + cnFieldName + '\'' +
                ", validName='" + validName + '\'' +
                ", validValues=" + validValues +
                ", validMsg='" + validMsg + '\'' +
                '}';
    }
}
