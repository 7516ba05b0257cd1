package parser

/** ANTLR 3's MismatchedTokenException under the package the merged ValueHolder's tree parser imports. */
typealias MismatchedTokenException = org.antlr.runtime.MismatchedTokenException
