/*
 * A marker type whose one shared instance is created at class load.
 */
package app.render;

public final class EmptyMarker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
