package app.ads

import b1.ViewBinding

/** Holds an ad container's binding and the height to restore on it (TaskRunner kind 3). */
interface AdContainerResizer {
    val binding: ViewBinding?
    val height: Int
}
