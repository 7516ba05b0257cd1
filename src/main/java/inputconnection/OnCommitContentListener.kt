/*
 * Receives content an input method commits and returns whether the listener handled it.
 */
package inputconnection

import android.os.Bundle
import compat.ContentCompat

/** androidx.core's InputConnectionCompat.OnCommitContentListener. */
interface OnCommitContentListener {
    fun onCommitContent(inputContentInfo: ContentCompat, flags: Int, opts: Bundle?): Boolean
}
