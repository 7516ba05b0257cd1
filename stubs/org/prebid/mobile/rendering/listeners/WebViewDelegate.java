// Stand-in for Prebid Mobile's (not served) web view delegate interface.
package org.prebid.mobile.rendering.listeners;

public interface WebViewDelegate {
}
