package signatures

import registry.SignatureRegistry

/** Adds the signatures of one class to [registry]. */
class SignatureTableBuilder(val registry: SignatureRegistry, private val kind: Int)
