/*
 * Abstract base with no members of its own. It passes fixed zero and null arguments to its
 * superclass.
 */
package app.process

abstract class BaseFunction protected constructor() :
    kotlin.jvm.internal.j_2(0, null, null, null, 0), Kb.e_2 {

    companion object {
        const val ARITY = 0
    }
}
