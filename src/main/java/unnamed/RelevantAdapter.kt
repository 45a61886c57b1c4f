/*
 * Shows SysField rows in a RecyclerView, each with a coloured field title, a department value and
 * a staff entry, and passes clicks to a RelevantListener. The row count comes from itemCount,
 * which starts at 1 and is changed by setItemCount, not from sysFields. Every bind reads
 * sysFields[position], so itemCount must stay at or below sysFields.size. Replacing sysFields or
 * the count redraws every row through notifyDataSetChanged.
 */
package unnamed

import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.welvilia.assistant.view.widget.DrawableTextView
import com.welvilia.data.bean.SysField
import com.meldezo.borker.R
import unnamed.AppUtils.showHtmlToast

class RelevantAdapter(sysFields: ArrayList<SysField>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: RelevantListener? = null
    var sysFields: ArrayList<SysField> = sysFields
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Independent of sysFields.size; getFieldCount reports that size separately.
     */
    private var itemCount: Int = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from createItemHolder, so the cast holds.
        bindItem(holder as ItemHolder?, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    fun setItemCount(count: Int) {
        this.itemCount = count
        notifyDataSetChanged()
    }

    fun getFieldCount(): Int {
        return sysFields.size
    }

    fun bindItem(holder: ItemHolder?, position: Int) {
        // Spans are created anew on each bind, so no span object is shared between rows.
        val redTitleSpan = ForegroundColorSpan(ContextCompat.getColor(AppUtils.appContext, R.color.wind_red))
        val blackTitleSpan = ForegroundColorSpan(ContextCompat.getColor(AppUtils.appContext, R.color.title))

        val greyTitleSpan = ForegroundColorSpan(ContextCompat.getColor(AppUtils.appContext, R.color.dark_grey))

        holder?.valueView?.text = sysFields[position].deptName
        holder?.staffView?.text = sysFields[position].empName
        holder?.valueView?.isEnabled = sysFields[position].relevantPermission
        holder?.staffView?.isEnabled = sysFields[position].relevantPermission

        // Example: row 0 with relevantPermission gets a red title, row 2 with it a black one, and
        // any row without it a grey one.
        if (position == 0) {
            //首位
            holder?.titleView?.text = if (sysFields?.get(position)?.fieldName != null) {
                listener?.buildFieldText(if (sysFields[position].relevantPermission) redTitleSpan else greyTitleSpan, sysFields[position].fieldName.orEmpty())
            } else {
                null
            }
        } else {
            holder?.titleView?.text = if (sysFields?.get(position)?.fieldName != null) {
                listener?.buildFieldText(if (sysFields[position].relevantPermission) blackTitleSpan else greyTitleSpan, sysFields[position].fieldName.orEmpty())
            } else {
                null
            }
        }
        // The text colour follows the same permission flag that set isEnabled above.
        holder?.valueView?.setTextColor(ContextCompat.getColor(AppUtils.appContext, if (sysFields[position].relevantPermission)
            R.color.alpha_95_black else R.color.dark_grey))
        holder?.staffView?.setTextColor(ContextCompat.getColor(AppUtils.appContext, if (sysFields[position].relevantPermission)
            R.color.alpha_95_black else R.color.dark_grey))

        holder?.valueView?.setOnClickListener {
            listener?.onItemClick(position)
        }
        holder?.staffView?.setOnClickListener {
            // The department text shows whether a department was chosen; a blank or unset value
            // shows a toast instead of calling onDeptSelected.
            val departmentName = holder.valueView?.text as String?
            if (!departmentName.isNullOrBlank()) {
                listener?.onDeptSelected(position, sysFields[position].deptId.toString())
            } else {
                showHtmlToast("请先选择部门")
            }
        }
    }

    fun createItemHolder(group: ViewGroup?, position: Int): ItemHolder {
        // attachToRoot is false because RecyclerView adds the view itself; the second argument is
        // not used.
        val itemView = LayoutInflater.from(group?.context).inflate(R.layout.item_relevant, group, false)
        return ItemHolder(itemView)
    }


    /**
     * Looks up its views once at creation; a view is null if the layout lacks its id.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: AppCompatTextView? = itemView.findViewById(R.id.tv_title) as AppCompatTextView?
        val staffView: DrawableTextView? = itemView.findViewById(R.id.tv_staff) as DrawableTextView?
        val valueView: DrawableTextView? = itemView.findViewById(R.id.tv_value) as DrawableTextView?

        private val relevantLayout = itemView.findViewById(R.id.lv_relevant) as LinearLayout?

        init {
            // The hint shows while valueView has no department text.
            valueView?.setHint(AppUtils.appContext.resources.getString(R.string.department_hint))
        }
    }

    /**
     * The host implements it: valueView clicks, staff selection once a department is set, and
     * building title text from a colour span and a field name.
     */
    interface RelevantListener {
        fun onItemClick(position: Int)

        fun onDeptSelected(position: Int, deptId: String)

        fun buildFieldText(span: ForegroundColorSpan, field: String): SpannableStringBuilder
    }

}
