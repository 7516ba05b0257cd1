package types

import checker.TypePreparer
import checker.TypeRefiner
import checker.TypeSystemContext

/** The settings of one subtyping check: how error and stub types compare, the context, preparer and refiner. */
class CheckerState(
    val isErrorTypeEqualsToAnything: Boolean,
    val isStubTypeEqualsToAnything: Boolean,
    val context: TypeSystemContext,
    val preparer: TypePreparer,
    val refiner: TypeRefiner,
)
