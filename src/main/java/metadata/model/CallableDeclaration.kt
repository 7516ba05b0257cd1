package metadata.model

/** A callable member (function, accessor, ...) seen by reflection. */
interface CallableDeclaration
