package app.request;

import okhttp3.Request;

/** OkHttp's request builder under the name the recommendations fetch uses: setUrl, then build. */
public final class ViewModelLazy {
    private final Request.Builder builder = new Request.Builder();
    public final int kind;

    public ViewModelLazy(int kind) {
        this.kind = kind;
    }

    public void setUrl(String url) {
        builder.url(url);
    }

    public Request build() {
        return builder.build();
    }
}
