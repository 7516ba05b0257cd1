/*
 * Mutable charset settings: a UTF-8 default plus an insertion-ordered map and set that start
 * empty.
 */
package app.network2;

import app.charsets.Charsets;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CharsetRegistry {
    public final Charset defaultCharset = Charsets.UTF_8;
    public final LinkedHashMap charsetMap = new LinkedHashMap();
    public final LinkedHashSet charsets = new LinkedHashSet();
}
