package managers

/** Whether MainActivity is still in its creation phase (set around initActivity/initAfterCreate). */
class SplashStateHolder {
    @Volatile
    private var showing = false

    fun setShowing(showing: Boolean) {
        this.showing = showing
    }
}
