/*
 * Sets a keyed tag on a view and returns the tag it replaced. On API 14 and later it uses the
 * view's own keyed tags. Below that it keeps one WeakHashMap per id that holds both the view and
 * the tag weakly, so a tag stored only here can be collected and read back as null.
 */
package unnamed;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class ViewTagCompat {
  private static SparseArray<WeakHashMap<View, WeakReference<?>>> tagMaps = new SparseArray<>();

  public static <T> T swapTag(View view, T tag, int viewTagId) {
    T previous;
    if (Build.VERSION.SDK_INT >= 14) {
      previous = (T) view.getTag(viewTagId);
      view.setTag(viewTagId, tag);
    } else {
      synchronized (tagMaps) {
        WeakHashMap<View, WeakReference<?>> tagMap = tagMaps.get(viewTagId);
        if (tagMap == null) {
          tagMap = new WeakHashMap<>();
          tagMaps.put(viewTagId, tagMap);
        }
        WeakReference<T> wr;
        // A null tag removes the entry, so no empty reference is kept.
        if (tag == null) {
          wr = (WeakReference<T>) tagMap.remove(view);
        } else {
          wr = (WeakReference<T>) tagMap.put(view, new WeakReference<>(tag));
        }
        previous = (wr == null ? null : wr.get());
      }
    }
    return previous;
  }
}
