// Replacement of the realtime quote server (a socket.io server the app reaches at the remote-config
// keys mdsng_socket_server_uri and mdsng_socket_server_port): netty-socketio on 127.0.0.1 over TLS
// with the API server's key. The app joins a room per instrument ("join" with its payload's room id,
// push identifier and scaling expressions) and leaves them ("leave", "leaveAll"); each quote change
// of a joined instrument reaches its client as event "q", an RtPush (protocol buffers) naming the
// client's room. Started with a step interval (the start command does), it also moves the price of every
// joined instrument by itself: each step is a small walk around the instrument's "Last" in the API
// server's data.json; without one (as the tests start it), quotes change only through quote().
package quoteserver;

import apiserver.ApiServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import de.oblefen.net.push.data.model.proto.RtPush;
import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.ChannelPromise;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import java.io.FileInputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class QuoteServer {
  private final SocketIOServer server;
  private final int port;
  /** Per client: room id -> the join's payload (push identifier "id", "expressions"). */
  private final Map<UUID, Map<String, Map<?, ?>>> rooms = new ConcurrentHashMap<>();
  private final Map<UUID, SocketIOClient> clients = new ConcurrentHashMap<>();
  /** The walk's steps so far, per push identifier. */
  private final Map<String, Integer> steps = new ConcurrentHashMap<>();
  private ScheduledExecutorService stepper;

  private QuoteServer(int port) throws Exception {
    if (port == 0) try (ServerSocket free = new ServerSocket(0)) { port = free.getLocalPort(); }
    this.port = port;
    Configuration config = new Configuration();
    config.setHostname("127.0.0.1");
    config.setPort(port);
    config.setKeyStoreFormat("PKCS12");
    config.setKeyStore(new FileInputStream(ApiServer.keyStore()));
    config.setKeyStorePassword(ApiServer.keyStorePassword());
    server = new SocketIOServer(config);
    server.setPipelineFactory(new SocketIOChannelInitializer() {
      @Override
      protected void addSocketioHandlers(ChannelPipeline pipeline) {
        super.addSocketioHandlers(pipeline);
        // The library marks each binary attachment with a leading 4 (Engine.IO 3); the app's client
        // (Engine.IO 4) takes a websocket binary frame as the attachment itself.
        pipeline.addLast(new ChannelOutboundHandlerAdapter() {
          @Override
          public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) {
            if (msg instanceof BinaryWebSocketFrame) {
              ByteBuf b = ((BinaryWebSocketFrame) msg).content();
              if (b.isReadable() && b.getByte(b.readerIndex()) == 4) b.skipBytes(1);
            }
            ctx.write(msg, promise);
          }
        });
      }
    });
    server.addConnectListener(c -> { clients.put(c.getSessionId(), c); rooms.put(c.getSessionId(), new ConcurrentHashMap<>()); });
    server.addDisconnectListener(c -> { clients.remove(c.getSessionId()); rooms.remove(c.getSessionId()); });
    server.addEventListener("join", Map.class, (c, request, ack) -> {
      Map<?, ?> payload = (Map<?, ?>) request.get("payload");
      if (payload != null && payload.get("room") != null) rooms.get(c.getSessionId()).put(String.valueOf(payload.get("room")), payload);
    });
    server.addEventListener("leave", Map.class, (c, request, ack) -> {
      Map<?, ?> payload = (Map<?, ?>) request.get("payload");
      if (payload != null) rooms.get(c.getSessionId()).remove(String.valueOf(payload.get("room")));
    });
    server.addEventListener("leaveAll", Map.class, (c, request, ack) -> rooms.get(c.getSessionId()).clear());
    server.start();
  }

  /** Starts on port (0 picks a free one). */
  public static QuoteServer start(int port) throws Exception { return new QuoteServer(port); }

  /** Starts on port and moves the joined instruments' prices every stepMillis. */
  public static QuoteServer start(int port, long stepMillis) throws Exception {
    QuoteServer s = new QuoteServer(port);
    Map<String, Double> last = lastPrices();
    s.stepper = Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r, "quote-steps"); t.setDaemon(true); return t; });
    s.stepper.scheduleAtFixedRate(() -> {
      try { s.step(last); } catch (RuntimeException e) { e.printStackTrace(); }
    }, stepMillis, stepMillis, TimeUnit.MILLISECONDS);
    return s;
  }

  public int port() { return port; }

  public void stop() {
    if (stepper != null) stepper.shutdownNow();
    server.stop();
  }

  /** One step for each joined instrument that data.json prices: up to 0.6 % around its last price, the same path on every run. */
  private void step(Map<String, Double> last) {
    Set<String> joined = new HashSet<>();
    for (Map<String, Map<?, ?>> mine : rooms.values()) for (Map<?, ?> p : mine.values()) joined.add(String.valueOf(p.get("id")));
    for (String id : joined) {
      Double price = last.get(id);
      if (price == null) continue;
      int n = steps.merge(id, 1, Integer::sum);
      quote(id, Math.round(price * (1 + 0.006 * Math.sin(n * 1.3)) * 10000) / 10000.0);
    }
  }

  /** "Last" of each instrument in the API server's data file, by push identifier (its ISIN where it names none). */
  private static Map<String, Double> lastPrices() throws Exception {
    String file = System.getProperty("apiserver.data", "stubs/apiserver/data.json");
    JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
    Map<String, Double> last = new HashMap<>();
    for (JsonElement e : data.getAsJsonArray("instruments")) {
      JsonObject i = e.getAsJsonObject();
      last.put((i.has("PushIdentifier") ? i.get("PushIdentifier") : i.get("ISIN")).getAsString(), i.get("Last").getAsDouble());
    }
    return last;
  }

  /** How many rooms the connected clients have joined for the instrument with this push identifier. */
  public int joined(String pushIdentifier) {
    int n = 0;
    for (Map<String, Map<?, ?>> mine : rooms.values()) for (Map<?, ?> p : mine.values()) if (pushIdentifier.equals(p.get("id"))) n++;
    return n;
  }

  /** A new bid for the instrument: each client that joined it gets it in its room, scaled as its join asked. */
  public void quote(String pushIdentifier, double bid) {
    long now = System.currentTimeMillis();
    for (Map.Entry<UUID, Map<String, Map<?, ?>>> client : rooms.entrySet()) {
      for (Map.Entry<String, Map<?, ?>> room : client.getValue().entrySet()) {
        if (!pushIdentifier.equals(room.getValue().get("id"))) continue;
        double scaled = scale(bid, (List<?>) room.getValue().get("expressions"));
        RtPush push = new RtPush(room.getKey(), null, null, null, (float) scaled, null, now, now, null, null, null, null, null, null, null, null, null, null, null, null, okio.ByteString.EMPTY);
        SocketIOClient c = clients.get(client.getKey());
        if (c != null) c.sendEvent("q", (Object) RtPush.Companion.getADAPTER().encode(push));
      }
    }
  }

  /** Applies the join's bid expression, "${bid}*N" or "${bid}/N". */
  private static double scale(double bid, List<?> expressions) {
    if (expressions == null) return bid;
    for (Object e : expressions) {
      Map<?, ?> x = (Map<?, ?>) e;
      String fn = String.valueOf(x.get("fn"));
      if (!"bid".equals(x.get("target")) || !fn.startsWith("${bid}") || fn.length() < 8) continue;
      double n = Double.parseDouble(fn.substring(7));
      return fn.charAt(6) == '*' ? bid * n : bid / n;
    }
    return bid;
  }

  public static void main(String[] args) throws Exception {
    QuoteServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8444, 3000);
    System.out.println("Quote server on https://127.0.0.1:" + s.port());
  }
}
