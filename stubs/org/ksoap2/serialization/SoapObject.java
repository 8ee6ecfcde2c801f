// Small replacement for the ksoap2 library, written for this app: only what app.ads.TaskHolder uses.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * An XML element with named children. In a parsed reply a child is a SoapObject when it has
 * child elements (or is empty) and a String holding its text when it has only text.
 */
public class SoapObject {
    final String namespace;
    final String name;
    final List<String> names = new ArrayList<>();
    final List<Object> values = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(PropertyInfo info) {
        add(info.name, info.value);
        return this;
    }

    void add(String name, Object value) {
        names.add(name);
        values.add(value);
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    public int getPropertyCount() {
        return values.size();
    }
}
