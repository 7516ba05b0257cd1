/*
 * Builds an int table sized by StringHelper.values(2), with slot 0 set to 1.
 */
package switchmap;

import app.collections.StringHelper;

public abstract class EnumSwitchMap {

	public static final int[] ordinals = new int[StringHelper.values(2).length];

	static {
		try {
			ordinals[0] = 1;
		}
		catch (NoSuchFieldError e) {
		}
	}
}
