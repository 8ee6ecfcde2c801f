// Small replacement for the ksoap2 library, written for this app: only what app.ads.TaskHolder uses.
package org.ksoap2.serialization;

/** One named request parameter. The type is stored and ignored: values go out as text. */
public class PropertyInfo {
    public String name;
    public Object value;
    public Object type;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
