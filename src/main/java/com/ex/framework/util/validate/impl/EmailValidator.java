/*
 * Checks the email rule with Apache Commons Validator's EmailValidator. Null passes, a String
 * passes when that library accepts it, and any other type or rejected string fails with the custom
 * or default message.
 */
package com.ex.framework.util.validate.impl;

import com.ex.framework.util.Result2;
import com.ex.framework.util.validate.ValidRule;
import com.ex.framework.util.validate.Validator;

import org.apache.commons.lang3.StringUtils;

/**
 * 是否是电子邮件格式
 */
public class EmailValidator implements Validator {

    @Override
    public Result2<Boolean, String> isValid(Object object, ValidRule rule) {
        String msg = rule.getValidMsg();

        if (StringUtils.isBlank(msg)) {
            msg = rule.getCnFieldName() +"必须为正确格式的电子邮件";
        }


        if (object == null) {
            return Result2.of(true, "");
        }

        if (object instanceof String) {
            String email=(String)object;
            org.apache.commons.validator.routines.EmailValidator validator = org.apache.commons.validator.routines.EmailValidator.getInstance();
            if(validator.isValid(email)){
                return Result2.of(true, "");
            }
        }

        // Non-string values, such as a StringBuilder holding an address, skip the library check
        // and end here as failures.
        return Result2.of(false, msg);
    }
}
