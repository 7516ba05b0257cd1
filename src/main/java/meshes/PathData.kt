package meshes

import geometry.PathSegment

/** A projection mesh (ExoPlayer's Projection.Mesh): its sub-meshes. */
class PathData(@JvmField val segments: Array<PathSegment>)
