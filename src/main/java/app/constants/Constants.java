package app.constants;

import app.util2.ConstantValue;

/**
 * Holds a shared constant value created with the argument 23.
 */
public abstract class Constants {

	/**
	 * Created once when the class loads and shared by every reader.
	 */
	public static final ConstantValue DEFAULT = new ConstantValue(23);
}
