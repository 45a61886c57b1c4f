/*
 * Binds each ListHintBean into a two-column hint row, with the name in the key view and the value
 * in the value view.
 */
package unnamed

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldezo.borker.R
import com.meldezo.ui.main.calculator.listhint.ListHintBean

class TwoHintAdapter(private val context: Context) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.view_list_two_raw_hint) {

    /**
     * Items are held as Any, so each item must be a ListHintBean or the cast throws.
     */
    public override fun convert(holder: BaseViewHolder?, item: Any?) {
        bindHint(holder, item as ListHintBean?)
    }


    protected fun bindHint(holder: BaseViewHolder?, bean: ListHintBean?) {
        val tvHintKey = holder!!.getView<TextView>(R.id.tv_list_key)
        val tvHintValue = holder.getView<TextView>(R.id.tv_list_value)
        tvHintKey.setText(bean!!.name)
        // “.00元”显示为“0.00元”
        if (".00元" == bean.value) {
            // The bean itself is changed, so the corrected text stays in the adapter's data for
            // later binds.
            bean.value = "0.00元"
        }
        tvHintValue.setText(bean.value)
    }
}
