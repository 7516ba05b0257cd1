// Stand-in for Google's datatransport runtime (not served here): nothing is uploaded.
package uploads

/** Uploads the events of one backend; [builder] holds what it uploads. */
class UploadWorker(val builder: Builder) {
    /** The payload of an upload. */
    class Builder(val payload: Any?)
}
