// Part of the stand-in for the SDK's backend (see LocalBackend): the liveness socket. A WebSocket server (OkHttp's
// MockWebServer, on a second port of the stand-in's address, where LocalBackend sends the handshake) that takes a
// session's messages and segments and answers with the session, its progress and a verdict from what it received.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

final class Liveness {
  private static final Gson GSON = new Gson();

  /** An applicant's liveness: the face segments it requires, how long the verdict takes, and what passing does. */
  record Settings(int segments, long answerDelayMs, Runnable passed) {
  }

  private final MockWebServer server = new MockWebServer();
  /** The sockets open now. */
  private final List<WebSocket> open = new CopyOnWriteArrayList<>();

  /** {@code sessions} gives the settings of the applicant with the token, null for a token it doesn't know. */
  Liveness(Function<String, Settings> sessions) {
    server.setDispatcher(new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) {
        Settings settings = sessions.apply(request.getHeader("X-Access-Token"));
        if (settings == null) {
          return new MockResponse().setResponseCode(401).setBody("{\"code\":401,\"errorName\":\"unauthorized\"}");
        }
        return new MockResponse().withWebSocketUpgrade(new Session(settings, open));
      }
    });
    try {
      server.start(InetAddress.getByName("127.0.0.1"), 0);
    } catch (IOException e) {
      throw new IllegalStateException("cannot start the liveness socket", e);
    }
  }

  String url() {
    return server.url("/liveness3d").toString();
  }

  /** Ends the open sessions, then the server. */
  void stop() throws IOException {
    open.forEach(socket -> socket.close(1001, "the server stops"));
    server.shutdown();
  }

  /**
   * One session: "start" gets the session (key, required segments) and its first answer (IGNORED); each segment
   * (a JPEG picture with its status, "OK" when a face is in place) gets the progress of the face segments. With the
   * required number of face segments the verdict is GREEN (the step is passed), with as many segments without a
   * face RED; the verdict comes after the settings' delay, then the session is finished.
   */
  private static final class Session extends WebSocketListener {
    private final Settings settings;
    private final List<WebSocket> open;
    private int faces;
    private int others;
    private boolean over;

    Session(Settings settings, List<WebSocket> open) {
      this.settings = settings;
      this.open = open;
    }

    @Override
    public void onOpen(WebSocket socket, Response response) {
      open.add(socket);
    }

    @Override
    public void onClosing(WebSocket socket, int code, String reason) {
      socket.close(1000, null);
      open.remove(socket);
    }

    @Override
    public void onFailure(WebSocket socket, Throwable t, Response response) {
      open.remove(socket);
    }

    @Override
    public synchronized void onMessage(WebSocket socket, String text) {
      JsonObject message = GSON.fromJson(text, JsonObject.class);
      String type = message.has("type") ? message.get("type").getAsString() : "";
      if (type.equals("start")) {
        socket.send(GSON.toJson(obj("event", "onStarted", "session", obj("sessionKey", UUID.randomUUID().toString(),
            "requiredFragments", settings.segments(), "livenessDisabled", false))));
        socket.send(GSON.toJson(obj("event", "onProgress", "session", obj("answer", "IGNORED"))));
      } else if (type.equals("segment") && !over) {
        byte[] image = Base64.getDecoder().decode(message.get("image").getAsString());
        boolean jpeg = image.length > 2 && (image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8;
        if (jpeg && "OK".equals(message.get("status").getAsString())) {
          faces++;
        } else {
          others++;
        }
        socket.send(GSON.toJson(obj("event", "onSegment", "received", faces, "required", settings.segments())));
        if (faces >= settings.segments() || others >= settings.segments()) {
          over = true;
          String answer = faces >= settings.segments() ? "GREEN" : "RED";
          new Thread(() -> answer(socket, answer), "liveness-verdict").start();
        }
      } else if (!type.equals("segment")) {
        socket.send(GSON.toJson(obj("event", "onError", "description", "unknown message type " + type)));
      }
    }

    private void answer(WebSocket socket, String answer) {
      try {
        Thread.sleep(settings.answerDelayMs());
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      if (answer.equals("GREEN")) {
        settings.passed().run();
      }
      socket.send(GSON.toJson(obj("event", "onProgress", "session", obj("answer", answer))));
      socket.send(GSON.toJson(obj("event", "onFinished")));
    }
  }

  private static JsonObject obj(Object... namesAndValues) {
    JsonObject out = new JsonObject();
    for (int i = 0; i < namesAndValues.length; i += 2) {
      out.add((String) namesAndValues[i], GSON.toJsonTree(namesAndValues[i + 1]));
    }
    return out;
  }
}
