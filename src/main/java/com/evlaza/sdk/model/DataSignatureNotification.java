/*
 * Carries a signature string together with an err flag; the constructor sets both, and the setters
 * can replace either one.
 */
package com.evlaza.sdk.model;

public class DataSignatureNotification {
    /**
     * A primitive boolean, so it is never null and always holds a value from the constructor.
     */
    private boolean err;
    private String signature;

    public DataSignatureNotification(String signature, boolean err) {
        this.signature = signature;
        this.err = err;
    }

    public String getSignature() {
        return this.signature;
    }

    public boolean isErr() {
        return this.err;
    }

    public void setErr(boolean err) {
        this.err = err;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
