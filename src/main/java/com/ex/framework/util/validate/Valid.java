/*
 * Validates an object's fields against text rules and throws ValidateException on the first
 * failing rule. check normalises the input: a DynaBean is unwrapped, a Map is turned into a
 * Record, and a Record or any other object goes to its own checker. Both checkers get parsed
 * ValidRule lists from getRules, which builds them with ValidUtils and caches non-empty lists by
 * key in a static concurrent map. Each rule whose field is present then has its validator looked
 * up in ValidatorManager and run on that field's value.
 */
package com.ex.framework.util.validate;

import com.ex.framework.data.DynaBean;
import com.ex.framework.data.Record;
import com.ex.framework.util.Lang;
import com.ex.framework.util.Result2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;

public class Valid {
    /**
     * Parsed rule lists shared by all calls and threads, keyed by rulesKey or a derived name.
     * Entries are only ever added, so the first list stored under a key is reused by every later
     * call with that key.
     */
    private static Map<String, List<ValidRule>> rulesMap = new ConcurrentHashMap<>();


    /**
     * The shorter overloads supply an empty message list and a null rulesKey, so the cache key
     * then comes from the record name or the class name.
     */
    public static void check(Object object, List<String> rules) {
        check(object, rules, new ArrayList<>(), null);
    }

    public static void check(Object object, List<String> rules, String rulesKey) {
        check(object, rules, new ArrayList<>(), rulesKey);
    }


    public static void check(Object object, String[] rules) {
        check(object, rules, new String[]{}, null);
    }

    public static void check(Object object, String[] rules, String rulesKey) {
        check(object, rules, new String[]{}, rulesKey);
    }

    public static void check(Object object, String[] rules, String[] msgs) {
        check(object, Lang.list(rules), Lang.list(msgs), null);
    }

    public static void check(Object object, String[] rules, String[] msgs, String rulesKey) {
        check(object, Lang.list(rules), Lang.list(msgs), rulesKey);
    }

    /**
     * @param object  可以是record,map,dynabean,bean(自定义对象)
     * @param rules   规则配置
     * @param msgs    异常消息配置
     * @param rulesKey 规则缓存的key
     */
    public static void check(Object object, List<String> rules, List<String> msgs, String rulesKey){
        // A null object or an empty rule list is accepted without any checks. A null message list
        // is replaced so the later loops need no null test.
        if(object==null){
            return;
        }
        if(rules==null || rules.size()==0){
            return;
        }
        if(msgs==null){
            msgs=new ArrayList<>();
        }

        // The DynaBean is replaced by its wrapped bean before the type tests, so a wrapped Map
        // still takes the Map branch.
        if(object instanceof DynaBean){
            object = ( (DynaBean) object ).getBean();
        }
        if(object instanceof Map){
            Map<String, Object> map=(Map)object;
            // A plain Map goes through Record.fromMap so it follows the record path and uses the
            // record name as its cache key.
            Record record = Record.fromMap(map);
            checkRecord(record,rules,msgs,rulesKey);
            return;
        }


        if(object instanceof Record){
            checkRecord((Record)object,rules,msgs,rulesKey);
            return;
        }

        checkObject(object,rules,msgs,rulesKey);
    }


    private static void checkObject(Object object, List<String> rules, List<String> msgs,String rulesKey){
        if(object==null){
            return;
        }
        DynaBean dynaBean = DynaBean.build(object);

        String key=rulesKey;
        // Without rulesKey the cache key is the fully qualified class name.
        if(StringUtils.isBlank(key)){
            key=object.getClass().getName();
        }
        List<ValidRule> validRules = getRules(key, rules, msgs);
        if(validRules==null || validRules.size()==0){
            return;
        }

        for(ValidRule rule:validRules){
            String fieldName=rule.getFieldName();

            // Rules for fields the bean does not report are skipped, so a required rule cannot
            // fail for a field that is absent.
            boolean containsField = dynaBean.containsField(rule.getFieldName());
            if(!containsField){
                continue;
            }

            Object fieldValue = dynaBean.safeGet(fieldName);
            doCheck(rule,fieldValue);
        }
    }

    private static void checkRecord(Record record, List<String> rules, List<String> msgs, String rulesKey) {
        if(record==null){
            return;
        }

        String key=rulesKey;
        // Without rulesKey the record's own name becomes the cache key. If that is blank too,
        // getRules parses the rules again on every call.
        if(StringUtils.isBlank(key)){
            key=record.getRecordName();
        }
        List<ValidRule> validRules = getRules(key, rules, msgs);
        if(validRules==null || validRules.size()==0){
            return;
        }

        for(ValidRule rule:validRules){
            String fieldName=rule.getFieldName();

            boolean containsField = record.containsKey(rule.getFieldName());
            if(!containsField){
                continue;
            }

            Object fieldValue = record.get(fieldName);
            doCheck(rule,fieldValue);
        }
    }


    /**
     * Rule names with no registered validator are ignored rather than reported, so a misspelt name
     * such as 'requried' checks nothing.
     */
    private static void  doCheck(ValidRule rule, Object fieldValue){
        Validator validator = ValidatorManager.getInstance().getValidator(rule.getValidName());
        if(validator==null){
            return ;
        }

        Result2<Boolean, String> result = validator.isValid(fieldValue, rule);
        boolean isOk=result.left;
        String msg=result.right;

        // The exception ends the loop, so rules after the first failure are not run and only one
        // message reaches the caller.
        if(!isOk){
            throw new ValidateException(msg);
        }
    }


    /**
     * Lookup is by key only. Once a list is cached, later calls with the same key get that list
     * even if they pass different rules or messages.
     */
    private static List<ValidRule> getRules(String key, List<String> rules, List<String> msgs){
        if(StringUtils.isBlank(key)){
            return ValidUtils.buildValidRules(rules,msgs);
        }

        List<ValidRule> list = rulesMap.get(key);
        if(list!=null){
            return list;
        }

        list = ValidUtils.buildValidRules(rules,msgs);
        if(list!=null ){
            setRules(key,list);
        }
        return list;
    }
    /**
     * An empty parse result is not stored, so rules that yield nothing are parsed again on each
     * call.
     */
    private static void setRules(String key,List<ValidRule> rules){
        if(StringUtils.isBlank(key)){
            return;
        }
        if(rules==null || rules.size()==0){
            return;
        }
        rulesMap.put(key,rules);
    }


}
