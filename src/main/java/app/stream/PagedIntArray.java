/*
 * Maps a flat int index onto a list of fixed-size pages, with get and set using the same quotient
 * and remainder split, so the page for an index must already be in blocks.
 */
package app.stream;

import java.util.ArrayList;

/** Int storage split into pages of 768 entries. */
public final class PagedIntArray {
    public ArrayList<int[]> blocks;

    public final int get(int index) {
        int pageSize = 768;
        // Example: index 1000 reads page 1, slot 232, because 1000 / 768 = 1 and 1000 % 768 = 232.
        return this.blocks.get(index / pageSize)[index % pageSize];
    }

    public final void set(int index, int value) {
        int pageSize = 768;
        this.blocks.get(index / pageSize)[index % pageSize] = value;
    }
}
