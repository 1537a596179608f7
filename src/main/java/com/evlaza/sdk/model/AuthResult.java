/*
 * Holds the outcome of an authorization for one auth type: either a token, or an error message
 * with a code.
 */
package com.evlaza.sdk.model;

public class AuthResult {
   private String authType;
   private String token;
   private String errorMessage;
   private int errorCode;
   
   /**
    * Failure form: token stays null.
    */
   public AuthResult(String authType, String errorMessage, int errorCode) {
      this.authType = authType;
      this.errorMessage = errorMessage;
      this.errorCode = errorCode;
   }
   
   /**
    * Success form: errorMessage stays null and errorCode stays 0.
    */
   public AuthResult(String authType, String token) {
      this.authType = authType;
      this.token = token;
   }
}
