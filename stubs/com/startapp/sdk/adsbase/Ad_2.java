// Stand-in for StartApp's (not served) loaded ad: a placeholder with no creative.
package com.startapp.sdk.adsbase;

public class Ad_2 {
    private String errorMessage;

    public String getErrorMessage() { return errorMessage; }

    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
}
