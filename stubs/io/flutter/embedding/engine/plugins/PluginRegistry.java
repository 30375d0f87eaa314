// Stand-in for Flutter's plugin registry of an engine (io.flutter, not served by any registry
// here): attaches plugins to the engine and, when they are ActivityAware, to the activity.
package io.flutter.embedding.engine.plugins;

import android.app.Activity;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import java.util.LinkedHashMap;
import java.util.Map;

public class PluginRegistry {
  private final FlutterPlugin.FlutterPluginBinding binding;
  private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
  private ActivityPluginBinding activityBinding;

  public PluginRegistry(FlutterPlugin.FlutterPluginBinding binding) {
    this.binding = binding;
  }

  public void add(FlutterPlugin plugin) {
    if (plugins.containsKey(plugin.getClass())) return;
    plugins.put(plugin.getClass(), plugin);
    plugin.onAttachedToEngine(binding);
    if (activityBinding != null && plugin instanceof ActivityAware) {
      ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
    }
  }

  public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
    return plugins.get(pluginClass);
  }

  /**
   * A second call replaces the binding without detaching plugins from the earlier activity;
   * Flutter's registry detaches the previous activity first.
   */
  public void attachToActivity(Activity activity) {
    activityBinding = new ActivityPluginBinding(activity);
    for (FlutterPlugin plugin : plugins.values()) {
      if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
    }
  }

  public void detachFromActivity() {
    if (activityBinding == null) return;
    activityBinding = null;
    for (FlutterPlugin plugin : plugins.values()) {
      if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onDetachedFromActivity();
    }
  }

  public void removeAll() {
    detachFromActivity();
    for (FlutterPlugin plugin : plugins.values()) plugin.onDetachedFromEngine(binding);
    plugins.clear();
  }
}
