package app.lifecycle.messaging;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Binds a messenger to a lifecycle source.
 */
public interface LifecycleMessengerBinder {
  /**
   * Final here binds no implementation; overriding methods may omit it.
   */
  void bind(
      final androidx.lifecycle.LifecycleOwner lifecycleOwner,
      final BinaryMessenger messenger
  );
}
