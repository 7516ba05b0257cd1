/*
 * Base for map types that build themselves: the map is its own builder, adding entries in place,
 * and newBuilder hands back a fresh empty map of the same kind.
 */
package app.collections2;

import app.adapters.BindingAdapters;
import app.bindings.ViewBindings;

import app.shared.Transformer;

import app.collection.MapBase;
import app.collection.MapType;
import app.collection.Sized;
import app.collection.Traversable;

public abstract class AbstractPersistentList extends MapBase implements MapType, Builder, Cloneable {

    public AbstractPersistentList() {
    }

    public AbstractPersistentList(int ignored) {
    }

    public abstract void rebuild();

    @Override
    public final Builder newBuilder() {
        // Relies on emptyMap() returning an object that also implements Builder; any other map
        // type makes this cast fail.
        return (Builder)this.emptyMap();
    }

    @Override
    public final BindingAdapters factory() {
        return HomeLoadCoroutine.INSTANCE;
    }

    /**
     * Size hints are ignored, so a map never allocates ahead of time.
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

    /**
     * Returns this, so calls can be chained on the same map.
     */
    @Override
    public final Transformer transform(Traversable elements) {
        com.bumptech.glide.c_2.a(this, elements);
        return this;
    }
}
