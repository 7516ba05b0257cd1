// Stand-in for Prebid Mobile's (not served) creative models maker; Result carries the models in b.
package org.prebid.mobile.rendering.models;

import java.util.ArrayList;

public class CreativeModelsMaker {
    public static class Result {
        public String a;
        public ArrayList<CreativeModel> b;
    }

    /** Receives the outcome of making the models: c on success, b on error. */
    public interface Listener {
        void b(Exception error);

        void c(Result result);
    }
}
