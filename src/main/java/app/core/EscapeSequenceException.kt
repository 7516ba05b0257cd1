/*
 * Signals a malformed escape sequence in a string. Most constructors pass the message and cause
 * straight to IllegalArgumentException; the (string, index) form builds a message naming the bad
 * escape and its position.
 */
package app.core

class EscapeSequenceException : IllegalArgumentException {
	constructor(message: String) : super(message)
	constructor(message: String, cause: Exception) : super(message, cause)
	constructor(string: String, index: Int) : super(buildMessage(string, index))
	/**
	 * Index and rangesCount are unused; only the string becomes the message.
	 */
	constructor(string: String, index: Int, rangesCount: Int) : super(string)
	constructor(string: String, cause: Throwable) : super(string, cause)
	constructor(cause: Throwable) : super(cause)

	companion object {

		@JvmField
		val DEFAULT_CODE: Int = 0

		private const val ESCAPE_SEQUENCES: String =
			"[\\b, \\t, \\n, \\f, \\r, \\\\, \\\", \\']"

		/** Builds the message for an invalid escape at [index] of [string]. */
		private fun buildMessage(string: String, index: Int): String {
			// An index outside the string throws a plain IllegalArgumentException before this
			// exception is built.
			if (index < 0 || index >= string.length) {
				throw IllegalArgumentException("requirement failed")
			}
			// An index on the last character reports "at terminal". Otherwise the message names
			// the character after index; for "a\q" with index 1 it quotes q.
			return "invalid escape ${
				if (index == string.length - 1) "at terminal"
				else "'\\\\${
					string[index + 1]
				}' not one of $ESCAPE_SEQUENCES at"
			} index $index in \"$string\". Use \\\\\\\\ for literal \\\\."
		}


	}
}
