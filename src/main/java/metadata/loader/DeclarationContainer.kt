package metadata.loader

/** A class or package whose members reflection reads. */
interface DeclarationContainer
