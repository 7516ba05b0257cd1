// Stand-in for Prebid Mobile's (not served) MRAID "store picture" command: no ad runs here, so there
// is never a picture to store.
package org.prebid.mobile.rendering.mraid.methods;

public class MraidStorePicture {
    /** Saves the ad's picture to the device; nothing to save here. */
    public void storePicture() {
    }
}
