/*
 * Checks the minlength rule: a String shorter than the first rule value fails, while null and
 * non-string values pass.
 */
package com.ex.framework.util.validate.impl;

import com.ex.framework.util.Result2;
import com.ex.framework.util.validate.ValidRule;
import com.ex.framework.util.validate.Validator;

import org.apache.commons.lang3.StringUtils;

/**
 * 字符串最小长度要求
 */
public class MinLengthValidator implements Validator {

    @Override
    public Result2<Boolean, String> isValid(Object object, ValidRule rule) {
        String msg = rule.getValidMsg();
        String length = rule.getValidValue(0).trim();

        if (StringUtils.isBlank(msg)) {
            msg = rule.getCnFieldName() +"最小长度不能小于"+length;
        }


        // Null passes, so minlength alone does not demand a value; use required for that.
        if (object == null) {
            return Result2.of(true, "");
        }

        Integer intLength;
        try {
            // A missing or non-integer bound fails the check with an invalid-value message that
            // replaces any custom one.
            intLength = Integer.parseInt(length);
        } catch (Exception ex) {
            msg="无效的校验值："+rule.getValidName() +"[" +length+"]";
            return Result2.of(false, msg);
        }


        //对象
        if (object instanceof String) {
            String str = (String) object;

            // Example: with minlength:3, 'ab' has 2 < 3 and fails, and '' fails for any positive
            // bound. 'abc' passes.
            if (str.length() < intLength) {
                return Result2.of(false, msg);
            }
        }

        return Result2.of(true, "");
    }
}
