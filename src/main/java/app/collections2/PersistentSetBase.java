/*
 * Base for the set types, holding equality, hashing, text and builder behaviour. Most members cast
 * this to PersistentSet to read its size or get an empty set, so they only work when the object is
 * a PersistentSet. As a builder, the set adds elements to itself.
 */
package app.collections2;

import app.bindings.ViewBindings;

import app.common.KindBase;
import app.runtime.RuntimeHelpers;
import app.shared.Transformer;
import app.widget.util.NewsWidgetHelper;

import app.collection.CollectionBase;
import app.collection.SetOps;
import app.collection.SetType;
import app.collection.Sized;
import app.collection.Traversable;

public abstract class PersistentSetBase extends CollectionBase implements SetOps, SetType, Builder, Cloneable {

    public PersistentSetBase() {
    }

    public PersistentSetBase(int ignored) {
    }

    @Override
    public final Builder newBuilder() {
        // An empty set of the same kind serves as a new builder.
        return (Builder) ((PersistentSet)this).emptySet();
    }

    @Override
    public final String className() {
        return "Set";
    }

    @Override
    public final boolean equals(Object that) {
        return RuntimeHelpers.setEquals(this, that);
    }

    @Override
    public final int hashCode() {
        PersistentSet set = (PersistentSet)this;
        NewsWidgetHelper.KIND_TEN.getClass();
        // The hash is worked out over the set's elements with a fixed seed, and equals works with
        // any other set object, so equal sets should hash alike.
        return NewsWidgetHelper.hashSchema(set, 83010);
    }

    @Override
    public final boolean isEmpty() {
        return ((PersistentSet)this).size() == 0;
    }

    /**
     * Size hints are ignored.
     */
    @Override
    public final void sizeHint(int size) {
    }

    @Override
    public final void sizeHintBounded(int delta, HintSource source) {
        ViewBindings.sizeHintBounded(this, delta, source);
    }

    @Override
    public final void sizeHintFor(Sized source) {
        ViewBindings.sizeHintFor(this, source);
    }

    @Override
    public final Transformer transform(Traversable elements) {
        com.bumptech.glide.c_2.a(this, elements);
        return this;
    }

    @Override
    public final String toString() {
        return KindBase.describe(this);
    }

    @Override
    public final AbstractPersistentBase toBuffer() {
        // The buffer is sized to the set up front, so copying into it never has to grow the array.
        ArrayBuffer buffer = new ArrayBuffer(((PersistentSet)this).size());
        this.copyTo(buffer);
        return buffer;
    }
}
