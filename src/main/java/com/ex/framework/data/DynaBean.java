/*
 * Wraps any object and reads its fields by name through reflection, looking at fields the runtime
 * class declares and then at each superclass, private ones included. Both containsField and
 * safeGet go through findField. safeGet also forces access to the field and turns every lookup or
 * read failure into null, so null can mean an absent field, an unreadable one or a stored null.
 */
package com.ex.framework.data;

import java.lang.reflect.Field;

/**
 * 任意对象的包装, 按字段名读取字段值(含父类及私有字段)
 */
public class DynaBean {
    private final Object bean;

    private DynaBean(Object bean) {
        this.bean = bean;
    }

    public static DynaBean build(Object bean) {
        return new DynaBean(bean);
    }

    public Object getBean() {
        return bean;
    }

    /**
     * 对象的类或其父类是否声明了该字段
     *
     * @param name 字段名
     * @return
     */
    public boolean containsField(String name) {
        return findField(name) != null;
    }

    /**
     * 读取字段值, 不能读取时返回 null, 不抛出异常
     *
     * @param name 字段名
     * @return
     */
    public Object safeGet(String name) {
        Field field = findField(name);
        if (field == null) {
            return null;
        }
        try {
            // Needed for private fields; an exception thrown here is caught below like a failed
            // read.
            field.setAccessible(true);
            return field.get(bean);
        } catch (Exception ex) {
            return null;
        }
    }

    private Field findField(String name) {
        if (bean == null || name == null) {
            return null;
        }
        // The first match walking upward wins, so a subclass field hides a same-named superclass
        // field; the loop ends after Object, whose superclass is null.
        for (Class<?> type = bean.getClass(); type != null; type = type.getSuperclass()) {
            try {
                return type.getDeclaredField(name);
            } catch (NoSuchFieldException ex) {
                // 继续查找父类
            }
        }
        return null;
    }
}
