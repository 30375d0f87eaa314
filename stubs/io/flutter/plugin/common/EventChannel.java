// Stand-in for Flutter's EventChannel (io.flutter, not served by any registry here).
package io.flutter.plugin.common;

public class EventChannel {
  private final BinaryMessenger messenger;
  private final String name;
  private StreamHandler handler;
  private ActiveSink activeSink;

  public interface StreamHandler {
    void onListen(Object arguments, EventSink events);

    void onCancel(Object arguments);
  }

  public interface EventSink {
    void success(Object event);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void endOfStream();
  }

  public EventChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public void setStreamHandler(StreamHandler handler) {
    this.handler = handler;
    messenger.setEventChannel(name, handler == null ? null : this);
  }

  void listen(Object arguments, EventSink dartSink) {
    // As on the engine, a new listen ends the stream that was listened to before.
    if (activeSink != null) cancel(null);
    activeSink = new ActiveSink(dartSink);
    // A throwing onListen propagates here and keeps the sink active; Flutter clears it and replies
    // with an error.
    handler.onListen(arguments, activeSink);
  }

  void cancel(Object arguments) {
    // Cancelling with no active stream is ignored here; Flutter replies with an error.
    if (activeSink == null) return;
    activeSink.ended = true;
    activeSink = null;
    handler.onCancel(arguments);
  }

  /** Hands events on to the Dart side until the stream is cancelled or ended. */
  private static final class ActiveSink implements EventSink {
    private final EventSink dartSink;
    private boolean ended;

    ActiveSink(EventSink dartSink) {
      this.dartSink = dartSink;
    }

    @Override public void success(Object event) {
      if (!ended) dartSink.success(event);
    }

    @Override public void error(String errorCode, String errorMessage, Object errorDetails) {
      if (!ended) dartSink.error(errorCode, errorMessage, errorDetails);
    }

    @Override public void endOfStream() {
      if (!ended) dartSink.endOfStream();
      ended = true;
    }
  }
}
