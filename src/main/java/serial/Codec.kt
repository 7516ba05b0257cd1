package serial

/** Encodes and decodes the measurement's events. */
interface Codec
