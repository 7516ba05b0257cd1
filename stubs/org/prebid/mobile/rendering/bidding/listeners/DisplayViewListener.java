// Stand-in for Prebid Mobile's (not served) listener of a displayed banner view.
package org.prebid.mobile.rendering.bidding.listeners;

public interface DisplayViewListener {
}
