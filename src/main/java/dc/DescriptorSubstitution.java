/*
 * Describes a receiver tied to a containing declaration, whose type is always read from the held
 * value, and which answers its member queries with empty lists and an empty set and a fixed
 * visibility. It is built either from an ac.e_2 alone, which wraps that declaration in a Jc.c_2
 * value and sets variant to 0, or from an explicit container, value, annotations and name with
 * variant 1. Substitution through d keeps this object when nothing changes and otherwise yields a
 * variant-1 copy around the substituted type, while toString reads variant to pick its text.
 */
package dc;

import Pc.T_2;
import Pc.Z_2;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class DescriptorSubstitution extends m_2 implements ac.J_2 {
    // 0 when built for the receiver of a class itself, 1 when built with an explicit value
    public int variant;
    public final ac.k containingDeclaration;
    public final Jc.d_2 value;

    @NotNull
    public final Jc.d_2 getValue() {
        Jc.d_2 receiverValue = this.value;
        return receiverValue;
    }

    @Override
    public final DescriptorSubstitution q0() {
        return null;
    }

    @Override
    public final DescriptorSubstitution u0() {
        return null;
    }

    @NotNull
    @Override
    public final List getTypeParameters() {
        List list = Collections.EMPTY_LIST;
        return list;
    }

    public DescriptorSubstitution(@NotNull ac.e_2 descriptor) {
        // Fixed annotations and name are passed up because only the declaration is given.
        super(bc.g_2.a, yc.g_2.d);
        this.variant = 0;
        this.containingDeclaration = descriptor;
        this.value = new Jc.c_2(descriptor);
    }

    public DescriptorSubstitution(@NotNull ac.k declarationContainer, Ba.u_2 receiverValue, @NotNull bc.h_2 annotations) {
        this(declarationContainer, receiverValue, annotations, yc.g_2.d);
    }

    public DescriptorSubstitution(@NotNull ac.k declarationContainer, Ba.u_2 receiverValue, @NotNull bc.h_2 annotations, @NotNull yc.e_2 name) {
        super(annotations, name);
        this.variant = 1;
        this.containingDeclaration = declarationContainer;
        this.value = receiverValue;
    }

    @Override
    public final DescriptorSubstitution d(@NotNull T_2 typeSubstitutor) {
        // When typeSubstitutor.a reports empty, no type can change, so this object is returned as
        // is.
        if (typeSubstitutor.a.e()) {
            return this;
        }
        // Variance depends on the container: OUT_VARIANCE when it is an ac.e_2, INVARIANT
        // otherwise.
        Pc.w_2 withAbbreviation = typeSubstitutor.i(getType(), k_3() instanceof ac.e_2 ? Z_2.OUT_VARIANCE : Z_2.INVARIANT);
        // A null result means the type could not be substituted, and the null is passed on to the
        // caller.
        if (withAbbreviation == null) {
            return null;
        }
        // Identity comparison: an unchanged type keeps this object, while a new type gets a copy
        // through the three-argument constructor, so the name falls back to yc.g_2.d and variant
        // becomes 1.
        return withAbbreviation == getType() ? this : new DescriptorSubstitution(k_3(), new Jc.e_2(withAbbreviation), getAnnotations());
    }

    @Override
    public final ac.N_2 f() {
        return ac.N_2.z0;
    }

    @Override
    public final Pc.w_2 getReturnType() {
        return getType();
    }

    @NotNull
    @Override
    public final Pc.w_2 getType() {
        Pc.w_2 type = getValue().getType();
        return type;
    }

    @NotNull
    @Override
    public final List i0() {
        List list = Collections.EMPTY_LIST;
        return list;
    }

    @NotNull
    @Override
    public final ac.k k_3() {
        ac.k declarationContainer = this.containingDeclaration;
        return declarationContainer;
    }

    @NotNull
    @Override
    public final Collection l() {
        Set emptySet = Collections.emptySet();
        return emptySet;
    }

    @Override
    public final Object Y(ac.m_2 visitor, Object data) {
        return visitor.B(this, data);
    }

    @Override
    public String toString() {
        if (variant == 0) {
            // The cast relies on variant 0 being set only by the constructor that takes an ac.e_2.
            return "class " + ((ac.e_2) containingDeclaration).getName() + "::this";
        }
        return super.toString();
    }

    @Override
    public final ac.b_2 a() {
        return this;
    }

    @Override
    public final boolean M() {
        return false;
    }

    @NotNull
    @Override
    public final ac.o_2 getVisibility() {
        ac.o_2 visibility = ac.p_2.f;
        return visibility;
    }
}
