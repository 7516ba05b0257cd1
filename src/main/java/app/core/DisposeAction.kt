/*
 * Disposes the given DisposableGroup when run, whatever the mode value.
 */
package app.core

import disposables.DisposableGroup
import functions.Action

class DisposeAction(private val compDisp: DisposableGroup, private val mode: Int) : Action {
  override fun run() {
    when (mode) {
      0 -> compDisp.dispose()
      else -> compDisp.dispose()
    }
  }
}
