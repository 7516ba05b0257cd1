package fullchart

/** A screen that shows one instrument's chart in full size. */
interface ChartScreen
