package com.ex.framework.util;

/**
 * 两个值的组合
 *
 * @param <L> 左值类型
 * @param <R> 右值类型
 */
public class Result2<L, R> {
    public final L left;
    public final R right;

    public Result2(L left, R right) {
        this.left = left;
        this.right = right;
    }

    public static <L, R> Result2<L, R> of(L left, R right) {
        return new Result2<>(left, right);
    }
}
