/*
 * Click handler holding a TaggedAdapter, a JsonVideo and an int kind. On click, kind 0 and every
 * other kind alike pass the video to the adapter's openVideo, and the clicked view is ignored.
 */
package app.instrument.feed;

import app.core.TaggedAdapter;

import android.view.View;

import de.oblefen.net.data.model.JsonVideo;

public final class VideoClickListener implements View.OnClickListener {

    public final int kind;
    public final TaggedAdapter presenter;
    public final JsonVideo video;

    public VideoClickListener(TaggedAdapter taggedAdapter, JsonVideo jsonVideo, int i) {
        this.kind = i;
        this.presenter = taggedAdapter;
        this.video = jsonVideo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The fields are copied to locals first. The adapter still receives the same video
                // object captured at construction.
                JsonVideo video = this.video;
                TaggedAdapter presenter = this.presenter;
                presenter.openVideo(video);
                return;
            default:
                JsonVideo video2 = this.video;
                TaggedAdapter presenter2 = this.presenter;
                presenter2.openVideo(video2);
                return;
        }
    }
}
