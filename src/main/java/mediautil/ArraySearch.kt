package mediautil

/** ExoPlayer Util.binarySearchCeil on a long array. */
object ArraySearch {
    /** Index of the first element >= value (> value unless inclusive); array.size when there is none. */
    @JvmStatic
    fun searchCeil(array: LongArray, value: Long, inclusive: Boolean): Int {
        var index = java.util.Arrays.binarySearch(array, value)
        if (index < 0) {
            index = index.inv()
        } else {
            while (index + 1 < array.size && array[index + 1] == value) index++
            if (inclusive) {
                while (index > 0 && array[index - 1] == value) index--
            } else {
                index++
            }
        }
        return index
    }
}
