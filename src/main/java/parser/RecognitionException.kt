package parser

/** ANTLR 3's RecognitionException under the package the merged ValueHolder's tree parser imports. */
typealias RecognitionException = org.antlr.runtime.RecognitionException
