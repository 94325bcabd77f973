/*
 * Tests each built-in rule of Valid.check on a one-entry map whose key "v" has the display name 值,
 * so every default message begins with 值. fails and passes wrap a rule into "v|值=<rule>". fails
 * expects a ValidateException with exactly the given message, and passes expects no exception at
 * all. The last tests cover bounds that cannot be read and null values.
 */
package com.ex.framework.util.validate;

import org.junit.Test;

import static com.ex.framework.util.validate.ValidTest.assertThrows;
import static com.ex.framework.util.validate.ValidTest.map;

/**
 * 内置规则: 每个规则一个不通过的值(默认提示语)和一个通过的值
 */
public class ValidRulesTest {

    static void fails(String rule, Object value, String msg) {
        assertThrows(msg, () -> Valid.check(map("v", value), new String[]{"v|值=" + rule}));
    }

    static void passes(String rule, Object value) {
        Valid.check(map("v", value), new String[]{"v|值=" + rule});
    }

    @Test
    public void required() {
        fails("required", "", "请输入值");
        // A single space passes, so required rejects an empty string or null but not a blank
        // string.
        passes("required", " ");
    }

    @Test
    public void maxlength() {
        fails("maxlength:3", "abcd", "值最大长度不能大于3");
        passes("maxlength:3", "abc");
    }

    @Test
    public void minlength() {
        fails("minlength:3", "ab", "值最小长度不能小于3");
        passes("minlength:3", "abc");
    }

    @Test
    public void max() {
        fails("max:10", 11, "值最大值不能大于10");
        // 10 passes max:10, so the bound itself is allowed.
        passes("max:10", 10);
    }

    @Test
    public void min() {
        fails("min:5", 4.5, "值最小值不能小于5");
        // 4.5 fails and 5L passes, so decimals are compared as numbers, Long values are accepted
        // and the bound is inclusive.
        passes("min:5", 5L);
    }

    @Test
    public void number() {
        fails("number", "12a", "值必须为数字");
        passes("number", 12.5);
        passes("number", "-12.5");
    }

    @Test
    public void digits() {
        // 1.5 fails while both 12L and the string "12" pass, so the value's type does not decide
        // the result.
        fails("digits", 1.5, "值必须为整数");
        passes("digits", 12L);
        passes("digits", "12");
    }

    @Test
    public void email() {
        fails("email", "a@", "值必须为正确格式的电子邮件");
        passes("email", "a@example.com");
    }

    @Test
    public void url() {
        fails("url", "example.com", "值必须为正确格式的网址");
        passes("url", "https://example.com/a?b=1");
    }

    @Test
    public void malformedBoundIsReported() {
        // A rule with no bound is reported with empty brackets, and a bound that is not a number
        // is echoed inside them.
        fails("max", 5, "无效的校验值：max[]");
        fails("minlength:abc", "x", "无效的校验值：minlength[abc]");
    }

    @Test
    public void nullPassesEveryRuleButRequired() {
        // Eight rules chained with | all pass on null, so each rule except required skips null.
        passes("maxlength:1|minlength:1|max:1|min:1|number|digits|email|url", null);
        fails("required", null, "请输入值");
    }
}
