/*
 * Checks a String with the default Commons Validator UrlValidator, which allows the http, https
 * and ftp schemes. Null passes, and any non-String value fails with the rule's message or a
 * field-name default.
 */
package com.ex.framework.util.validate.impl;

import com.ex.framework.util.Result2;
import com.ex.framework.util.validate.ValidRule;
import com.ex.framework.util.validate.Validator;

import org.apache.commons.lang3.StringUtils;

/**
 * <pre>
 * url地址校验
 * </pre>
 */
public class UrlValidator implements Validator {


    @Override
    public Result2<Boolean, String> isValid(Object object, ValidRule rule) {
        // 错误提示语
        String msg = rule.getValidMsg();
        if (StringUtils.isBlank(msg)) {
            msg = rule.getCnFieldName() + "必须为正确格式的网址";
        }


        if (object == null) {
            return Result2.of(true, "");
        }


        if (object instanceof String) {
            String url = (String) object;
            // A new instance is built on each call, and a string with no scheme fails.
            org.apache.commons.validator.routines.UrlValidator validator = new org.apache.commons.validator.routines.UrlValidator();
            boolean isValid = validator.isValid(url);
            if (isValid) {
                return Result2.of(true, "");
            }
        }

        return Result2.of(false, msg);
    }
}
