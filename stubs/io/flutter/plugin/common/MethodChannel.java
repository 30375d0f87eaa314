// Stand-in for Flutter's MethodChannel (io.flutter, not served by any registry here).
package io.flutter.plugin.common;

public class MethodChannel {
  private final BinaryMessenger messenger;
  private final String name;

  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }

  public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
  }

  public MethodChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public void setMethodCallHandler(MethodCallHandler handler) {
    messenger.setMethodHandler(name, handler);
  }

  /** Sends a call to the Dart side of this channel. */
  public void invokeMethod(String method, Object arguments) {
    messenger.sendToDart(name, new MethodCall(method, arguments));
  }
}
