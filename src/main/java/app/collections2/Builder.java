/*
 * Contract for objects that collect elements one at a time and then hand back the finished
 * collection.
 */
package app.collections2;

import app.collection.Sized;
import app.shared.Transformer;

public interface Builder extends Transformer {
    Builder add(Object elem);

    void sizeHint(int size);

    void sizeHintBounded(int delta, HintSource source);

    void sizeHintFor(Sized source);

    /**
     * Returns the finished collection; several implementations return the builder itself.
     */
    Object result();
}
