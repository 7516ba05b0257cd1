// Stand-in for Material's CarouselLayoutManager (material 1.4.0, the version aapt can link, has
// none): a plain vertical stack of its children; t0() lays them out again.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public void t0() {
        requestLayout();
    }
}
