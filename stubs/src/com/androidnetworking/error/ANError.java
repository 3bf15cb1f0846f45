// Stand-in for Fast Android Networking (com.androidnetworking, not served).
package com.androidnetworking.error;

/** A failed request: the transport or parsing error. */
public class ANError extends Exception {
    public ANError(Throwable cause) {
        super(cause);
    }
}
