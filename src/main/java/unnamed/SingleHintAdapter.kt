/*
 * Shows each ListHintBean's name in the single text view of a one-column hint row.
 */
package unnamed

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldezo.borker.R
import com.meldezo.ui.main.calculator.listhint.ListHintBean

class SingleHintAdapter(private val context: Context) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.view_list_single_raw_hint) {

    /**
     * Items are held as Any, so each item must be a ListHintBean or the cast throws.
     */
    public override fun convert(holder: BaseViewHolder?, item: Any?) {
        bindHint(holder, item as ListHintBean?)
    }


    /**
     * Both holder and bean are force-unwrapped, so a null in either throws.
     */
    protected fun bindHint(holder: BaseViewHolder?, bean: ListHintBean?) {
        val tvHint = holder!!.getView<TextView>(R.id.tv_list)
        tvHint.setText(bean!!.name)
    }
}
