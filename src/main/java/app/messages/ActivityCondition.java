// Stand-in written for this app's ad component (compile-only): which activities an ACTIVITY_STARTED interstitial follows.
package app.messages;

public final class ActivityCondition {
    public static final ActivityCondition DEFAULT_INSTANCE = new ActivityCondition();

    public boolean flag;
    public String classNamePattern = "";
}
