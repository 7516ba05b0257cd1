package variance

import kotlin.reflect.jvm.internal.impl.types.Variance
import markers.VarianceRef

/** Turns a descriptor's Variance into the type system's variance marker. */
object VarianceMapping {
    fun toMarker(variance: Variance): VarianceRef = when (variance) {
        Variance.INVARIANT -> VarianceRef.INV
        Variance.IN_VARIANCE -> VarianceRef.IN
        Variance.OUT_VARIANCE -> VarianceRef.OUT
    }
}
