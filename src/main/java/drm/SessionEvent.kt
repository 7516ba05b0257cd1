package drm

/** A DRM session event (ExoPlayer DrmSessionEventListener.EventDispatcher) that the merged adapter ignores. */
class SessionEvent
