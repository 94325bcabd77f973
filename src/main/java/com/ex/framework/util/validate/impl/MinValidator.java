/*
 * Enforces a lower bound on a boxed number: the rule's first value is parsed as the same type as
 * the checked object and compared with compareTo. The result pairs a pass flag with an empty
 * string or an error message, and null values and types not handled below pass.
 */
package com.ex.framework.util.validate.impl;

import com.ex.framework.util.Result2;
import com.ex.framework.util.validate.ValidRule;
import com.ex.framework.util.validate.Validator;

import org.apache.commons.lang3.StringUtils;

/**
 * <pre>
 * 最小值校验
 * </pre>
 */
public class MinValidator implements Validator {

    @Override
    public Result2<Boolean, String> isValid(Object object, ValidRule rule) {

        // 错误提示语
        String msg = rule.getValidMsg();
        // Trimmed so that a bound written as " 5" still parses; the default message embeds this
        // trimmed text.
        String min = rule.getValidValue(0).trim();
        if (StringUtils.isBlank(msg)) {
            msg = rule.getCnFieldName() + "最小值不能小于" + min;
        }



        if (object == null) {
            return Result2.of(true, "");
        }

        if (object instanceof Integer) {
            Integer objVal = (Integer) object;
            Integer objMin;
            // A bound that does not parse as the value's own type is a rule error and is reported
            // with the rule name instead; an Integer value with bound "1.5" or "3000000000" fails
            // here.
            try {
                objMin = Integer.parseInt(min);
            } catch (Exception ex) {
                msg = "无效的校验值：" + rule.getValidName() + "[" + min + "]";
                return Result2.of(false, msg);
            }

            // Only strictly smaller values fail: with bound "10", 9 fails and 10 passes; a passing
            // value falls through to the final true.
            if (objVal.compareTo(objMin) < 0) {
                return Result2.of(false, msg);
            }
        }

        if (object.getClass().equals(int.class)) {
            Integer objVal = (Integer) object;
            Integer objMin;
            try {
                objMin = Integer.parseInt(min);
            } catch (Exception ex) {
                msg = "无效的校验值：" + rule.getValidName() + "[" + min + "]";
                return Result2.of(false, msg);
            }

            if (objVal.compareTo(objMin) < 0) {
                return Result2.of(false, msg);
            }
        }

        // A Byte or Short bound must also fit its type, so a Byte value with bound "200" gets the
        // invalid-rule message.
        if (object instanceof Byte) {
            Byte objVal = (Byte) object;
            Byte objMin;
            try {
                objMin = Byte.parseByte(min);
            } catch (Exception ex) {
                msg = "无效的校验值：" + rule.getValidName() + "[" + min + "]";
                return Result2.of(false, msg);
            }

            if (objVal.compareTo(objMin) < 0) {
                return Result2.of(false, msg);
            }
        }

        if (object instanceof Short) {
            Short objVal = (Short) object;
            Short objMin;
            try {
                objMin = Short.parseShort(min);
            } catch (Exception ex) {
                msg = "无效的校验值：" + rule.getValidName() + "[" + min + "]";
                return Result2.of(false, msg);
            }

            if (objVal.compareTo(objMin) < 0) {
                return Result2.of(false, msg);
            }
        }

        if (object instanceof Long) {
            Long objVal = (Long) object;
            Long objMin;
            try {
                objMin = Long.parseLong(min);
            } catch (Exception ex) {
                msg = "无效的校验值：" + rule.getValidName() + "[" + min + "]";
                return Result2.of(false, msg);
            }

            if (objVal.compareTo(objMin) < 0) {
                return Result2.of(false, msg);
            }
        }

        if (object instanceof Float) {
            Float objVal = (Float) object;
            Float objMin;
            try {
                objMin = Float.parseFloat(min);
            } catch (Exception ex) {
                msg = "无效的校验值：" + rule.getValidName() + "[" + min + "]";
                return Result2.of(false, msg);
            }

            // Float.compareTo orders NaN above every number, so a NaN value passes any bound.
            if (objVal.compareTo(objMin) < 0) {
                return Result2.of(false, msg);
            }
        }

        if (object instanceof Double) {
            Double objVal = (Double) object;
            Double objMin;
            try {
                objMin = Double.parseDouble(min);
            } catch (Exception ex) {
                msg = "无效的校验值：" + rule.getValidName() + "[" + min + "]";
                return Result2.of(false, msg);
            }

            // Double.compareTo ranks -0.0 below 0.0, so -0.0 fails a bound of "0".
            if (objVal.compareTo(objMin) < 0) {
                return Result2.of(false, msg);
            }
        }

        // Any other type, such as String or BigDecimal, is never compared and passes.
        return Result2.of(true, "");
    }
}
