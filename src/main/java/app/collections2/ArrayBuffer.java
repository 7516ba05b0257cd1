/*
 * Growable array-backed sequence that is also its own builder: add and transform append in place
 * and result() returns the same object. Elements live in the slots 0 to size-1 of elements; slots
 * beyond size are spare capacity. Growth doubles the array, while sizeHint can set an exact
 * length. Reads check the index against size, not against the array length.
 */
package app.collections2;

import app.adapters.BindingAdapters;
import app.arrays.ArraySupport;
import app.binders.ImageBinder;
import app.bindings.ViewBindings;
import app.callbacks.ElementCallback;
import app.compare.SeqCompare;
import app.core.ArrayOps;
import app.core.CoreDefaults;
import app.match.SeqMatch;
import app.runtime.RuntimeHelpers;

import java.io.Serializable;

import app.shared.Transformer;
import app.widget.util.NewsWidgetHelper;

import app.collection.ArrayCopyable;
import app.collection.Cursor;
import app.collection.IndexedCursor;
import app.collection.IndexedType;
import app.collection.MutableSeq;
import app.collection.SeqView;
import app.collection.Sequence;
import app.collection.Sized;
import app.collection.Traversable;

public final class ArrayBuffer extends AbstractPersistentBase implements Builder, Serializable, IndexedType, ArrayCopyable, MutableSeq {

    /**
     * The backing array; its length is the capacity and is always at least 1, so doubling in
     * ensureCapacity always makes progress.
     */
    public Object[] elements;
    /**
     * Number of live elements; every slot from this index upward is unused.
     */
    public int size;

    public ArrayBuffer(int initialCapacity) {
        super(0);
        // A requested capacity of 0 or less still gets one slot.
        this.elements = new Object[Math.max(initialCapacity, 1)];
        this.size = 0;
    }

    public ArrayBuffer() {
        this(16);
    }

    @Override
    public final SeqView asSeq() {
        return this;
    }

    @Override
    public final String className() {
        return "ArrayBuffer";
    }

    @Override
    public final BindingAdapters factory() {
        return EmptyBuilderFactory.INSTANCE;
    }

    @Override
    public final boolean matches(Sequence other) {
        return SeqCompare.matches(this, other);
    }

    @Override
    public final int knownSize() {
        return this.size;
    }

    @Override
    public final boolean corresponds(Sequence other) {
        return SeqMatch.corresponds(this, other);
    }

    @Override
    public final AbstractPersistentBase toBuffer() {
        return ImageBinder.bufferOf(this);
    }

    @Override
    public final IndexedType coll() {
        return this;
    }

    @Override
    public final void copyToArray(int start, int len, Object dest) {
        CoreDefaults defaults = CoreDefaults.INSTANCE;
        // Copies as many elements as fit: the smallest of len, the room left in dest after start,
        // and size. Example: with size 5, len 10, a dest of length 8 and start 6, only 2 elements
        // are copied.
        int count = Math.min(Math.min(len, NewsWidgetHelper.arrayLength(dest) - start), this.size);
        ArrayOps arrayOps = ArrayOps.INSTANCE;
        Object[] source = this.elements;
        arrayOps.getClass();
        ArrayOps.copy(source, 0, dest, start, count);
    }

    @Override
    public final Builder add(Object elem) {
        // Makes room before writing, so the index below is always inside the array.
        this.ensureCapacity(this.size + 1);
        Object[] array = this.elements;
        int index = this.size++;
        array[index] = elem;
        return this;
    }

    @Override
    public final Object clone() {
        // Copies through a new builder filled from this buffer, so the copy does not share its
        // backing array with this one.
        Builder builder = this.newBuilder();
        builder.transform(this);
        return (AbstractPersistentBase)builder.result();
    }

    @Override
    public final void forEach(ElementCallback callback) {
        int length = this.length();

        // The loop is bounded by size, so spare slots past the live elements are never visited.
        for(int i = 0; i < length; ++i) {
            callback.apply(this.elements[i]);
        }
    }

    @Override
    public final AbstractPersistentCollection self() {
        return this;
    }

    // grows the array by doubling until it holds num elements
    public final void ensureCapacity(int num) {
        // Longs keep the doubling from overflowing int before the cap below is applied.
        long capacity = this.elements.length;
        long required = num;
        if (required > capacity) {
            // Doubles until the array is big enough. Example: capacity 16 and num 40 give 32, then
            // 64.
            do {
                capacity *= 2L;
            } while(required > capacity);

            // Caps the new length at Integer.MAX_VALUE.
            capacity = Math.min(capacity, 2147483647L);
            Object[] grown = new Object[(int)capacity];
            int marker = ArraySupport.marker;
            // Only the live elements are copied; the new spare slots stay null.
            System.arraycopy(this.elements, 0, grown, 0, this.size);
            this.elements = grown;
        }

    }

    @Override
    public final int hashCode() {
        return ImageBinder.seqHash(this);
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final Cursor iterator() {
        return new IndexedCursor(this, this.size);
    }

    @Override
    public final void sizeHint(int capacity) {
        // Replaces the array with one of exactly the hinted length, so a hint above size but below
        // the current capacity shrinks it. Hints of 0, negative values or values not above size do
        // nothing.
        if (capacity > this.size() && capacity >= 1) {
            Object[] resized = new Object[capacity];
            int marker = ArraySupport.marker;
            System.arraycopy(this.elements, 0, resized, 0, this.size);
            this.elements = resized;
        }

    }

    @Override
    public final void sizeHintBounded(int delta, HintSource source) {
        ViewBindings.sizeHintBounded(this, delta, source);
    }

    @Override
    public final int length() {
        return this.size;
    }

    @Override
    public final void sizeHintFor(Sized source) {
        ViewBindings.sizeHintFor(this, source);
    }

    @Override
    public final Object elementAt(int index) {
        // Only the upper bound is checked here; a negative index fails on the array access
        // instead, which also throws an IndexOutOfBoundsException.
        if (index >= this.size) {
            throw new IndexOutOfBoundsException(Integer.valueOf(index).toString());
        } else {
            return this.elements[index];
        }
    }

    @Override
    public final Object apply(Object index) {
        // Converts the boxed index to an int first, then applies the same bounds rule as
        // elementAt.
        return this.elementAt(RuntimeHelpers.toInt(index));
    }

    @Override
    public final Transformer transform(Traversable source) {
        Transformer result;
        // Sources that can copy into an array are bulk-copied straight into the spare slots after
        // size; anything else goes element by element through the helper.
        if(source instanceof ArrayCopyable) {
            ArrayCopyable copyable = (ArrayCopyable)source;
            int count = copyable.length();
            // Room for all count elements is reserved first, so copyToArray is never cut short by
            // the capacity.
            this.ensureCapacity(this.size + count);
            copyable.copyToArray(this.size, count, this.elements);
            // The size grows only after the copy, so the new slots count as live only once filled.
            this.size += count;
            result = this;
        } else {
            com.bumptech.glide.c_2.a(this, source);
            result = this;
        }

        return result;
    }

    @Override
    public final Object result() {
        return this;
    }
}
