package com.evlaza.sdk.model;

/**
 * The user origin sent to Unity as NativeUserOrigin: the Branch link's parameters.
 */
public class NativeUnityData {
    private String linkParams;
    private String feature;
    private String deepLink;

    public NativeUnityData(String linkParams, String feature, String deepLink) {
        this.linkParams = linkParams;
        this.feature = feature;
        this.deepLink = deepLink;
    }
}
