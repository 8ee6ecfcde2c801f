package app.ads2;

/** Receives the result of a fetch. */
public interface ResultCallback {
  /**
   * Fetch callbacks get a ByteResult whose data is null on failure.
   */
  public void accept(Object object);
}
