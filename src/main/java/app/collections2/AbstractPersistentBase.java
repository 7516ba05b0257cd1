/*
 * Base for mutable sequence types that also act as element transformers; both constructors pass 0
 * to the parent.
 */
package app.collections2;

import app.shared.Transformer;

import app.collection.MutableType;

public abstract class AbstractPersistentBase extends AbstractPersistentCollection implements Transformer, MutableType, Cloneable {

    public AbstractPersistentBase() {
        super(0);
    }

    /**
     * The argument is ignored; this behaves exactly like the no-argument constructor.
     */
    public AbstractPersistentBase(int ignored) {
        super(0);
    }
}
