// Stand-in for Prebid Mobile's (not served) HTML creative.
package org.prebid.mobile.rendering.models;

public class HTMLCreative extends AbstractCreative {
}
