package results

import androidx.activity.result.ActivityResultCallback

/** An activity-result callback under the member name its implementers override. */
interface ResultCallback : ActivityResultCallback<Any?> {
    fun onSolreMexChanged(value: Any?)

    override fun onActivityResult(result: Any?) = onSolreMexChanged(result)
}
