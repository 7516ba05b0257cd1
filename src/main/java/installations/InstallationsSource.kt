package installations

/** Firebase Installations, as the remote-config realtime client holds it. */
interface InstallationsSource
