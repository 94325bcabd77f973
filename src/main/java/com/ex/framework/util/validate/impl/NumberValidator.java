/*
 * Accepts null, any Number instance, or a String that NumberUtils.isCreatable recognises.
 * Everything else fails with the rule's message, or with a default built from the field's display
 * name.
 */
package com.ex.framework.util.validate.impl;

import com.ex.framework.util.Result2;
import com.ex.framework.util.validate.ValidRule;
import com.ex.framework.util.validate.Validator;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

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

        if (object == null) {
            return Result2.of(true, "");
        }

        // Any Number subclass passes, such as BigDecimal, and so does numeric text like "12".
        if (object instanceof Number || (object instanceof String && NumberUtils.isCreatable((String) object))) {
            return Result2.of(true, "");
        }

        // Non-numeric strings, including the empty string, and other types such as Character end
        // here.
        return Result2.of(false, msg);
    }
}
