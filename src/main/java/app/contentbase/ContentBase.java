package app.contentbase;

/**
 * The body a request sends (ktor's OutgoingContent under the name the code uses). Its length is
 * unknown (null) unless a subclass knows it.
 */
public abstract class ContentBase {

	public Long getContentLength() {
		return null;
	}
}
