// Stand-in written for this app's ad component: receives the install referrer once it is known.
package util;

public interface ValueConsumer {
    void accept(String value);
}
