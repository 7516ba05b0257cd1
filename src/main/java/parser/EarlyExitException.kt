package parser

/** ANTLR 3's EarlyExitException under the package the merged ValueHolder's tree parser imports. */
typealias EarlyExitException = org.antlr.runtime.EarlyExitException
