package app.util2

/** A constant handed to a provider, which it does not use. */
interface ConstantValue
