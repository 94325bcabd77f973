/*
 * Fails when the value is null or an empty String, returning the rule's message or a default built
 * from the field name; every other value passes.
 */
package com.ex.framework.util.validate.impl;

import com.ex.framework.util.Result2;
import com.ex.framework.util.validate.ValidRule;
import com.ex.framework.util.validate.Validator;

import org.apache.commons.lang3.StringUtils;

/**
 * <pre>
 * 必填校验
 * </pre>
 */
public class RequiredValidator implements Validator {


    @Override
    public Result2<Boolean, String> isValid(Object object, ValidRule rule) {

        // 错误提示语
        String msg = rule.getValidMsg();
        if (StringUtils.isBlank(msg)) {
            msg = "请输入" + rule.getCnFieldName();
        }

        if (object == null) {
            return Result2.of(false, msg);
        }

        if (object instanceof String) {
            String str = (String) object;
            // isEmpty, not isBlank, so a whitespace-only string such as "  " counts as filled.
            if (StringUtils.isEmpty(str)) {
                return Result2.of(false, msg);
            }
        }

        return Result2.of(true, "");
    }
}
