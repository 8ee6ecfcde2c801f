// Stand-in written for this app's ad component: an HTTP reply (status code and body bytes, null when none).
package common;

public final class ResultHolder {
    public final int statusCode;
    public final Object body;
    public final int kind;

    public ResultHolder(int statusCode, Object body, int kind) {
        this.statusCode = statusCode;
        this.body = body;
        this.kind = kind;
    }
}
