package activities

/** An activity that hands its pending action to a handler of its own. */
interface HostActivity {
    fun getActionHandler(): ActionHandler

    interface ActionHandler {
        fun handle()
    }
}
