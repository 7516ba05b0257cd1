// Kotlin's reversed read-only list view (kotlin.collections.ReversedListReadOnly) under the name the chart loader uses.
package helpers;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

import lists.ReversedListIterator;

public final class ReversedList extends AbstractList<Object> {
    private final List<?> delegate;

    public ReversedList(List<?> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get(int index) {
        return delegate.get(delegate.size() - 1 - index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    /** Walks the backing list from its end: hasPrevious/previous on the iterator's listIterator. */
    @Override
    public Iterator<Object> iterator() {
        return new ReversedListIterator(delegate);
    }
}
