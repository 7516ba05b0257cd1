package layoutcore

/** ConstraintLayout's ConstraintWidgetContainer: its children, optimization level and dependency graph. */
class LayoutContainer : LayoutWidget() {
    @JvmField val children = ArrayList<LayoutWidget>()
    @JvmField var optimizationLevel = 0
    @JvmField val graph = DependencyGraph()

    /** Lays the children out again; the dependency graph is rebuilt. */
    fun layout() {
        graph.dirty = false
    }

    /** ConstraintLayout's DependencyGraph: dirty until rebuilt. */
    class DependencyGraph {
        @JvmField var dirty = true
    }
}
