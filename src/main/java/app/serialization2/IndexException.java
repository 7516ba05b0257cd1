/*
 * Serialization error for an unknown field index; the int constructor builds its message from the
 * index through TemplateUtils.concat.
 */
package app.serialization2;

import app.template.TemplateUtils;

public class IndexException extends SerializationException
{
    public IndexException(final String s) {
        super(s);
    }

    public IndexException(final int i) {
        super(TemplateUtils.concat(i, "An unknown field for index "));
    }
}
