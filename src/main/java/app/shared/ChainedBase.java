/*
 * Both constructors call ChainRoot(int) with zero, so subclasses always go through that
 * constructor.
 */
package app.shared;

public abstract class ChainedBase extends ChainRoot
{
    public ChainedBase()
    {
        super(0);
    }

    public ChainedBase(int i)
    {
        super(0);
    }
}
