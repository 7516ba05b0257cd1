// Stand-in for Prebid Mobile's (not served) creative: its model (c, with the tracker g) and its view (g).
package org.prebid.mobile.rendering.models;

public abstract class AbstractCreative {
    public Model c = new Model();
    public Object g;

    public static class Model {
        public Tracker g = new Tracker();
    }

    public static class Tracker {
        /** Would report the impression; no ad is shown here. */
        public void c() {
        }
    }
}
