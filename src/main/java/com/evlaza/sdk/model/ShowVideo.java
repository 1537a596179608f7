/*
 * Pairs a channel name with an int isSuccess value. The constructor sets both, and setters can
 * change them.
 */
package com.evlaza.sdk.model;

public class ShowVideo {
    private String channel;
    /**
     * An int rather than a boolean, so any integer can be stored; nothing here checks the value.
     */
    private int isSuccess;

    public ShowVideo(String channel, int isSuccess) {
        this.channel = channel;
        this.isSuccess = isSuccess;
    }

    public String getChannel() {
        return this.channel;
    }

    public int getIsSuccess() {
        return this.isSuccess;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }
}
