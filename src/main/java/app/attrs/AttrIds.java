package app.attrs;

/**
 * Contains a list of attribute ID integers defined in `R.attr`.
 */
public abstract class AttrIds {

	/**
	 * A shared array whose elements can be written, and every user sees those writes.
	 */
	public static final int[] attributeIds = {2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119};
}
