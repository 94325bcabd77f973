package com.ex.framework.util.validate;

import com.ex.framework.util.Result2;

/**
 * 自定义校验器实现接口
 * 如:
 * class MyValidator implements Validator{
 *       public Result2<Boolean,String> isValid(Object value, ValidRule rule) {
 *        //todo do validate
 *
 *        return Result2.of(false,"");
 *       }
 * }
 *
 */
public interface Validator {

    /**
     * Return left true to pass. When left is false, right becomes the ValidateException message.
     */
    public Result2<Boolean, String> isValid(Object value, ValidRule rule);

}
