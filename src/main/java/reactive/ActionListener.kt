package reactive

/** An action run when a subscription ends. */
fun interface ActionListener {
    fun run()
}
