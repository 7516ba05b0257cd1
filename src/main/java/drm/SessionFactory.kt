package drm

/** The DRM session factory (ExoPlayer ExoMediaDrm provider) the merged adapter hands back. */
interface SessionFactory
