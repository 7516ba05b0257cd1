/*
 * Declares an element that exposes its type parameters as a list.
 */
package app.metadata;

import java.util.ArrayList;

public interface TypeParameterHolder
extends ElementBase {

	public ArrayList getTypeParameters();
}
