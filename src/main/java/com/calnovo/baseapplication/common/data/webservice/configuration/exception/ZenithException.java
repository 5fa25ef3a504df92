package com.calnovo.baseapplication.common.data.webservice.configuration.exception;

/**
 * An answer of the API that arrived but can't be used, such as one that holds no data.
 */
public class ZenithException extends Exception {

  /**
   * The message is all that is kept, with no cause chained.
   */
  public ZenithException(String message) {
    super(message);
  }

  /**
   * The answer was a success but carried no data.
   */
  public static ZenithException emptyDataException() {
    return new ZenithException("The response holds no data");
  }
}
