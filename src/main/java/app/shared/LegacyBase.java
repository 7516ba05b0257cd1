/*
 * Abstract base over an external class; neither constructor adds any setup.
 */
package app.shared;

public abstract class LegacyBase extends com.bumptech.glide.d_2
{
    public LegacyBase()
    {
    }

    public LegacyBase(int i)
    {
    }
}
