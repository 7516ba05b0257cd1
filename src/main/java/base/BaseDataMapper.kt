package base

import de.oblefen.net.data.model.BaseData

/** Maps an instrument's base data for the details screen. */
object BaseDataMapper {
    @JvmStatic
    fun map(baseData: BaseData): BaseData = baseData
}
