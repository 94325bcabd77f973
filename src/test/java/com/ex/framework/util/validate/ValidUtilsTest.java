/*
 * Tests the parsing helpers behind Valid. buildValidRule turns one "field|display=rule|rule:a,b"
 * string into one ValidRule per rule, with spaces trimmed. buildValidRuleMsgMap keys messages by
 * "field.rule". buildValidRules parses both lists and attaches each message to the rule with the
 * same key.
 */
package com.ex.framework.util.validate;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ValidUtilsTest {

    @Test
    public void buildValidRuleParsesFieldDisplayNameRulesAndValues() {
        // Spaces around every part are dropped, so " max: 10 , 20 " gives rule max with values
        // ["10", "20"] under key score.max.
        List<ValidRule> rules = ValidUtils.buildValidRule(" score | 分数 = required | max: 10 , 20 ");
        assertEquals(2, rules.size());
        ValidRule max = rules.get(1);
        assertEquals("score.max", max.getKey());
        assertEquals("score", max.getFieldName());
        assertEquals("分数", max.getCnFieldName());
        assertEquals("max", max.getValidName());
        assertEquals(Arrays.asList("10", "20"), max.getValidValues());

        // With no display name the field name stands in for it.
        assertEquals("score", ValidUtils.buildValidRule("score=required").get(0).getCnFieldName());
        // Without "=" the string yields no rules.
        assertEquals(0, ValidUtils.buildValidRule("score required").size());
    }

    @Test
    public void messagesAreMatchedToRulesByFieldAndRuleName() {
        // "min" has no ":message" part and is left out, so only two entries remain.
        Map<String, String> msgMap = ValidUtils.buildValidRuleMsgMap("name=required:必填|max:太长|min");
        assertEquals(2, msgMap.size());
        assertEquals("太长", msgMap.get("name.max"));

        List<ValidRule> rules = ValidUtils.buildValidRules(
                Arrays.asList("name=required|max:3", "age=required"),
                Arrays.asList("name=required:旧", "name=required:必填", "age=max:无关"));
        // Two messages share the key name.required, and the later one wins.
        assertEquals("必填", rules.get(0).getValidMsg());
        assertNull(rules.get(1).getValidMsg());
        // age has a message only for max, which age's rules never use, so its required rule has no
        // message.
        assertNull(rules.get(2).getValidMsg());
    }
}
