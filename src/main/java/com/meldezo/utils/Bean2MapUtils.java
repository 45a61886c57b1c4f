/*
 * Copies values between a plain map and an object's public accessors by reflection. setValue
 * passes each map entry to setMethod, which turns the key into a setter name and calls it.
 * getValue(bean) walks the public get-methods to build a sorted map, sending ArrayList values
 * through getList, which maps each element back through getValue(bean). Failures are caught and
 * printed, so a bad key only drops that entry.
 */
package com.meldezo.utils;

import com.google.gson.Gson;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Map-Bean互转
 */
public class Bean2MapUtils {

    // Map往bean中设置值
    public static void setValue(Map hp, Object bean) {
        Iterator it = hp.keySet().iterator();
        while (it.hasNext()) {
            Object key = it.next();
            setMethod(key, hp.get(key), bean);
        }
    }

    public static void setMethod(Object key, Object value, Object bean) {
        try {
            Class ownerClass = bean.getClass();
            String classname = ownerClass.getName();
            String methodname;
            methodname = ((String) key).trim();
            // Keys may be field names or full setter names: "name" and "Name" both become
            // "setName", while "setAge" is kept as is. An empty key makes substring throw, which
            // the catch below reports.
            boolean isSetter = methodname.length() > 3 && methodname.startsWith("set")
                    && Character.isUpperCase(methodname.charAt(3));
            if (!isSetter && !methodname.substring(0, 1).equals(methodname.substring(0, 1).toUpperCase()))
                methodname = methodname.substring(0, 1).toUpperCase()
                        + methodname.substring(1);
            if (!isSetter)
                methodname = "set" + methodname;
            Class c = Class.forName(classname);
            Class[] types = new Class[1];
            // Only String and Float values pick a parameter type; Float maps to primitive float,
            // which invoke unboxes into. Any other value leaves the slot null, no method matches,
            // and the entry is skipped after the stack trace is printed.
            if (value instanceof String) {
                types[0] = String.class;
            } else if (value instanceof Float) {
                types[0] = Float.TYPE;
            }
            Method setter = c.getMethod(methodname, types);
            setter.invoke(bean, value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static Object getValue(Object bean, String key) {
        Object value = null;
        try {
            Class ownerClass = bean.getClass();
            String classname = ownerClass.getName();
            String methodname;
            methodname = key.trim();
            // Key "price" becomes "getPrice"; only no-argument getters are found, and null is
            // returned when lookup or the call fails.
            if (!methodname.substring(0, 1).equals(methodname.substring(0, 1).toUpperCase()))
                methodname = methodname.substring(0, 1).toUpperCase()
                        + methodname.substring(1);
            methodname = "get" + methodname;
            Class c = Class.forName(classname);
            Method getMethod = c.getMethod(methodname);
            value = getMethod.invoke(bean);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    //    bean转Map
    public static Map getValue(Object bean) {
        // TreeMap keeps the keys sorted. Each key is the getter name minus "get", so getName gives
        // "Name", which setValue maps back to setName.
        Map hp = new TreeMap();
        try {
            Class ownerClass = bean.getClass();
            String classname = ownerClass.getName();
            Class c = Class.forName(classname);
            java.lang.reflect.Method[] ms = c.getMethods();
            String methodname;
            Gson gson = new Gson();
            for (Method m : ms) {
                methodname = m.getName();
                if (methodname.startsWith("get") && !methodname.equals("getClass")) {
                    Object value = null;
                    try {
                        // Public get-methods that take arguments throw here and are only reported
                        // by name; null results are left out of the map.
                        value = m.invoke(bean);

                        if (value != null) {
                            String key = methodname.substring(3);
                            // Exact class checks: String is stored as text, ArrayList (not other
                            // list types) is converted element by element, and everything else
                            // becomes a Gson JSON tree.
                            if (value.getClass().equals(String.class)) {
                                hp.put(key, String.valueOf(value));
                            } else if (value.getClass().equals(ArrayList.class)) {
                                hp.put(key, getList(value));
                            } else {
                                hp.put(key, gson.toJsonTree(value));

                            }
                        }
                    } catch (Exception e) {
                        System.out.println("error:" + methodname);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return hp;
    }


    public static List getList(Object value) {
        List list = null;
        // Returns null for a value that is neither a collection nor an array; otherwise each
        // element becomes its own getter map.
        if (value instanceof Collection || value.getClass().isArray()) {
            list = new ArrayList<>();
            Object objArr[];
            if (value instanceof Collection) {
                objArr = ((Collection<?>) value).toArray();
                for (Object o : objArr)
                    list.add(getValue(o));
            } else {
                for (int i = 0; i < Array.getLength(value); i++)
                    list.add(getValue(Array.get(value, i)));
            }
        }
        return list;
    }
}
