/*
 * Base error for serialization failures: an IllegalArgumentException built from a message, with an
 * optional cause.
 */
package app.serialization2;

public class SerializationException extends IllegalArgumentException
{
    public SerializationException(final String message)
    {
        super(message);
    }

    public SerializationException(final String message, final Throwable cause)
    {
        super(message, cause);
    }
}
