/*
 * Parses the text rule and message formats into ValidRule objects. A rule line such as "username |
 * 用户名 = required|min:3|max:10" splits on '=' into names and checks. Each check is then split on
 * '|' and ':', and its values on ','. Message lines of the same shape map "field.check" keys to
 * custom texts, which buildValidRules attaches to matching rules after all rules are parsed.
 */
package com.ex.framework.util.validate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ValidUtils {

    //例如 :  username | 用户名 = required|min:3|max:10
    public static List<ValidRule> buildValidRules(List<String> rules) {
        return buildValidRules(rules, new ArrayList<>());
    }

    /**
     * @param rules 规则配置
     * @param msgs  异常消息配置
     * @return
     */
    public static List<ValidRule> buildValidRules(List<String> rules, List<String> msgs) {
        List<ValidRule> list = new ArrayList<>();

        if (rules == null || rules.size() == 0) {
            return list;
        }
        if (msgs == null) {
            msgs = new ArrayList<>();
        }

        // Rule lines expand in order, so the result keeps each line's checks in the order written;
        // empty lines are skipped.
        for (String ruleString : rules) {
            if (StringUtils.isEmpty(ruleString)) {
                continue;
            }
            List<ValidRule> aRuleList = buildValidRule(ruleString);
            list.addAll(aRuleList);
        }

        //异常信息
        Map<String, String> msgMap = new HashMap<>();
        // Messages are merged with putAll, so a later message for the same field and check
        // replaces an earlier one.
        for (String msg : msgs) {
            Map<String, String> aRuleMsgMap = buildValidRuleMsgMap(msg);
            msgMap.putAll(aRuleMsgMap);
        }

        // A rule with no matching message keeps validMsg null, and each validator then builds its
        // default text from cnFieldName.
        for (ValidRule validRule : list) {
            String msg = msgMap.get(validRule.getKey());
            if (StringUtils.isNotEmpty(msg)) {
                validRule.setValidMsg(msg);
            }
        }

        return list;
    }


    /**
     * 生成规则列表
     * username  =required|max:10|min:5
     * username|用户名  =required|max:10|min:5
     *
     * @param ruleString
     * @return
     */
    public static List<ValidRule> buildValidRule(String ruleString) {
        List<ValidRule> list = new ArrayList<>();
        if (StringUtils.isEmpty(ruleString)) {
            return list;
        }

        ruleString = ruleString.trim();
        // Only the parts before the first and second '=' are read. A line with no '=', or with
        // nothing after it, yields no rules.
        String[] ruleStringArray = ruleString.split("=");
        if (ruleStringArray.length < 2) {
            return list;
        }

        String left = ruleStringArray[0];
        String []namesArray = left.split("\\|");
        String fieldName=namesArray[0].trim();
        String cnFieldName=fieldName;
        // Without a '|' on the left side, the display name falls back to the field name, so
        // 'age=max:120' reports as 'age'.
        if(namesArray.length>1){
            cnFieldName= namesArray[1].trim();
        }

        String right = ruleStringArray[1];
        String[] ruleArray = right.split("\\|");

        // Example: 'min:3' gives validName 'min' and values ['3']. 'between:1, 9' gives ['1','9'].
        // 'required' gives an empty value list.
        for (String aRule : ruleArray) {
            String[] array = aRule.split(":");
            if (array.length > 0) {
                String validName = array[0].trim();
                List<String> validValues = new ArrayList<>();

                if (array.length > 1) {
                    String[] values = array[1].split(",");
                    for (String val : values) {
                        validValues.add(val.trim());
                    }
                }

                ValidRule validRule = new ValidRule();
                // The 'fieldName.validName' key, e.g. 'username.min', has the same form that
                // buildValidRuleMsgMap produces, which is how messages find their rules.
                validRule.setKey(fieldName + "." + validName);//定位key
                validRule.setFieldName(fieldName);
                validRule.setCnFieldName(cnFieldName);
                validRule.setValidName(validName);
                validRule.setValidValues(validValues);
                validRule.setValidMsg(null);

                list.add(validRule);
            }
        }

        return list;
    }


    /**
     * username  =required:不能为空|max:最大10个字|min:最小5个字
     * 生成 key:msg   userName.required=xxx, userName.max=xxx, userName.min=xxx
     *
     * @param msg
     * @return
     */
    public static Map<String, String> buildValidRuleMsgMap(String msg) {
        Map<String, String> map = new HashMap<>();
        if (StringUtils.isEmpty(msg)) {
            return map;
        }

        msg = msg.trim();
        String[] msgArray = msg.split("=");
        if (msgArray.length < 2) {
            return map;
        }

        // The whole trimmed left side is used as the field name. For example, 'username =
        // required:不能为空|max:最大10个字' gives the keys 'username.required' and 'username.max'.
        String fieldName = msgArray[0].trim();
        String right = msgArray[1];
        String[] rightArray = right.split("\\|");

        for (String aMsg : rightArray) {
            String[] array = aMsg.split(":");
            // Entries without a ':' carry no text and are dropped. Only the piece between the
            // first and second ':' is kept as the message.
            if (array.length >= 2) {
                String validName = array[0].trim();//规则名,例如:required,max,min
                String validMsg = array[1].trim();//规则对应的校验异常消息
                map.put(fieldName + "." + validName, validMsg);
            }
        }

        return map;
    }


}
