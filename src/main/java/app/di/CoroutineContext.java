/*
 * Declares a context that can be searched by key, shrunk by removing a key, folded over an initial
 * value and joined with another context.
 */
package app.di;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext
{
    kotlin.coroutines.CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Key key);

    CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key key);

    Object fold(Object initial, Function2 operation);

    CoroutineContext plus(CoroutineContext context);
}
