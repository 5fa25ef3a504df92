/*
 * Performs the HTTP GET and POST requests used to fetch and upload data. Both request paths share
 * openConnection, which sets timeouts from Settings and common headers. get returns an
 * HttpResponse holding the code, message and body, or null on any failure. POSTs, optionally
 * gzip-compressed, return normally only on a 2xx status. Otherwise they throw ClientErrorException
 * for 4xx and AbortSendException for any other status or error. readStream collects the response
 * bytes for both paths.
 */
package app.events.upload;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Stack;
import java.util.zip.GZIPOutputStream;

/**
 * Makes the HTTP connections for fetching and sending data.
 */
class HttpClient {

    /** GETs data for the given url. */
    protected HttpResponse get(URL url) {
        DebugLog.logInfo("Starting GET to: " + url.toString());
        HttpURLConnection connection = null;
        InputStream inputStream = null;

        try {
            connection = openConnection(url);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Connection", "Close");

            String response;
            int responseCode = connection.getResponseCode();
            DebugLog.logDebug("Response code: " + responseCode);

            // HttpURLConnection throws IOException from getInputStream for error statuses, so the
            // error stream is read instead. If that stream is null, readStream fails and the outer
            // catch returns null.
            try {
                // Try to read from the regular response stream
                inputStream = connection.getInputStream();
                response = new String(readStream(inputStream), "UTF-8");
            } catch (IOException e) {
                // If this failed, get the error response, if any
                inputStream = connection.getErrorStream();
                response = new String(readStream(inputStream), "UTF-8");
            }

            return new HttpResponse(responseCode, connection.getResponseMessage(), response);
        } catch (Exception e) {
            DebugLog.logException("Error getting data from " + url.toString(), e);
            // Any failure, such as a timeout or an unreadable stream, yields null rather than an
            // exception, so callers must check the result.
            return null;
        } finally {
            // Close and disconnect errors are swallowed so cleanup cannot replace the returned
            // value.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Same as post, except the body is gzip-compressed and sent with Content-Encoding gzip.
     */
    protected void postGzip(URL url, byte[] data, String contentType, boolean keepAlive) throws ClientErrorException, AbortSendException {
        doPost(url, data, contentType, true, keepAlive);
    }

    private HttpURLConnection openConnection(URL url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        // Timeouts are read from Settings on every call, so changed values apply to the next
        // request.
        connection.setConnectTimeout((Integer) Settings.HTTP_CONNECT_TIMEOUT_MILLIS.get());
        connection.setReadTimeout((Integer) Settings.HTTP_READ_TIMEOUT_MILLIS.get());
        connection.setDoInput(true);
        connection.setUseCaches(false);
        connection.setRequestProperty("Accept", "*/*");
        // Stamps each request with the device's current epoch time in milliseconds.
        connection.setRequestProperty("WT-Client-Time", String.valueOf(System.currentTimeMillis()));
        connection.setRequestProperty("User-Agent", UserAgents.get());
        return connection;
    }

    /** POSTs data to the given url. */
    protected void post(URL url, byte[] formData, String contentType, boolean keepAlive) throws ClientErrorException, AbortSendException {
        // Sends the body unchanged, with Content-Encoding identity.
        doPost(url, formData, contentType, false, keepAlive);
    }

    private void doPost(URL url, byte[] formData, String contentType, boolean gzip, boolean keepAlive) throws ClientErrorException, AbortSendException {
        byte[] body = null;
        DebugLog.logInfo("Starting POST to: " + url.toString());
        // Compression runs before the connection opens, so both the fixed length and the tracked
        // bytes are those of the compressed body.
        if (gzip) {
            body = gzip(formData);
        } else {
            body = formData;
        }
        Tracer.getInstance().track(Tracer.MetricType.HTTP_POST, body);
        HttpURLConnection connection = null;
        OutputStream os = null;
        InputStream is = null;

        try {
            connection = openConnection(url);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // This must be set before getOutputStream. It sends a Content-Length equal to
            // body.length instead of buffering the body.
            connection.setFixedLengthStreamingMode(body.length);
            // SendTask passes keepAlive false for the final request of a run, so that connection
            // closes after it.
            connection.setRequestProperty("Connection", keepAlive ? "Keep-Alive" : "Close");
            connection.setRequestProperty("Content-Encoding", gzip ? "gzip" : "identity");
            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("User-Agent", UserAgents.get());
            os = connection.getOutputStream();

            // Write the body to the stream
            os.write(body);
            os.flush();

            // Reading the code completes the request. An I/O or timeout failure throws here and
            // ends up as an AbortSendException below.
            int responseCode = connection.getResponseCode();
            DebugLog.logDebug("Response code: " + responseCode);

            // Only 2xx counts as success. The body is read and logged, and the method returns
            // without error.
            if (responseCode >= 200 && responseCode <= 299) {
                // Retrieve any response
                is = connection.getInputStream();
                DebugLog.logDebug("Response body: " + new String(readStream(is)));
                return;
            }

            // If this wasn't a successful response, log it
            String errBody = "<none>";

            // The error stream can be null when the server sent no body, so the placeholder is
            // kept in that case.
            if (connection.getErrorStream() != null) {
                is = connection.getErrorStream();
                errBody = new String(readStream(is));
            }

            DebugLog.logDebug("Response body: " + errBody);

            // A 4xx means the request itself was rejected, and SendTask drops the batch. Any other
            // non-2xx code aborts so sending can be retried later.
            if (responseCode >= 400 && responseCode <= 499) {
                // Throw an "unrecoverable" exception
                throw new ClientErrorException();
            } else {
                // Throw a "try again later" exception
                throw new AbortSendException();
            }
        } catch (ClientErrorException clientError) {
            // Rethrown unchanged so the general catch below does not turn a client error into an
            // abort. This clause must stay before catch (Exception).
            throw clientError;
        } catch (Exception e) {
            // If anything else happens, just abort
            DebugLog.logException("Error posting data to " + url.toString(), e);
            // An AbortSendException thrown in the try block is also caught here, then logged and
            // replaced by a new one.
            throw new AbortSendException();
        } finally {
            // Streams are closed before disconnect, and close failures are ignored.
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Reads the stream to its end in 256-byte chunks kept on a stack, then copies them into one
     * array of exactly the bytes read.
     */
    private byte[] readStream(InputStream stream) throws IOException {
        int bytesRead;
        int totalRead;
        byte[] chunk;
        boolean keepGoing;
        Stack<byte[]> parts = new Stack<byte[]>();
        keepGoing = true;
        bytesRead = 0;

        while (keepGoing) {
            chunk = new byte[256];
            parts.push(chunk);
            bytesRead = 0;
            int chunkSize = chunk.length;

            // Read in 256 bytes at a time
            while (chunkSize > bytesRead) {
                // read may return fewer bytes than asked, so the inner loop keeps filling the same
                // chunk until it is full or the stream ends.
                totalRead = stream.read(chunk, bytesRead, chunkSize - bytesRead);

                if (-1 == totalRead) {
                    // hit end of stream
                    keepGoing = false;
                    break;
                }

                bytesRead += totalRead;
            }
        }

        // Only the last chunk may be partially filled
        int cumulativeSize = ((parts.size() - 1) * 256) + bytesRead;
        // Every chunk except the last holds 256 bytes, and the last holds bytesRead. For example,
        // a 600-byte stream gives three chunks and 2*256+88=600. A length that is a multiple of
        // 256 leaves an empty final chunk.
        byte[] data = new byte[cumulativeSize];

        // Popping yields chunks last-first, so data fills from the end. For 600 bytes: 88 at
        // offset 512, then 256 at 256, then 256 at 0. After the first pop every remaining chunk is
        // full.
        while (parts.size() > 0) {
            chunk = parts.pop();
            cumulativeSize -= bytesRead;
            System.arraycopy(chunk, 0, data, cumulativeSize, bytesRead);
            bytesRead = 256;
        }

        return data;
    }

    /**
     * Compresses the body in memory. The GZIP stream must be closed before toByteArray so its
     * trailer is written, and any IOException becomes a RuntimeException.
     */
    private byte[] gzip(byte[] body) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        GZIPOutputStream gzos = null;
        try {
            gzos = new GZIPOutputStream(os);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        try {
            gzos.write(body);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (gzos != null)
                try {
                    gzos.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
        }
        return os.toByteArray();
    }

    /** Represents an HTTP response. */
    protected static class HttpResponse {

        /**
         * Status code, status text and body text as read by get.
         */
        private int statusCode;
        private String message;
        private String body;

        protected HttpResponse(int statusCode, String message, String body) {
            this.statusCode = statusCode;
            this.message = message;
            this.body = body;
        }

        protected String getBody() {
            return body;
        }

        protected int getStatusCode() {
            return statusCode;
        }
    }
}
