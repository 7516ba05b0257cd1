// The iterator of Kotlin's reversed list view: it reads the backing list backwards through listIterator.
package lists;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ReversedListIterator implements Iterator<Object> {
    /** The backing list's iterator, placed after its last element. */
    public final ListIterator<?> listIterator;

    public ReversedListIterator(List<?> backing) {
        this.listIterator = backing.listIterator(backing.size());
    }

    @Override
    public boolean hasNext() {
        return listIterator.hasPrevious();
    }

    @Override
    public Object next() {
        return listIterator.previous();
    }
}
