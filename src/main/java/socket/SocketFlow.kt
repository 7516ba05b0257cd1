package socket

import io.socket.client.Socket
import kotlinx.coroutines.flow.StateFlow

/** The realtime socket as it comes and goes. */
typealias SocketFlow = StateFlow<Socket?>
