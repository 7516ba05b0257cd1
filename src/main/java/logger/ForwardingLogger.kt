package logger

import logging.HttpLogger
import logsink.LogSink

/** An HTTP logger that writes to [sink]. */
class ForwardingLogger(private val sink: LogSink, private val kind: Int) : HttpLogger {
    override fun log(message: String) {
        sink.write("HttpClient", message)
    }
}
