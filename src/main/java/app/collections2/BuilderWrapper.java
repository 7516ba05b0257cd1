/*
 * Adapts two kinds of target to the Builder contract. Kind 0 wraps a mutable collection and adds
 * each element into it in place. Kind 1 wraps a set whose plus returns a new set, and replaces the
 * held set after every add. result() returns whichever object is held at that point.
 */
package app.collections2;

import app.bindings.ViewBindings;

import app.shared.Transformer;

import app.collection.CollectionBase;
import app.collection.SetOps;
import app.collection.Sized;
import app.collection.Traversable;

public final class BuilderWrapper implements Builder {
    /**
     * Not final: for kind 1 it is swapped for the set returned by each plus call.
     */
    public Object delegate;
    /**
     * 0 for an in-place collection, 1 for a set rebuilt on each add; fixed at construction.
     */
    public final int kind;

    public BuilderWrapper(Transformer delegate) {
        this.kind = 0;
        // The cast means the argument must also be a CollectionBase, or construction throws
        // ClassCastException.
        this.delegate = (CollectionBase)delegate;
    }

    public BuilderWrapper(SetOps delegate) {
        this.kind = 1;
        this.delegate = delegate;
    }

    private void reserve(int capacity) {
    }

    private void release(int capacity) {
    }

    /**
     * Ignores the hint for both kinds.
     */
    @Override
    public final void sizeHint(int capacity) {
        int current = this.kind;
    }

    @Override
    public final void sizeHintBounded(int delta, HintSource source) {
        int current = this.kind;
        // All three branches make the same call; the kind does not change the result here.
        switch(current) {
            case 0:
                ViewBindings.sizeHintBounded(this, delta, source);
                break;
            case 1:
                ViewBindings.sizeHintBounded(this, delta, source);
                break;
            default:
                ViewBindings.sizeHintBounded(this, delta, source);
        }

    }

    @Override
    public final void sizeHintFor(Sized source) {
        int current = this.kind;
        switch(current) {
            case 0:
                ViewBindings.sizeHintFor(this, source);
                break;
            case 1:
                ViewBindings.sizeHintFor(this, source);
                break;
            default:
                ViewBindings.sizeHintFor(this, source);
        }

    }

    @Override
    public final Builder add(Object elem) {
        switch(this.kind) {
            case 0:
                ((Transformer)(CollectionBase)this.delegate).add(elem);
                return this;
            default:
                // The old set is dropped, so result() called earlier keeps returning the set as it
                // was before this add.
                this.delegate = ((SetOps)this.delegate).plus(elem);
                return this;
        }
    }

    @Override
    public final Transformer transform(Traversable that) {
        Transformer result;
        switch(this.kind) {
            case 0:
                com.bumptech.glide.c_2.a(this, that);
                result = this;
                break;
            case 1:
                com.bumptech.glide.c_2.a(this, that);
                result = this;
                break;
            default:
                com.bumptech.glide.c_2.a(this, that);
                result = this;
        }

        return result;
    }

    /**
     * Callers should take the result after the last add, because kind 1 replaces its set on every
     * add.
     */
    @Override
    public final Object result() {
        int current = this.kind;
        Object result;
        switch(current) {
            case 0:
                result = (CollectionBase)this.delegate;
                break;
            case 1:
                result = (SetOps)this.delegate;
                break;
            default:
                result = (SetOps)this.delegate;
        }

        return result;
    }
}
