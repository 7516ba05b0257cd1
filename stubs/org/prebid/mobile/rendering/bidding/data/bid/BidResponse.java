// Stand-in for Prebid Mobile's (not served) bid response: the answer of the bid server for one ad unit.
package org.prebid.mobile.rendering.bidding.data.bid;

public class BidResponse {
}
