package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/** Stand-in for Firebase's DataSnapshot: one node of the JSON database file. */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    /** The node's children in key order; none when the node is missing or not an object. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            // Plain string order here, so "10" comes before "2"; Firebase puts integer keys first,
            // in numeric order.
            TreeSet<String> keys = new TreeSet<>();
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); )
                keys.add(it.next());
            for (String key : keys)
                children.add(new DataSnapshot(((JSONObject) value).opt(key)));
        }
        return children;
    }

    /** Builds cls with its no-argument constructor, then calls setName(value) for each name. */
    public <T> T getValue(Class<T> cls) {
        if (!(value instanceof JSONObject))
            return cls.cast(convert(value, cls));
        try {
            T bean = cls.newInstance();
            JSONObject obj = (JSONObject) value;
            for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                String key = it.next();
                String setter = key.isEmpty() ? ""
                        : "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                // Only public one-argument setters are matched; Firebase also fills public fields,
                // which this leaves unset.
                for (Method m : cls.getMethods()) {
                    if (m.getName().equals(setter) && m.getParameterTypes().length == 1) {
                        Class<?> type = m.getParameterTypes()[0];
                        Object arg = convert(obj.get(key), type);
                        if (arg != null || !type.isPrimitive())
                            m.invoke(bean, arg);
                        break;
                    }
                }
            }
            return bean;
        } catch (Exception e) {
            // Firebase throws DatabaseException here instead.
            throw new RuntimeException("Cannot convert to " + cls.getName() + ": " + e, e);
        }
    }

    private static Object convert(Object v, Class<?> type) {
        if (v instanceof Number) {
            Number n = (Number) v;
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
        }
        if (v == JSONObject.NULL) return null;
        return type == String.class && v != null ? String.valueOf(v) : v;
    }
}
