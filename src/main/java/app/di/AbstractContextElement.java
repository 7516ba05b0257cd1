/*
 * Base for context elements identified by a key fixed at construction. Lookup by key, removing a
 * key and joining with another context are all handed to static ImageBinder helpers, with this
 * element passed in.
 */
package app.di;

import app.binding.ImageBinder;
import kotlin.jvm.functions.Function2;

public abstract class AbstractContextElement implements ContextElement
{
    public final Key key;

    public AbstractContextElement(final Key key)
    {
        this.key = key;
    }

    @Override
    public ContextElement get(final Key key)
    {
        return ImageBinder.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(Key key)
    {
        return ImageBinder.minusKey(this, key);
    }

    @Override
    public final Key getKey()
    {
        return key;
    }

    @Override
    public final Object fold(final Object initial, final Function2 operation)
    {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext plus(final CoroutineContext coroutineContext)
    {
        return ImageBinder.plus(this, coroutineContext);
    }
}
