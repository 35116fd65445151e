/* Stand-in for the downloader's failure: what went wrong. */
package com.stark.downloader;

public class FailCause extends Exception {

    public FailCause(Throwable cause) {
        super(cause);
    }
}
