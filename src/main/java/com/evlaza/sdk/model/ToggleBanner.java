/*
 * Pairs a channel name with an int status. The constructor sets both, and setters can change them.
 */
package com.evlaza.sdk.model;

public class ToggleBanner {
    private String channel;
    /**
     * status is stored as given; nothing here limits its range.
     */
    private int status;

    public ToggleBanner(String channel, int status) {
        this.channel = channel;
        this.status = status;
    }

    public String getChannel() {
        return this.channel;
    }

    public int getStatus() {
        return this.status;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
