/*
 * Builds a constant set at class load by turning an array of two MemberSource entries, each made
 * from a fixed qualified name, into a set.
 */
package app.render;

import kotlin.collections.ArraysKt;
import app.names.MemberSource;

import java.util.Set;

public abstract class TypeAnnotations {
    public static final Set ANNOTATIONS = ArraysKt.toSet(new MemberSource[] {
            new MemberSource("kotlin.internal.NoInfer"),
            new MemberSource("kotlin.internal.Exact") });
}
