package app.parcel2;

/**
 * Immutable holder of an index, an enabled flag and a count.
 */
public final class Settings2 {

	/**
	 * All fields are final and set once in the constructor.
	 */
	public final int index;
	public final boolean enabled;
	public final int count;

	public Settings2(int index, boolean enabled, int count) {
		this.index = index;
		this.enabled = enabled;
		this.count = count;
	}
}
