package com.evlaza.sdk.model;

/**
 * One local notification from the game; localTime is the epoch time in milliseconds, as a string.
 */
public class NotificationData {
    public String id;
    public int status;
    public String title;
    public String desc;
    public String localTime;
}
