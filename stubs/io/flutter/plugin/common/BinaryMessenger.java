// Stand-in for the Flutter engine's messenger (io.flutter, not served by any registry here).
// Channels register their handlers here by name; the other members play the Dart side of the
// app for runs and tests: they call methods, listen to event streams and receive what native
// code sends with invokeMethod. Values are passed as they are, with no codec.
package io.flutter.plugin.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class BinaryMessenger {
  private final Map<String, MethodChannel.MethodCallHandler> methodHandlers = new HashMap<>();
  private final Map<String, EventChannel> eventChannels = new HashMap<>();
  private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();

  void setMethodHandler(String channel, MethodChannel.MethodCallHandler handler) {
    if (handler == null) methodHandlers.remove(channel); else methodHandlers.put(channel, handler);
  }

  void setEventChannel(String channel, EventChannel eventChannel) {
    if (eventChannel == null) eventChannels.remove(channel); else eventChannels.put(channel, eventChannel);
  }

  void sendToDart(String channel, MethodCall call) {
    MethodChannel.MethodCallHandler handler = dartHandlers.get(channel);
    if (handler != null) {
      handler.onMethodCall(call, new MethodChannel.Result() {
        @Override public void success(Object result) {}
        @Override public void error(String code, String message, Object details) {}
        @Override public void notImplemented() {}
      });
    }
  }

  /** Dart side: calls a method; the reply comes through result. */
  public void callMethod(String channel, String method, Object arguments, MethodChannel.Result result) {
    MethodChannel.MethodCallHandler handler = methodHandlers.get(channel);
    if (handler == null) {
      result.notImplemented();
      return;
    }
    try {
      handler.onMethodCall(new MethodCall(method, arguments), result);
    } catch (RuntimeException e) {
      // Flutter's channel also sends the stack trace as details here; this stub sends null.
      result.error("error", e.getMessage(), null);
    }
  }

  /** Dart side: listens to an event stream; events arrive at sink. */
  public void listen(String channel, Object arguments, EventChannel.EventSink sink) {
    EventChannel eventChannel = eventChannels.get(channel);
    if (eventChannel == null) {
      sink.error("error", "No active stream to listen to: " + channel, null);
      return;
    }
    eventChannel.listen(arguments, sink);
  }

  /** Dart side: cancels the stream; no event reaches the sink after this. */
  public void cancel(String channel, Object arguments) {
    EventChannel eventChannel = eventChannels.get(channel);
    if (eventChannel != null) eventChannel.cancel(arguments);
  }

  /** Dart side: receives what native code sends on channel with invokeMethod. */
  public void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
    if (handler == null) dartHandlers.remove(channel); else dartHandlers.put(channel, handler);
  }

  /** The channel names that have a handler now. */
  public Set<String> getChannels() {
    Set<String> names = new TreeSet<>(methodHandlers.keySet());
    names.addAll(eventChannels.keySet());
    return Collections.unmodifiableSet(names);
  }
}
