// Stand-in for Prebid Mobile's (not served) video events; the order matches AdResponseParserVast.Tracking.a.
package org.prebid.mobile.rendering.video;

public class VideoAdEvent {
    public enum Event {
        AD_CREATIVEVIEW, AD_START, AD_FIRSTQUARTILE, AD_MIDPOINT, AD_THIRDQUARTILE, AD_COMPLETE, AD_MUTE, AD_UNMUTE,
        AD_PAUSE, AD_REWIND, AD_RESUME, AD_FULLSCREEN, AD_EXITFULLSCREEN, AD_EXPAND, AD_COLLAPSE, AD_ACCEPTINVITATION,
        AD_ACCEPTINVITATIONLINEAR, AD_CLOSELINEAR, AD_CLOSE, AD_SKIP, AD_ERROR, AD_IMPRESSION, AD_CLICK
    }
}
