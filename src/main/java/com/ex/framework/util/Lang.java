package com.ex.framework.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 常用的语言工具
 */
public class Lang {

    /**
     * 数组转为列表, null 数组得到空列表
     *
     * @param array 数组
     * @return
     */
    public static <T> List<T> list(T[] array) {
        if (array == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(array));
    }
}
