/*
 * Neither constructor adds anything beyond the BaseNode field setup.
 */
package app.shared;

public abstract class ChainRoot extends BaseNode
{
    public ChainRoot()
    {
    }

    public ChainRoot(int i)
    {
    }
}
