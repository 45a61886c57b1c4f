/*
 * Map that also lets listeners be added and removed; Listener is an empty abstract base typed by
 * the map, key and value types.
 */
package unnamed;

import java.util.Map;

public interface ObservableMap<K, V> extends Map<K, V> {

  void addListener(Listener<? extends ObservableMap<K, V>, K, V> listener);

  void removeListener(Listener<? extends ObservableMap<K, V>, K, V> listener);

  abstract class Listener<T extends ObservableMap<K, V>, K, V> {
  }
}
