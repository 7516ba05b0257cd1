package app.content;

import app.contentbase.ContentBase;

/**
 * Stateless singleton content that has no body and a length of zero.
 */
public final class EmptyContent extends ContentBase {

	public static final EmptyContent INSTANCE = new EmptyContent();

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof EmptyContent)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		// Every EmptyContent equals every other one, so a single fixed hash keeps equals and
		// hashCode consistent.
		return 1450860306;
	}

	@Override
	public final String toString() {
		return "EmptyContent";
	}

	@Override
	public final Long getContentLength() {
		// The length is always zero, never null.
		return 0L;
	}
}
