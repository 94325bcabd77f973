package com.ex.framework.util.function;

/**
 * 无参数的函数
 *
 */
@FunctionalInterface
public interface Action {
    /**
     * 无参丶无返回值的函数
     */
    void execute();
}
