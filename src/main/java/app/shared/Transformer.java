/*
 * Declares adding an object or a node, each returning a Transformer.
 */
package app.shared;

import app.functional.Node;

public interface Transformer {
    Transformer add(Object obj);

    Transformer transform(Node node);
}
