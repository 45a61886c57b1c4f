package com.meldezo.utils;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Copies an object of an unnamed subclass (such as a request written as
 * {@code new XxxRequest(context) { onSuccess... }}) into an object of its named class, so that
 * what is sent carries only the request's own fields and not the hidden reference to the
 * enclosing screen.
 */
public class Father2ChildUtils {

    /**
     * Returns a copy of child as its nearest named superclass, made with that class's
     * (Context) or no-argument constructor, with every instance field of that class and its
     * superclasses copied over. An object whose class is already named is returned as it is.
     */
    public static Object child2Father(Object child, Context context) {
        if (child == null) {
            return null;
        }
        Class<?> father = child.getClass();
        while (father.isAnonymousClass() || father.isLocalClass()) {
            father = father.getSuperclass();
        }
        if (father == child.getClass()) {
            return child;
        }
        try {
            Object copy = newInstance(father, context);
            for (Class<?> c = father; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(copy, field.get(child));
                }
            }
            return copy;
        } catch (Exception e) {
            // the named class cannot be made (abstract, no usable constructor): send the object itself
            e.printStackTrace();
            return child;
        }
    }

    private static Object newInstance(Class<?> type, Context context) throws Exception {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor(Context.class);
            constructor.setAccessible(true);
            return constructor.newInstance(context);
        } catch (NoSuchMethodException e) {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        }
    }
}
