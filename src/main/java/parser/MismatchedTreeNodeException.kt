package parser

/** ANTLR 3's MismatchedTreeNodeException under the package the merged ValueHolder's tree parser imports. */
typealias MismatchedTreeNodeException = org.antlr.runtime.MismatchedTreeNodeException
