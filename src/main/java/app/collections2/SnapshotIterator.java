/*
 * Walks the backing array of a PersistentSet, skipping empty slots. A slot that holds the
 * WidgetHelper.INSTANCE marker is returned as null.
 */
package app.collections2;

import app.collection.Cursor;
import app.collection.Cursors;

import widget.WidgetHelper;

public final class SnapshotIterator extends Cursor {
    /**
     * Position of the next slot to inspect; hasNext moves it past null slots.
     */
    public int index;
    public final PersistentSet set;

    public SnapshotIterator(PersistentSet set) {
        super(0);
        this.set = set;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        // hasNext can be called many times in a row: once index sits on a filled slot, it stays
        // there.
        while(this.index < this.set.elements.length && this.set.elements[this.index] == null) {
            ++this.index;
        }

        return this.index < this.set.elements.length;
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            Cursors.INSTANCE.empty.next();
            // When nothing is left, next never returns normally: it calls the empty cursor's next,
            // and if that returns, the throw null raises a NullPointerException.
            throw null;
        } else {
            Object element = this.set.elements[this.index++];
            // The marker stands for an element that is null, so callers get null back.
            return element == WidgetHelper.INSTANCE ? null : element;
        }
    }
}
