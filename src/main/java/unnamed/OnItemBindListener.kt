/*
 * Callback that fills a BindingViewHolder's binding from one item.
 */
package unnamed

import android.databinding.ViewDataBinding

interface OnItemBindListener<in T, in E : ViewDataBinding> {
    fun onBind(holder: BindingViewHolder<E>, item: T)
}
