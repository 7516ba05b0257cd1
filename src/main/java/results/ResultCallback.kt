package results

import androidx.activity.result.ActivityResultCallback

/** An activity-result callback under the member name its implementers override. */
interface ResultCallback : ActivityResultCallback<Any?> {
    fun onSolreMexChanged(value: Any?) = onResult(value)

    /** The result under the name other implementers override. */
    fun onResult(o: Any?) {}

    override fun onActivityResult(result: Any?) = onSolreMexChanged(result)
}
