package parser

/** ANTLR 3's FailedPredicateException under the package the merged ValueHolder's tree parser imports. */
typealias FailedPredicateException = org.antlr.runtime.FailedPredicateException
