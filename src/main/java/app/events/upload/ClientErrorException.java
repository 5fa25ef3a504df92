package app.events.upload;

/**
 * Thrown when the server rejects sent data with a client error; the data must not be sent again.
 */
class ClientErrorException extends RuntimeException {
}
