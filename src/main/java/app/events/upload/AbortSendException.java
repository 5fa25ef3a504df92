package app.events.upload;

/**
 * Thrown when sending data fails due to server or network error.
 */
class AbortSendException extends RuntimeException {
}
