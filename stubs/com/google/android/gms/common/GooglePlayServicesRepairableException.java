// Stand-in for Play services (not served here): thrown when Play services need an update.
package com.google.android.gms.common;

public final class GooglePlayServicesRepairableException extends Exception {
    public GooglePlayServicesRepairableException(String message) {
        super(message);
    }
}
