package enhancement

/** How one type of a function signature is enhanced (its nullability and mutability). */
interface TypeInfo
