/*
 * Describes a Java method as a K_2 subclass and packs two flags into D as a code from 1 to 4:
 * stable parameter names and a second flag that n_2.a reads back. b2 copies the descriptor by
 * decoding D and re-encoding it into the copy through p2. K0 rebuilds the descriptor with new
 * parameter, receiver and return types through a builder. n2 initialises through the superclass,
 * then evaluates the first rule in r_2.b that matches the name and stores the outcome in m.
 */
package lc

import Bc.o_2

import Pc.T_2
import Pc.w_2

import Vc.i_2
import Vc.r_2

import ac.N_2
import ac.k
import ac.y_2

import bc.h_2

import dc.K_2
import dc.s
import dc.t_2
import dc.u_2

import app.template.n_2


class JavaMethodDescriptor(
    containingDeclaration: k,
    original: K_2?,
    annotations: h_2,
    name: yc.e_2,
    kind: Int,
    source: N_2?,
    hasStableParameterNames: Boolean
) :
    K_2(containingDeclaration, original, annotations, name, kind, source),
    a_2 {

    /**
     * D stays 0 until p2 runs; b2 throws on any value outside 1..4, so p2 must be called before a
     * copy is made.
     */
    @JvmField
    var D: Int = 0

    /**
     * Fixed at construction and passed unchanged to every copy, independent of the stable-names
     * flag packed into D.
     */
    @JvmField
    val E: Boolean = hasStableParameterNames

    override fun M(): Boolean {
        return n_2.a(D)
    }

    override fun b2(
        kind: Int,
        newOwner: k,
        original: ac.u_2?,
        source: N_2?,
        annotations: h_2,
        name: yc.e_2?
    ): t_2 {
        // The copy takes the new owner, kind and source, and keeps this name when none is given.
        val methodDescriptor = JavaMethodDescriptor(
            newOwner,
            original as K_2?,
            annotations,
            name ?: this.name,
            kind,
            source,
            E
        )
        val state = D
        val hasStableParameterNames = when (state) {
            // For example, a state of 3 decodes to unstable names, and the copy's second flag is
            // recomputed with n_2.a(3).
            1, 3 -> false
            2, 4 -> true
            else -> throw NullPointerException()
        }
        methodDescriptor.p2(
            hasStableParameterNames,
            n_2.a(state)
        )
        return methodDescriptor
    }

    // Encodes both flags into D as 1..4.
    fun p2(hasStableParameterNames: Boolean, isSourceDeclared: Boolean) {
        // For example, (true, false) gives 2, which b2 decodes back to stable names.
        D = if (hasStableParameterNames) {
            if (isSourceDeclared) 4 else 2
        } else {
            if (isSourceDeclared) 3 else 1
        }
    }

    override fun K0(
        receiverType: w_2?,
        valueParameterTypes: ArrayList<*>?,
        returnType: w_2?,
        userDataPair: Pair<*, *>?
    ): a_2 {
        // Value parameters are rebuilt from the new types, and a receiver parameter is created
        // only when receiverType is non-null.
        val valueParameters = h8.c_2.n(valueParameterTypes, i0(), this)
        val receiverParameter = if (receiverType == null) null else o_2.k(this, receiverType, bc.g_2.a)
        val builder = f2(T_2.b)
        builder.g = valueParameters
        builder.k = returnType
        builder.i = receiverParameter
        builder.p = true
        builder.o = true
        // The builder's result must be a JavaMethodDescriptor, or the cast throws.
        val enhanced = builder.x.c2(builder) as JavaMethodDescriptor
        // User data is attached only when a pair is given, and its first element must be an
        // ac.a_2.
        if (userDataPair != null) {
            enhanced.g2(userDataPair.first as ac.a_2, userDataPair.second)
        }
        return enhanced
    }

    override fun n2(
        extensionReceiverParameter: u_2?,
        dispatchReceiverParameter: u_2?,
        contextReceiverParameters: List<*>,
        typeParameters: List<*>,
        unsubstitutedValueParameters: List<*>,
        returnType: w_2?,
        modality: y_2?,
        visibility: ac.o_2,
        userData: xb.s?
    ): K_2 {
        super.n2(
            extensionReceiverParameter,
            dispatchReceiverParameter,
            contextReceiverParameters,
            typeParameters,
            unsubstitutedValueParameters,
            returnType,
            modality,
            visibility,
            userData
        )
        // Stays Vc.f_2.b if no rule in r_2.b matches this name.
        var conflict: Vc.g_2 = Vc.f_2.b
        for (item in r_2.b) {
            val operation = item as i_2
            val nameFilter = operation.a
            // A rule is skipped when any of its filters rejects the name: exact name, pattern
            // match on name.b(), or name list.
            if (nameFilter != null && name != nameFilter) continue

            val functionNameRegex = operation.b
            if (functionNameRegex != null && !functionNameRegex.a(name.b())) continue

            val expectedParameters = operation.c
            if (expectedParameters != null && !expectedParameters.contains(name)) continue

            val checks = operation.e
            var i = 0
            // Checks run in order, and the first non-null result gives Vc.f_2(false); if every
            // check passes, Vc.f_2.c is used only when operation.d returns null.
            while (true) {
                if (i >= checks.size) {
                    conflict = if (operation.d.invoke(this) as String? == null) {
                        Vc.f_2.c
                    } else {
                        Vc.f_2(false)
                    }
                    break
                }
                if (checks[i].a(this) != null) {
                    conflict = Vc.f_2(false)
                    break
                }
                i++
            }
            // Only the first rule whose filters match is evaluated; later rules are ignored
            // whatever its outcome.
            break
        }
        m = conflict.a
        return this
    }

    companion object {
        @JvmField
        val F = Ec.b_2()

        @JvmField
        val G = Ec.b_2()

        @JvmStatic
        fun createJavaMethod(
            containingDeclaration: k,
            annotations: mc.c_2,
            name: yc.e_2,
            source: fc.f_2?,
            hasStableParameterNames: Boolean
        ): JavaMethodDescriptor {
            // Factory for a fresh descriptor with no original and kind 1.
            return JavaMethodDescriptor(
                containingDeclaration,
                null,
                annotations,
                name,
                1,
                source,
                hasStableParameterNames
            )
        }
    }

}
