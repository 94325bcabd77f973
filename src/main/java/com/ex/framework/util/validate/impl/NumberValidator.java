package com.ex.framework.util.validate.impl;

import com.ex.framework.util.Result2;
import com.ex.framework.util.validate.ValidRule;
import com.ex.framework.util.validate.Validator;

import org.apache.commons.lang3.StringUtils;

/**
 * <pre>
 * 只能输入数字
 * </pre>
 */
public class NumberValidator implements Validator {

    @Override
    public Result2<Boolean, String> isValid(Object object, ValidRule rule) {

        // 错误提示语
        String msg = rule.getValidMsg();
        if (StringUtils.isBlank(msg)) {
            msg = rule.getCnFieldName() + "必须为数字";
        }

        // Null passes; only a present non-numeric value fails.
        if (object == null) {
            return Result2.of(true, "");
        }

        // Any Number subclass passes, such as BigDecimal; a numeric String like "12" fails.
        if (object instanceof Number) {
            return Result2.of(true, "");
        }

        return Result2.of(false, msg);
    }
}
