// Stand-in written for this app's ad component: state shared through a StateHolder (nothing reads it).
package app.state;

public final class SharedState {
}
