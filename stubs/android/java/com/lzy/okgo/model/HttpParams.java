// Stand-in for OkGo 3.x (com.lzy.okgo.model.HttpParams): only the members this app calls, written from its callers.
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Ordered key/value parameters; one key may hold several values. */
public class HttpParams {
    private final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key == null || value == null) return;
        List<String> values = urlParams.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParams.put(key, values);
        }
        values.add(value);
    }

    @Override
    public String toString() {
        return urlParams.toString();
    }
}
