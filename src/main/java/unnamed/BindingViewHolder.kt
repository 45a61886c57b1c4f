/*
 * Wraps a data binding and passes its root view to RecyclerView's ViewHolder.
 */
package unnamed

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView

class BindingViewHolder<out T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
