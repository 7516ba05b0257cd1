// Stand-in for Prebid Mobile's (not served) content object of a bid request; b holds its keywords.
package org.prebid.mobile;

public class ContentObject {
    public String b;
}
