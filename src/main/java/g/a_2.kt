package g

import androidx.activity.result.ActivityResultCallback

/** Short name of ActivityResultCallback: the result arrives in b. */
interface a_2<O> : ActivityResultCallback<O> {
    fun b(result: O)

    override fun onActivityResult(result: O) = b(result)
}
