/*
 * Root of the persistent sequence types; it exposes the collection through self(), which
 * subclasses may narrow.
 */
package app.collections2;

import app.collection.Aggregate;
import app.collection.Container;
import app.collection.MutableType;
import app.collection.SeqBase;
import app.collection.SeqView;
import app.collection.Sequence;
import app.collection.Sized;
import app.collection.Traversable;

public abstract class AbstractPersistentCollection extends SeqBase implements SeqView, Container, Aggregate, Sized, Sequence, MutableType, Cloneable {

    public AbstractPersistentCollection() {
        super(0);
    }

    public AbstractPersistentCollection(int ignored) {
        super(0);
    }

    public AbstractPersistentCollection self() {
        return this;
    }

    /**
     * Returns whatever self() returns, so a subclass that overrides self() also changes coll()
     * unless it overrides coll() as well.
     */
    @Override
    public Traversable coll() {
        return this.self();
    }
}
