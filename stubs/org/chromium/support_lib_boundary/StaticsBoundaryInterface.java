// androidx.webkit's boundary interface of the WebView statics (not on the class path); no member is called.
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
