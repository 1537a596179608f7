/*
 * Holds an authorization request: an auth type and the permission names to ask for.
 */
package com.evlaza.sdk.model;

import java.util.ArrayList;

public class AuthReq {
    private ArrayList<String> permissions;
    private String authType;

    public String getAuthType() {
        return this.authType;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this request.
     */
    public ArrayList<String> getPermissions() {
        return this.permissions;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setPermissions(ArrayList<String> permissions) {
        this.permissions = permissions;
    }
}
