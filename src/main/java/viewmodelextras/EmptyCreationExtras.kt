package viewmodelextras

import androidx.lifecycle.viewmodel.CreationExtras

/** Short name of lifecycle's CreationExtras.Empty. */
object EmptyCreationExtras {
    @JvmField
    val INSTANCE: CreationExtras = CreationExtras.Empty
}
