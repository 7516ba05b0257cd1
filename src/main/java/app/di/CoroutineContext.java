package app.di;

import app.functions.Function2;

/**
 * A keyed set of elements. fold visits the elements and plus merges two contexts.
 */
public interface CoroutineContext
{
    ContextElement get(Key key);

    CoroutineContext minusKey(Key key);

    Object fold(Object initial, Function2 operation);

    CoroutineContext plus(CoroutineContext context);
}
