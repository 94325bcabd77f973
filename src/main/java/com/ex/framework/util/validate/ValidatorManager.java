/*
 * Holds the single registry that maps rule names to Validator instances, which Valid uses to run
 * each parsed rule. The nine built-in validators are registered by an instance initializer when
 * the eager static instance is created. registerValidator can add or replace entries later at run
 * time.
 */
package com.ex.framework.util.validate;

import com.ex.framework.util.validate.impl.DigitsValidator;
import com.ex.framework.util.validate.impl.EmailValidator;
import com.ex.framework.util.validate.impl.MaxLengthValidator;
import com.ex.framework.util.validate.impl.MaxValidator;
import com.ex.framework.util.validate.impl.MinLengthValidator;
import com.ex.framework.util.validate.impl.MinValidator;
import com.ex.framework.util.validate.impl.NumberValidator;
import com.ex.framework.util.validate.impl.RequiredValidator;
import com.ex.framework.util.validate.impl.UrlValidator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;

public class ValidatorManager {
    /**
     * A concurrent map lets lookups during validation and later registrations happen on different
     * threads.
     */
    Map<String, Validator> map = new ConcurrentHashMap<>();

    private static ValidatorManager instance = new ValidatorManager();

    public static ValidatorManager getInstance() {
        return instance;
    }

    {
        // The instance initializer runs as part of construction, so the built-ins are in place
        // before getInstance can return the instance.
        registerValidators();
    }

    private ValidatorManager() {
    }

    /**
     * 注册系统支持的验证器名称
     */
    private void registerValidators() {
        map.put(ValidConsts.required, new RequiredValidator());
        map.put(ValidConsts.maxlength, new MaxLengthValidator());
        map.put(ValidConsts.minlength, new MinLengthValidator());
        map.put(ValidConsts.min, new MinValidator());
        map.put(ValidConsts.max, new MaxValidator());

        map.put(ValidConsts.number, new NumberValidator());
        map.put(ValidConsts.digits, new DigitsValidator());
        map.put(ValidConsts.email, new EmailValidator());
        map.put(ValidConsts.url, new UrlValidator());
    }

    /**
     * 按名称获取验证器
     *
     * @param name  验证器名称
     * @return
     */
    public Validator getValidator(String name) {
        if (StringUtils.isEmpty(name)) {
            return null;
        }

        // An unknown name returns null, which Valid treats as a rule to skip.
        return map.getOrDefault(name, null);
    }

    /**
     * 注册自定义的验证器
     *
     * @param validName
     * @param validator
     */
    public void registerValidator(String validName, Validator validator) {
        // Blank names and null validators are ignored. Registering under an existing name such as
        // 'max' replaces the built-in validator for every later check.
        if (StringUtils.isBlank(validName)) {
            return;
        }
        if (validator == null) {
            return;
        }
        map.put(validName, validator);
    }

}
