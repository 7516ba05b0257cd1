// Stand-in for the Open Measurement SDK's (OMID, not served) tree walker under its R8 name: f the shared
// walker, b() starts it. There are no ad views to walk here.
package Y5

class a_2 {
    fun b() {
    }

    companion object {
        @JvmField
        val f = a_2()
    }
}
