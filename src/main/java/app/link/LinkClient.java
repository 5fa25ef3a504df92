package app.link;

/**
 * Link creation for shared content: a {@link LinkBuilder} reports the link it made, or why it
 * could not make one, to a {@link LinkCallback}.
 */
public final class LinkClient {

  /**
   * Only a holder for the callback type, so it is never instantiated.
   */
  private LinkClient() {
  }

  public interface LinkCallback {
    /** Called once: with the link and no error, or with no link and the error. */
    void onLinkCreated(String url, Exception error);
  }
}
