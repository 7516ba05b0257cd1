package parser

/**
 * ANTLR 3's RecognizerSharedState as the merged tree parser keeps it: the stack of follow sets and
 * its top index, whether an error is being recovered from, the index of the last error and the
 * number of syntax errors.
 */
class ParserState {
    @JvmField var following: Array<FollowSet?> = arrayOfNulls(100)
    @JvmField var followingStackPointer = -1
    @JvmField var errorRecovery = false
    @JvmField var lastErrorIndex = -1
    @JvmField var syntaxErrors = 0
}
