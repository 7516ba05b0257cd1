// androidx.webkit's boundary interface of one WebView provider (not on the class path); no member is called.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
