package app.footy;

public final class NoOpIntHandler extends h1.o0_2 {
    /**
     * Empty body: every state value passed in is ignored.
     */
    @Override public final void a(int state) {}
}
