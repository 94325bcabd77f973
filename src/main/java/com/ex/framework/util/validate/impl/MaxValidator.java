/*
 * Checks the max rule for boxed numbers. Integer, Byte, Short, Long, Float and Double values each
 * parse the first rule value with their own parser, and they fail when the value compares greater
 * than it. Null and all other types, including String and BigDecimal, pass unchecked.
 */
package com.ex.framework.util.validate.impl;

import com.ex.framework.util.Result2;
import com.ex.framework.util.validate.ValidRule;
import com.ex.framework.util.validate.Validator;

import org.apache.commons.lang3.StringUtils;

/**
 * 判断数字最大值
 */
public class MaxValidator implements Validator {

    @Override
    public Result2<Boolean, String> isValid(Object object, ValidRule rule) {
        String msg = rule.getValidMsg();
        // The upper bound is parsed separately in each type branch, so a bad bound is reported only
        // when the value's type matches a branch.
        String max = rule.getValidValue(0).trim();

        if (StringUtils.isBlank(msg)) {
            msg =  rule.getCnFieldName() +"最大值不能大于"+max;
        }


        // Null passes before any bound is parsed, so max alone does not require a value.
        if (object == null) {
            return Result2.of(true, "");
        }

        //对象类型
        if (object instanceof Integer) {
            Integer objVal = (Integer) object;
            Integer objMax = null;
            try {
                // Integer.parseInt rejects decimals, so 'max:9.5' on an Integer value fails with
                // the invalid-value message instead of being compared.
                objMax = Integer.parseInt(max);
            } catch (Exception ex) {
                msg="无效的校验值："+rule.getValidName() +"[" +max+"]";
                return Result2.of(false, msg);
            }

            // Example: with max:10, Integer 11 gives compareTo > 0 and fails; 10 passes, since
            // equality is allowed.
            if (objVal.compareTo(objMax) > 0) {
                return Result2.of(false, msg);
            }
        }

        //基本类型
        if (object.getClass().equals(int.class)) {
            Integer objVal = (Integer) object;
            Integer objMax = null;
            try {
                objMax = Integer.parseInt(max);
            } catch (Exception ex) {
                msg="无效的校验值："+rule.getValidName() +"[" +max+"]";
                return Result2.of(false, msg);
            }

            if (objVal.compareTo(objMax) > 0) {
                return Result2.of(false, msg);
            }
        }

        if (object instanceof Byte) {
            Byte objVal = (Byte) object;
            Byte objMax = null;
            try {
                // The bound must fit the value's own type. 'max:200' on a Byte overflows parseByte
                // and reports an invalid value, even though every Byte is below 200.
                objMax = Byte.parseByte(max);
            } catch (Exception ex) {
                msg="无效的校验值："+rule.getValidName() +"[" +max+"]";
                return Result2.of(false, msg);
            }

            if (objVal.compareTo(objMax) > 0) {
                return Result2.of(false, msg);
            }
        }

        if (object instanceof Short) {
            Short objVal = (Short) object;
            Short objMax = null;
            try {
                objMax = Short.parseShort(max);
            } catch (Exception ex) {
                msg="无效的校验值："+rule.getValidName() +"[" +max+"]";
                return Result2.of(false, msg);
            }

            if (objVal.compareTo(objMax) > 0) {
                return Result2.of(false, msg);
            }
        }

        if (object instanceof Long) {
            Long objVal = (Long) object;
            Long objMax = null;
            try {
                objMax = Long.parseLong(max);
            } catch (Exception ex) {
                msg="无效的校验值："+rule.getValidName() +"[" +max+"]";
                return Result2.of(false, msg);
            }

            if (objVal.compareTo(objMax) > 0) {
                return Result2.of(false, msg);
            }
        }

        if (object instanceof Float) {
            Float objVal = (Float) object;
            Float objMax = null;
            try {
                // Float and Double use compareTo rather than '>'. So NaN ranks above every bound
                // and fails, and -0.0 ranks below 0.0.
                objMax = Float.parseFloat(max);
            } catch (Exception ex) {
                msg="无效的校验值："+rule.getValidName() +"[" +max+"]";
                return Result2.of(false, msg);
            }

            if (objVal.compareTo(objMax) > 0) {
                return Result2.of(false, msg);
            }
        }

        if (object instanceof Double) {
            Double objVal = (Double) object;
            Double objMax = null;
            try {
                objMax = Double.parseDouble(max);
            } catch (Exception ex) {
                msg="无效的校验值："+rule.getValidName() +"[" +max+"]";
                return Result2.of(false, msg);
            }

            if (objVal.compareTo(objMax) > 0) {
                return Result2.of(false, msg);
            }
        }

        // Values whose type matches no branch reach here unchecked, as do values within the bound.
        return Result2.of(true, "");
    }
}
