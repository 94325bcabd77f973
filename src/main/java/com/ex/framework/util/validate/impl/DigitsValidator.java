/*
 * Accepts whole numbers for the digits rule. Null, Integer, Short, Long and strings made only of
 * digit characters pass; anything else fails with the custom or default message.
 */
package com.ex.framework.util.validate.impl;

import com.ex.framework.util.Result2;
import com.ex.framework.util.validate.ValidRule;
import com.ex.framework.util.validate.Validator;

import org.apache.commons.lang3.StringUtils;

/**
 * 是否为整数
 */
public class DigitsValidator implements Validator {

    @Override
    public Result2<Boolean, String> isValid(Object object, ValidRule rule) {
        String msg = rule.getValidMsg();

        if (StringUtils.isBlank(msg)) {
            msg = rule.getCnFieldName() +"必须为整数";
        }


        // Null counts as valid, so digits does not demand a value; pair it with required for that.
        if (object == null) {
            return Result2.of(true, "");
        }

        //对象类型
        if (object instanceof Integer || object instanceof Short || object instanceof Long || (object instanceof String && StringUtils.isNumeric((String) object))) {
            return Result2.of(true, "");
        }

        //基本类型
        if (object.getClass().equals(int.class) || object.getClass().equals(short.class) || object.getClass().equals(long.class)) {
            return Result2.of(true, "");
        }

        // Reached, for example, by the string '-5' (the minus sign is not a digit), by '', by a
        // Double 3.0 or by a Byte. The Integer -5 passes above.
        return Result2.of(false, msg);
    }
}
