// Stand-in written for this app's ad component: compile-only, a server banner (HTML with its URL, or apps with weights).
package app.messages;

import java.util.ArrayList;
import java.util.List;

public final class AdPayload {
    public String html;
    public String url;
    /** Package names of the apps. */
    public List packages = new ArrayList();
    /** An app.data.WeightList, one weight per package. */
    public Object weights;

    public boolean isHtml() {
        return html != null;
    }
}
