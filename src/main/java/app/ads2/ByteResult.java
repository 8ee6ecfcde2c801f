package app.ads2;

/*
 * Wraps the response to a fetch request.
 */
public final class ByteResult {
  /**
   * Null when the fetch threw or returned 404.
   */
  public final byte[] data;
  public ByteResult(byte[] data) {
    this.data = data;
  }
}
