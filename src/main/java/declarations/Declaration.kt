package declarations

import annotations.Annotations

/** kotlin-reflect's annotated member declaration, as far as its annotations are read. */
interface Declaration {
    val annotations: Annotations
}
