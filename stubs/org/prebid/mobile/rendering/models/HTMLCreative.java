// Stand-in for Prebid Mobile's (not served) HTML creative.
package org.prebid.mobile.rendering.models;

import org.prebid.mobile.rendering.listeners.WebViewDelegate;

public class HTMLCreative extends AbstractCreative implements WebViewDelegate {
}
