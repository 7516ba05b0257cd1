package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * androidx.activity's result contracts, merged by R8 under one name and chosen by kind: 2 asks for
 * one permission (ActivityResultContracts.RequestPermission, result Boolean), any other kind starts
 * an activity for its result (ActivityResultContracts.StartActivityForResult, result ActivityResult).
 */
@Suppress("UNCHECKED_CAST")
class f0<O>(val kind: Int) : ActivityResultContract<Any?, O>() {
    private val contract: ActivityResultContract<Any?, Any?> =
        (if (kind == 2) ActivityResultContracts.RequestPermission()
        else ActivityResultContracts.StartActivityForResult()) as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): O = contract.parseResult(resultCode, intent) as O

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<O>? =
        contract.getSynchronousResult(context, input) as SynchronousResult<O>?
}
