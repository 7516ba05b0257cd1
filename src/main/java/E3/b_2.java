package E3;

/**
 * kotlin-reflect's TypeTable under its R8 name: the type table a member container (data.source.QueryContext)
 * carries beside its name resolver. Nothing in the app reads it, so it holds nothing.
 */
public final class b_2 {
}
