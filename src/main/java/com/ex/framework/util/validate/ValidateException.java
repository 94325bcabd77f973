/*
 * Unchecked, so callers of check need no throws clause.
 */
package com.ex.framework.util.validate;

/**
 * 校验失败时抛出, message 为第一个未通过规则的提示语
 */
public class ValidateException extends RuntimeException {

    public ValidateException(String message) {
        super(message);
    }
}
