// Stand-in for Prebid Mobile's (not served) placement positions.
package org.prebid.mobile.rendering.models;

public enum AdPosition { UNDEFINED, HEADER, FOOTER, SIDEBAR, FULLSCREEN }
