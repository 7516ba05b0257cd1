package app.common;

/**
 * The kind of a described element (kotlinx-serialization's SerialKind under the name the code
 * uses). The subclasses' shared instances are the kinds; a kind prints as its class name.
 */
public abstract class KindBase {

    public final int code;

    public KindBase(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
