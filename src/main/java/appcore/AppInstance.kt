package appcore

/** Firebase's FirebaseApp, as the remote-config realtime client holds it. */
class AppInstance
