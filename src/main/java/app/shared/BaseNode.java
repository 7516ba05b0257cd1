/*
 * Base node that gives each instance its own MultiTypeDelegate, bound to that instance.
 */
package app.shared;

public abstract class BaseNode extends adapters.BindingAdapters
{
	public final MultiTypeDelegate child = new MultiTypeDelegate(this);
}
