/*
 * Tests Valid.check on maps, named Records, plain objects with inherited private fields, and
 * DynaBeans wrapping a bean or a map. Each rule string reads "field|display name=rule|rule:bound".
 * Other tests cover rules stored under a record name, a class or an explicit key, custom messages
 * and a registered validator. assertThrows and map are shared with ValidRulesTest.
 */
package com.ex.framework.util.validate;

import com.ex.framework.data.DynaBean;
import com.ex.framework.data.Record;
import com.ex.framework.util.Result2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class ValidTest {

    /**
     * fail throws AssertionError, which this catch does not take, so a check that throws nothing
     * fails the test; a thrown message must match exactly.
     */
    static void assertThrows(String expected, Runnable check) {
        try {
            check.run();
            fail("expected ValidateException: " + expected);
        } catch (ValidateException ex) {
            assertEquals(expected, ex.getMessage());
        }
    }

    /**
     * HashMap accepts null values, which the null-value tests rely on.
     */
    static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    @Test
    public void checksMapWithArrayAndListRules() {
        String[] rules = {"username|用户名=required|minlength:3|maxlength:5"};
        Valid.check(map("username", "alice"), rules);
        Valid.check(map("username", "alice"), Arrays.asList(rules));

        // required fails first, so minlength, which would fail too, is not reached
        assertThrows("请输入用户名", () -> Valid.check(map("username", ""), rules));
        // "alice2" has 6 characters: it passes required and minlength:3 but not maxlength:5.
        assertThrows("用户名最大长度不能大于5", () -> Valid.check(map("username", "alice2"), Arrays.asList(rules)));
    }

    @Test
    public void checksRecordAndCachesRulesUnderItsName() {
        Record record = Record.fromMap(map("age", 11));
        // The name is used by this test only, because rules stored under a record name are reused
        // by later checks under that name.
        record.setRecordName("ValidTestRecord");
        assertThrows("年龄最大值不能大于10", () -> Valid.check(record, new String[]{"age|年龄=max:10"}));
        // other rules, same record name: the rules stored first still apply
        assertThrows("年龄最大值不能大于10", () -> Valid.check(record, new String[]{"age=min:0"}));
    }

    static class Base {
        private String name;
    }

    static class Person extends Base {
        private Integer age;

        Person(String name, Integer age) {
            ((Base) this).name = name;
            this.age = age;
        }
    }

    static class Other {
        static class Person {
            private String code;
        }
    }

    @Test
    public void checksPlainObjectFieldsIncludingInheritedOnes() {
        // Person declares no field "missing", and the first check passes, so an undeclared field
        // does not fail required.
        String[] rules = {"name|姓名=required", "age|年龄=max:100", "missing=required"};
        Valid.check(new Person("tom", 30), rules);
        assertThrows("请输入姓名", () -> Valid.check(new Person(null, 30), rules));
        assertThrows("年龄最大值不能大于100", () -> Valid.check(new Person("tom", 101), rules));
        // same simple class name, other class: its own rules apply, not the cached ones above
        assertThrows("请输入编码", () -> Valid.check(new Other.Person(), new String[]{"code|编码=required"}));
    }

    static class Account {
        private String email;

        Account(String email) {
            this.email = email;
        }
    }

    @Test
    public void checksDynaBeanWrappingBeanOrMap() {
        String[] rules = {"email|邮箱=email"};
        Valid.check(DynaBean.build(new Account("a@example.com")), rules);
        assertThrows("邮箱必须为正确格式的电子邮件", () -> Valid.check(DynaBean.build(new Account("bad")), rules));
        // HashMap declares no email field, yet "bad" is checked and rejected, so the entries of a
        // wrapped map are what get validated.
        assertThrows("邮箱必须为正确格式的电子邮件", () -> Valid.check(DynaBean.build(map("email", "bad")), rules));
    }

    @Test
    public void messagesReplaceDefaultsAndUseDisplayName() {
        String[] rules = {"username|用户名=required|maxlength:3"};
        // Message format is "field=rule:message"; other:无关 names a rule not in the rule list and
        // has no effect.
        String[] msgs = {"username=required:请填写用户名|other:无关"};
        assertThrows("请填写用户名", () -> Valid.check(map("username", null), rules, msgs));
        // maxlength has no custom message, so the default built from the display name is used.
        assertThrows("用户名最大长度不能大于3", () -> Valid.check(map("username", "abcd"), rules, msgs));
    }

    @Test
    public void rulesKeyKeepsTheRulesStoredFirst() {
        // The third argument is the key the rules are stored under.
        Valid.check(map("code", "x"), new String[]{"code|编码=maxlength:1"}, "ValidTest.rulesKey");
        assertThrows("编码最大长度不能大于1",
                () -> Valid.check(map("code", "xyz"), new String[]{"code=required"}, "ValidTest.rulesKey"));
        // Without the key the given required rule applies, and "xyz" passes it.
        Valid.check(map("code", "xyz"), new String[]{"code=required"});
    }

    @Test
    public void customValidatorIsUsedAndUnknownRuleSkipped() {
        // A validator gets the value and its parsed rule and returns a pass flag with a message;
        // the Integer cast holds only for the integer values this test uses.
        ValidatorManager.getInstance().registerValidator("evenTest", (value, rule) ->
                ((Integer) value) % 2 == 0 ? Result2.of(true, "") : Result2.of(false, rule.getCnFieldName() + "必须为偶数"));
        Valid.check(map("n", 2), new String[]{"n|数量=evenTest|noSuchRule"});
        // noSuchRule comes first and is skipped without error, so evenTest still rejects 3.
        assertThrows("数量必须为偶数", () -> Valid.check(map("n", 3), new String[]{"n|数量=noSuchRule|evenTest"}));
    }

    @Test
    public void nullObjectOrNoRulesIsNoOp() {
        Valid.check(null, new String[]{"a=required"});
        // The cast selects the String[] overload, since a bare null would match both the array and
        // the list forms.
        Valid.check(map("a", null), (String[]) null);
        Valid.check(map("a", null), Collections.emptyList());
    }
}
