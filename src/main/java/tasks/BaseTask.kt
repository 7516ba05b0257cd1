package tasks

/** Material's CornerTreatment under the name BaseEncoder.createParserForType returns. */
typealias BaseTask = com.google.android.material.shape.CornerTreatment
