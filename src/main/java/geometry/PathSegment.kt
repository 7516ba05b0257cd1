package geometry

/** One sub-mesh of a projection mesh (ExoPlayer's Projection.SubMesh): its vertices (x, y, z), texture coordinates (u, v) and draw mode. */
class PathSegment(
    @JvmField val textureId: Int,
    @JvmField val vertices: FloatArray,
    @JvmField val textureCoords: FloatArray,
    @JvmField val mode: Int
)
