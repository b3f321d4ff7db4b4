/* Stand-in for the iFlytek speech SDK (not served by any registry): only the members this app calls. No speech service is reachable: recognition and synthesis answer with a "not available" error. */
package com.iflytek.cloud;

public class SpeechError extends Exception {
    /** Code of every error the stand-in gives: the service is not available. */
    public static final int NOT_AVAILABLE = -1;
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    static SpeechError notAvailable() { return new SpeechError(NOT_AVAILABLE, "speech service not available"); }

    public int getErrorCode() { return errorCode; }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + " (" + errorCode + ")" : getMessage();
    }
}
