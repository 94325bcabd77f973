/*
 * Rule names under which ValidatorManager registers its built-in validators; these are the words
 * written before ':' in rule strings.
 */
package com.ex.framework.util.validate;

public class ValidConsts {
    public final static String required="required";
    public final static String maxlength="maxlength";
    public final static String minlength="minlength";
    public final static String max="max";
    public final static String min="min";

    public final static String number="number";
    public final static String digits="digits";
    public final static String email="email";
    public final static String url="url";


}
