/*
 * Shows each BusDataBean as a title plus an editable value in a RecyclerView, and writes every
 * edit straight back into the bean's content. Holders are recycled, so each holder keeps its
 * current TextWatcher. Binding detaches that watcher before loading the new text, then attaches a
 * fresh one tied to the new position.
 */
package unnamed

import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvilia.assistant.view.widget.DrawableTextView
import com.welvilia.data.bean.HouseDetailsBean
import com.meldezo.borker.R

class EditItemAdapter(val mList: List<HouseDetailsBean.HouseDetails.BusDataBean>) : RecyclerView.Adapter<EditItemAdapter.EditItemViewHolder>() {
    override fun onBindViewHolder(holder: EditItemViewHolder, position: Int) {
        holder.titleView?.text = mList[position].title

        // Detaching first stops setText below from firing the old watcher. Otherwise that watcher
        // would overwrite the content of the row this holder showed before.
        holder.textWatcher?.let { holder.contentEdit?.removeTextChangedListener(it) }
        holder.contentEdit?.setText(mList[position].content)

        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // busItems is mList itself, so each edit changes the bean that the caller passed
                // in.
                busItems[position].content = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
        holder.textWatcher = watcher
        holder.contentEdit?.addTextChangedListener(watcher)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditItemViewHolder {
        val convertView = LayoutInflater.from(parent.context).inflate(R.layout.item_common_edit, parent, false)

        return EditItemViewHolder(convertView)
    }


    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Returns the same list instance, not a copy, so callers can read edited contents through it.
     */
    val busItems: List<HouseDetailsBean.HouseDetails.BusDataBean>
        get() = mList

    inner class EditItemViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val titleView: AppCompatTextView? = convertView.findViewById(R.id.tv_title) as AppCompatTextView?
        val contentEdit: AppCompatEditText? = convertView.findViewById(R.id.et_value) as AppCompatEditText?
        private val rightIcon: DrawableTextView? = convertView.findViewById(R.id.icon_right) as DrawableTextView?
        var textWatcher: TextWatcher? = null

        /**
         * Every row gets the same hint and a hidden right icon. Views missing from the layout come
         * back null and are skipped by the safe calls.
         */
        init {
            contentEdit?.hint = AppUtils.appContext.resources.getString(R.string.hint_content)
            rightIcon?.visibility = View.INVISIBLE
        }
    }
}
