/*
 * Decoding failure that carries its own message, thrown as a MalformedInputException.
 */
package text.decode

import java.nio.charset.MalformedInputException

/**
 * The input length passed to the superclass is always 0.
 */
class DecodeException(override val message: String) : MalformedInputException(0)
