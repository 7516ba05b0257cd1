package app.talralio

/** Supplies the view model store owner for a view model lazy; [kind] selects the source. */
class ViewModelOwnerGetter(private val target: Any, private val kind: Int) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Kind 0 unwraps a TalraLioOwnerGetter, and other even kinds call a nested
        // ViewModelOwnerGetter, so chains resolve level by level. Kinds 21 and 22 call any
        // function. All remaining kinds return target as it is.
        return when (kind) {
            0 -> (target as TalraLioOwnerGetter).invoke()
            1 -> target
            2 -> (target as ViewModelOwnerGetter).invoke()
            3 -> target
            4 -> (target as ViewModelOwnerGetter).invoke()
            5 -> target
            6 -> (target as ViewModelOwnerGetter).invoke()
            7 -> target
            8 -> (target as ViewModelOwnerGetter).invoke()
            9 -> target
            10 -> (target as ViewModelOwnerGetter).invoke()
            11 -> target
            12 -> (target as ViewModelOwnerGetter).invoke()
            13 -> target
            14 -> (target as ViewModelOwnerGetter).invoke()
            15 -> target
            16 -> (target as ViewModelOwnerGetter).invoke()
            17 -> target
            18 -> (target as ViewModelOwnerGetter).invoke()
            19 -> target
            20 -> (target as ViewModelOwnerGetter).invoke()
            21 -> (target as () -> Any).invoke()
            22 -> (target as () -> Any).invoke()
            23 -> target
            24 -> (target as ViewModelOwnerGetter).invoke()
            25 -> target
            26 -> (target as ViewModelOwnerGetter).invoke()
            27 -> target
            28 -> (target as ViewModelOwnerGetter).invoke()
            else -> target
        }
    }
}
