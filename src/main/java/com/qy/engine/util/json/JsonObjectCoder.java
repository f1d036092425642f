/*
 * Turns JSON text into plain Java collections: it parses with org.json, then rebuilds every
 * container recursively.
 */
package com.qy.engine.util.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON 文本解码：对象为 Map，数组为 List，数字为 Integer/Long/Double，字符串为 String，null 为 null
 */
public class JsonObjectCoder {
    public Object decode(String json, Object unused) {
        try {
            // nextValue reads a single value of any kind, so "3" decodes to Integer 3 and anything
            // after the first value is not read.
            return convert(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            // Malformed or empty text is raised as an IllegalArgumentException that carries the
            // input.
            throw new IllegalArgumentException("not JSON: " + json, e);
        }
    }

    private Object convert(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            // A HashMap, so the key order in the text is not kept.
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, convert(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.get(i)));
            }
            return list;
        }
        // Only the NULL sentinel is mapped, and booleans, numbers and strings pass through
        // unchanged. So {"a":[1,null]} becomes a map from a to [1, null].
        return value == JSONObject.NULL ? null : value;
    }
}
