package futures

import java.util.concurrent.Future

/** A future completed through a completer; [delegate] is the future that holds the result. */
class CompleterFuture(val delegate: Future<*>)
