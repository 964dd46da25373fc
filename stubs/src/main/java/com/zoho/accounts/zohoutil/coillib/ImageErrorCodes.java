// Stand-in for the sign-in SDK's image loading: why a profile photo could not be loaded.
package com.zoho.accounts.zohoutil.coillib;

public enum ImageErrorCodes {
    PHOTO_FETCH_FAILED("The profile photo could not be fetched");

    private final String description;
    private Throwable trace;

    ImageErrorCodes(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /** The failure behind the last report of this error, if any. */
    public Throwable getTrace() {
        return trace;
    }

    public void setTrace(Throwable trace) {
        this.trace = trace;
    }
}
