package parser

/** ANTLR 3's NoViableAltException under the package the merged ValueHolder's tree parser imports. */
typealias NoViableAltException = org.antlr.runtime.NoViableAltException
