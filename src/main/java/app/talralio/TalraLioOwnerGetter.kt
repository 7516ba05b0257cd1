/*
 * A function object that returns its fragment unchanged; kind is never read.
 */
package app.talralio

class TalraLioOwnerGetter(private val fragment: TalraLioFragment, private val kind: Int) : () -> TalraLioFragment {
    override fun invoke(): TalraLioFragment {
        return fragment
    }
}
