/*
 * Declares lifecycle and locking calls for a sink that takes a renderer, options and sets of
 * names, and can report its names back.
 */
package app.render;

import java.util.LinkedHashSet;
import java.util.Set;

public interface ReportSink {
    void start();

    void flush();

    void finish();

    void setRenderer(TypeRenderer x);

    void setNames(Set x);

    void setOrdered(LinkedHashSet x);

    void clear();

    void setOptions(LoadDetailsCoroutine x);

    void reset();

    void close();

    Set names();

    void lock();

    void unlock();
}
