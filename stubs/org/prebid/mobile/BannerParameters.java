// Stand-in for Prebid Mobile's (not served) banner parameters of a bid request.
package org.prebid.mobile;

import java.util.List;
import java.util.Set;

public class BannerParameters {
    private List<Integer> api;
    private Set<AdSize> adSizes;

    public List<Integer> getApi() { return api; }

    public void setApi(List<Integer> api) { this.api = api; }

    public Set<AdSize> getAdSizes() { return adSizes; }

    public void setAdSizes(Set<AdSize> adSizes) { this.adSizes = adSizes; }
}
