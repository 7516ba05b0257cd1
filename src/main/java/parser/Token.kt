package parser

/** ANTLR 3's Token under the package the merged ValueHolder's tree parser imports. */
typealias Token = org.antlr.runtime.Token
