/*
 * Declares an element that exposes its annotations and can look one up by source.
 */
package app.metadata;

import java.util.Collection;

import app.annotation.AnnotationValue;
import app.member.MemberSource;

public interface AnnotatedMember
extends ElementBase {

	Collection getAnnotations();

	AnnotationValue getAnnotation(MemberSource source);
}
