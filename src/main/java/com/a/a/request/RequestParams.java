/*
 * Holds request parameters as an ordered list of name/value pairs and renders them as a
 * percent-encoded query string. Pairs come from addParam or from flattening a Map or JSON object:
 * nested keys are written as parent[child], and array elements repeat their parent key. Output
 * keeps insertion order unless the sorted variant is used, which orders by name and then value.
 */
package com.a.a.request;

import com.google.api.client.escape.PercentEscaper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request parameters as name/value pairs that can be encoded as a query string.
 */
public final class RequestParams {
    /**
     * getParams returns this same list, so changes made through it show up in later query strings.
     */
    ArrayList params;

    public RequestParams() {
        this.params = new ArrayList();
    }

    /**
     * Only the first pair with a matching name is removed and returned, or null if none matches.
     * The method returns right after removing, so the iterator is never advanced over the changed
     * list.
     */
    private NameValuePair removeParam(String name) {
        Iterator iterator = this.params.iterator();
        while (iterator.hasNext()) {
            NameValuePair pair = (NameValuePair) iterator.next();
            if (pair.getName().equals(name)) {
                this.params.remove(pair);
                return pair;
            }
        }
        return null;
    }

    public RequestParams(Map map) {
        this.params = new ArrayList();
        this.addMap(map, null);
    }

    private RequestParams(JSONObject object) {
        this.params = new ArrayList();

        // A JSONException stops the flattening, but the pairs added before it stay and the object
        // is still built.
        try {
            this.addJsonObject(object, null);
        } catch (JSONException ignored) {
        }

    }

    private RequestParams(RequestParams other) {
        this.params = new ArrayList();
        this.params.addAll(other.params);
    }

    public final List getParams() {
        return this.params;
    }

    private List sortedParams() {
        List sortedParams = new ArrayList();
        sortedParams.addAll(this.params);
        Collections.sort(sortedParams, new ParamComparator());
        return sortedParams;
    }

    public final void addParam(String key, String value) {
        this.params.add(new BasicNameValuePair(key, value));
    }

    public final String toQueryString() {
        return format(this.params);
    }

    private String toSortedQueryString() {
        List params = new ArrayList();
        params.addAll(this.params);
        // String.compareTo orders names by UTF-16 code unit, so the name B sorts before a.
        Collections.sort(params, new ParamComparator());
        return format(params);
    }

    /**
     * Percent-encodes the pairs as name=value joined by '&amp;', or returns null if there are none.
     */
    private static String format(List parameterList) {
        // Letters, digits and - _ . * stay as they are, and the true flag turns each space into +,
        // so a b becomes a+b.
        PercentEscaper percentEscaper = new PercentEscaper("-_.*", true);
        StringBuilder sb = null;
        for (Object p : parameterList) {
            NameValuePair nvp = (NameValuePair) p;

            if (sb == null) {
                sb = new StringBuilder();
            } else {
                sb.append('&');
            }

            sb.append(percentEscaper.escape(nvp.getName()));
            sb.append('=');

            // A null value still writes the name and '=', as in flag=. An empty list returns null
            // rather than an empty string.
            if (nvp.getValue() != null) {
                sb.append(percentEscaper.escape(nvp.getValue()));
            }
        }

        return sb != null ? sb.toString() : null;
    }

    private void addJsonArray(JSONArray json, String baseKey) throws JSONException {
        int len = json.length();

        // Every element reuses the same base key, so {"ids":[1,2]} gives ids=1&ids=2, and an
        // object inside that array gives ids[k].
        for (int i = 0; i < len; ++i) {
            Object object = json.get(i);
            if (object instanceof JSONObject) {
                this.addJsonObject((JSONObject) object, baseKey);
            } else if (object instanceof JSONArray) {
                this.addJsonArray((JSONArray) object, baseKey);
            } else {
                this.addParam(baseKey, object.toString());
            }
        }

    }

    private void addJsonObject(JSONObject json, String baseKey) throws JSONException {
        // The anonymous Iterable only wraps json.keys() so that the keys can be walked with a
        // for-each loop.
        for (String key : (Iterable<String>) new Iterable() {
            @Override
            public final Iterator iterator() {
                return json.keys();
            }
        }) {
            Object value = json.get(key);
            if (baseKey != null) {
                // Keys nest from the outside in, so {"a":{"b":1}} gives a[b]=1, and one level
                // deeper gives a[b][c].
                key = baseKey + "[" + key + "]";
            }
            if (value instanceof JSONObject) {
                this.addJsonObject((JSONObject) value, key);
            } else if (value instanceof JSONArray) {
                this.addJsonArray((JSONArray) value, key);
            } else {
                this.addParam(key, value.toString());
            }
        }

    }

    private void addMap(Map map, String baseKey) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (baseKey != null) {
                // Map values use the same bracket scheme and recurse. Every other value, a List
                // included, is added through toString, so it must not be null.
                key = baseKey + "[" + key + "]";
            }
            if (value instanceof Map) {
                this.addMap((Map) value, key);
            } else {
                this.addParam(key, value.toString());
            }
        }
    }

    private static Map asMap(Object o) {
        return (Map) o;
    }

    static final class ParamComparator implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            NameValuePair p1 = (NameValuePair) o1;
            NameValuePair p2 = (NameValuePair) o2;
            // Names are compared first, and values only when names are equal; in that case the
            // values must not be null.
            int compare = p1.getName().compareTo(p2.getName());

            if (compare == 0) {
                return p1.getValue().compareTo(p2.getValue());
            }

            return compare;
        }

        private static int compareParams(NameValuePair p1, NameValuePair p2) {
            int compare = p1.getName().compareTo(p2.getName());

            if (compare == 0) {
                return p1.getValue().compareTo(p2.getValue());
            }

            return compare;
        }
    }
}
