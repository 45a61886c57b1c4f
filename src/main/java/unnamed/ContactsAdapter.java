/*
 * RecyclerView adapter that shows and edits a list of ContactsBean.Item rows and writes each
 * EditText change straight back into the shared items list. bindContact fills a row and enables or
 * greys its fields from the item's partialModificationOwner flag. It also adds focus-loss checks
 * for the name, both phones and the remark, and registers text watchers in textWatchers, keyed by
 * position and view id; recycleViewHolder and deleteItem detach them again. Add, delete, phone and
 * picker events go to an ItemListener, and removeItem and updateItem then change the list and
 * refresh every row.
 */
package unnamed;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvilia.assistant.view.widget.DrawableTextView;
import com.welvilia.data.bean.ContactsBean;
import com.welvilia.data.bean.ContactsBean.Item;
import com.meldezo.borker.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.support.v4.content.ContextCompat;

/**
 * 联系人adapter
 */
public class ContactsAdapter extends RecyclerView.Adapter implements
        View.OnClickListener {
    /**
     * Receives row events; each click handler and the valid-phone path call it without a null
     * check, so it must be set before rows are touched.
     */
    private ItemListener listener;
    /**
     * When false, the delete and add buttons are hidden on every row; setEditable redraws all rows
     * to apply it.
     */
    private boolean editable;
    /**
     * Backing list shared with callers: getItems returns this same list and edits write into it,
     * so changes made outside need refresh().
     */
    List<ContactsBean.Item> items;
    private TextWatcherFactory textWatcherFactory;
    /**
     * Watchers created at bind time, stored under textWatcherKey(position, view) so they can be
     * found and detached later.
     */
    private Map<String,TextWatcher> textWatchers;


    public ContactsAdapter(List<Item> items, boolean editable) {
        this.items = items;
        this.editable = editable;
        textWatcherFactory = new TextWatcherFactory();
        textWatchers = new HashMap<>();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    /**
     * Inflates item_contacts without attaching it; the parent is passed only to supply layout
     * params.
     */
    public ContactViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater
                .from(parent.getContext()).inflate(
                        R.layout.item_contacts, parent, false));
    }


    /**
     * Fills one row from items.get(position); the listeners below capture position, so they act on
     * the index the row had when it was bound.
     */
    public void bindContact(final ContactViewHolder holder, final int position) {
        // Delete shows only when editable and the list holds more than one row, so the last
        // remaining contact cannot be removed; add shows only on the final row, e.g. with 3 items
        // only at position 2.
        holder.deleteView.setVisibility(editable && items.size() != 1 ? View.VISIBLE : View.GONE);
        holder.addView.setVisibility(editable && position == items.size() - 1 ? View.VISIBLE : View.GONE);
        holder.addView.setOnClickListener(this);
        // The text is set before this bind's watchers are created below, so filling the fields
        // does not run those handlers.
        holder.nameEdit.setText(items.get(position).getName());
        holder.phoneOneEdit.setText(items.get(position).getPhone1());
        holder.phoneTwoEdit.setText(items.get(position).getPhone2());
        holder.certificatesEdit.setText(items.get(position).getIdNo());
        holder.remarkEdit.setText(items.get(position).getRemark());
        holder.identityView.setText(contactTypeLabel(items.get(position).getContactType()));
        holder.certificatesView.setText(items.get(position).getIdType());
        // Rows without this flag become read-only, and every title and value falls back to
        // dark_grey through resolveColor.
        boolean partialModificationOwner = items.get(position).getPartialModificationOwner();
        holder.nameEdit.setEnabled(partialModificationOwner);
        holder.certificatesEdit.setEnabled(partialModificationOwner);
        holder.remarkEdit.setEnabled(partialModificationOwner);
        holder.phoneOneEdit.setEnabled(partialModificationOwner);
        holder.phoneTwoEdit.setEnabled(partialModificationOwner);
        holder.identityView.setEnabled(partialModificationOwner);
        holder.certificatesView.setEnabled(partialModificationOwner);
        // When enabled, the identity, name and first-phone titles use wind_red, while the other
        // titles use the title color.
        holder.identityTitle.setTextColor(resolveColor(R.color.wind_red,partialModificationOwner));
        holder.identityView.setTextColor(textColor(partialModificationOwner));
        holder.nameTitle.setTextColor(resolveColor(R.color.wind_red,partialModificationOwner));
        holder.nameEdit.setTextColor(textColor(partialModificationOwner));
        holder.phoneOneTitle.setTextColor(resolveColor(R.color.wind_red,partialModificationOwner));
        holder.phoneOneEdit.setTextColor(textColor(partialModificationOwner));
        holder.phoneTwoTitle.setTextColor(titleColor(partialModificationOwner));
        holder.phoneTwoEdit.setTextColor(textColor(partialModificationOwner));
        holder.certificatesTitle.setTextColor(titleColor(partialModificationOwner));
        holder.certificatesView.setTextColor(textColor(partialModificationOwner));
        holder.certificatesEdit.setTextColor(textColor(partialModificationOwner));
        holder.remarkTitle.setTextColor(titleColor(partialModificationOwner));
        holder.remarkEdit.setTextColor(textColor(partialModificationOwner));
        // Identity and certificate type are picked elsewhere; the listener gets the row position
        // and the view to update.
        holder.identityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onIdentityClick(position,holder.identityView);
            }
        });
        holder.certificatesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCertificatesClick(position,holder.certificatesView);
            }
        });
        //名称
        addTextWatcher(position, holder.nameEdit, new TextChangeHandler() {
            @Override
            void setValue(int pos, String value) {
                items.get(pos).setName(value);
            }
        });
        // Checked on blur only: an empty or invalid name shows the error hint, and a valid one
        // clears any earlier error.
        holder.nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if (!AppUtils.isValidString(holder.nameEdit.getText().toString().trim())){
                        holder.nameEdit.setError(AppUtils.appContext.getResources().getString(R.string.prompt_error_hint));
                    }else{
                        holder.nameEdit.setError(null);
                    }
                }

            }
        });
        //电话1
        addTextWatcher(position, holder.phoneOneEdit, new TextChangeHandler() {
            @Override
            void setValue(int pos, String value) {
                // The boolean overload records whether the value is exactly 11 characters, e.g. a
                // 10-character value stores false; updateItem later copies this flag via isPhone1.
                items.get(position).setPhone1(value.length()>=11&&value.length()<=11);
                items.get(pos).setPhone1(value);
            }
        });
        holder.phoneOneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    String phoneNumber = holder.phoneOneEdit.getText().toString().trim();
                    // On blur the trimmed first phone must be exactly 11 characters, and an empty
                    // field also counts as an error; only a valid number is passed to the
                    // listener, with index 1.
                    if (phoneNumber.length()<11||phoneNumber.length()>11){
                        holder.phoneOneEdit.setError(AppUtils.appContext.getResources().getString(R.string.prompt_phone));
                        items.get(position).setPhone1(false);
                    }else{
                        listener.onPhoneChanged(position,holder.phoneOneEdit,phoneNumber,1);
                    }
                }
            }
        });
        //电话2
        addTextWatcher(position, holder.phoneTwoEdit, new TextChangeHandler() {
            @Override
            void setValue(int pos, String value) {
                items.get(position).setPhone2(value.length()>=11&&value.length()<=11);
                items.get(pos).setPhone2(value);
            }
        });
        holder.phoneTwoEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    String phoneNumber = holder.phoneTwoEdit.getText().toString().trim();
                    // The second phone is optional: an empty field skips the check, otherwise the
                    // same 11-character rule applies and index 2 is reported.
                    if (AppUtils.isValidString(phoneNumber)){
                        if (phoneNumber.length()<11||phoneNumber.length()>11){
                            holder.phoneTwoEdit.setError(AppUtils.appContext.getResources().getString(R.string.prompt_phone));
                            items.get(position).setPhone2(false);
                        }else{
                            listener.onPhoneChanged(position,holder.phoneTwoEdit,phoneNumber,2);
                        }
                    }
                }
            }
        });
        // Certificate number and remark are stored as typed, with no length check while typing.
        addTextWatcher(position, holder.certificatesEdit, new TextChangeHandler() {
            @Override
            void setValue(int pos, String value) {
                items.get(pos).setIdNo(value);
            }
        });
        addTextWatcher(position, holder.remarkEdit, new TextChangeHandler() {
            @Override
            void setValue(int pos, String value) {
                items.get(pos).setRemark(value);
            }
        });
        holder.remarkEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    int remarkLength = holder.remarkEdit.getText().toString().trim().length();
                    // A remark over 50 trimmed characters shows the limit error and marks the item
                    // invalid; 50 or fewer marks it valid.
                    if (remarkLength>50){
                        holder.remarkEdit.setError(AppUtils.appContext.getString(R.string.max_length_50));
                        items.get(position).setRemark(false);
                    }else {
                        items.get(position).setRemark(true);
                    }

                }
            }
        });
        // Delete goes through deleteItem, which only notifies the listener and detaches watchers;
        // the row stays in items until removeItem runs.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItem(holder, position);
            }
        });
    }


    private int titleColor(boolean editable){
        return resolveColor(R.color.title, editable);
    }
    private int textColor(boolean editable){
        return resolveColor(R.color.alpha_95_black, editable);
    }
    /**
     * Returns the given color when editable and dark_grey otherwise, resolved against the
     * application context.
     */
    private int resolveColor(int colorId, boolean editable){
        return ContextCompat.getColor(AppUtils.appContext, editable?colorId:R.color.dark_grey);
    }
    //用户分类：owner 业主，non-owner 联系人
    private String contactTypeLabel(String type){
        // Any other non-empty type is shown unchanged, e.g. "tenant" stays "tenant"; a type that
        // isValidString rejects shows as an empty string.
        return AppUtils.isValidString(type)? type.equals("owner")?"业主":type.equals("non-owner")?"联系人":type:"";
    }

    @Override
    public ContactsAdapter.ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindContact((ContactsAdapter.ContactViewHolder) holder, position);
    }
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleViewHolder((ContactViewHolder) holder);
    }
    /**
     * Detaches this holder's watchers so a reused view no longer writes into the row it used to
     * show.
     */
    public void recycleViewHolder(ContactViewHolder holder) {
        super.onViewRecycled(holder);
        unregisterTextWatchers(holder);
    }

    public void refresh(){
        notifyDataSetChanged();
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Copies only the tip messages and the phone validity flags from item, leaving names, numbers
     * and other fields unchanged, then redraws every row.
     */
    public void updateItem(int position, Item item){
        items.get(position).setTipsMessage1(item.getTipsMessage1());
        items.get(position).setTipsMessage2(item.getTipsMessage2());
        items.get(position).setPhone1(item.isPhone1());
        items.get(position).setPhone2(item.isPhone2());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onClick(View v) {
        // Only the add button is handled here; other view ids are ignored.
        switch (v.getId()) {
            case R.id.tv_add:
                addItem();
                break;
        }
    }

    private void addItem(){
        // The listener is told first; the new item's index is the list size before insertion, e.g.
        // a list of 2 gives index "2".
        listener.onAddClick();
        Item item = new Item();
        item.setIndex(String.valueOf(items.size()));
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * 删除
     */
    private void deleteItem(ContactViewHolder holder, int position)
    {
        // The listener receives onAddClick, then onItemRemoved; taking the row out of the list is
        // left to removeItem.
        listener.onAddClick();
        listener.onItemRemoved(position);
        unregisterTextWatchers(holder);
    }

    public void removeItem(int position){
        // The toast counts from 1, so position 0 reports the first owner or contact; the full
        // refresh rebinds rows so the captured positions match the shortened list.
        AppUtils.showHtmlToast(String.format("%s%s%s","已删除第",position + 1,"位业主/联系人"));
        items.remove(position);
        notifyDataSetChanged();
    }

    private String textWatcherKey(int position, EditText view) {
        // Keys join the position and the view id with a dash, e.g. position 3 and id 42 give
        // "3-42", so each field of each row has its own entry.
        return String.format("%s-%s", position, view.getId());
    }

    private void addTextWatcher(final int position, EditText view, final TextChangeHandler handler) {
        TextWatcher textWatcher = textWatcherFactory.createTextWatcher(view, new TextWatcherFactory.EditableListener() {
            @Override
            public void onTextChanged(Editable editable) {
                // After a removal the bound position may no longer exist; in that case the change
                // is logged and dropped instead of throwing IndexOutOfBoundsException.
                if (position < items.size()) {
                    String value = "";
                    // Text that isValidString rejects is stored as an empty string.
                    if (AppUtils.isValidString(editable.toString())) {
                        value = editable.toString();
                    }
                    handler.setValue(position, value);
                } else {
                    LogUtils.logInfo("after result", "IndexOutOfBoundsException : position=" + position + " , size=" + items.size());
                }
            }
        });
        // A later bind of the same position and field overwrites this map entry.
        textWatchers.put(textWatcherKey(position, view), textWatcher);
    }

    private void unregisterTextWatchers(ContactViewHolder holder) {
        // Keys are rebuilt from the holder's layout position; a key that is not in the map yields
        // null.
        int position = holder.getLayoutPosition();
        final String nameKey = textWatcherKey(position, holder.nameEdit);
        final String phoneOneKey = textWatcherKey(position, holder.phoneOneEdit);
        final String phoneTwoKey = textWatcherKey(position, holder.phoneTwoEdit);
        final String certificatesKey = textWatcherKey(position, holder.certificatesEdit);
        final String remarkKey = textWatcherKey(position, holder.remarkEdit);
        holder.nameEdit.removeTextChangedListener(this.textWatchers.get(nameKey));
        holder.phoneOneEdit.removeTextChangedListener(this.textWatchers.get(phoneOneKey));
        holder.phoneTwoEdit.removeTextChangedListener(this.textWatchers.get(phoneTwoKey));
        holder.certificatesEdit.removeTextChangedListener(this.textWatchers.get(certificatesKey));
        holder.remarkEdit.removeTextChangedListener(this.textWatchers.get(remarkKey));
        this.textWatchers.remove(nameKey);
        this.textWatchers.remove(phoneOneKey);
        this.textWatchers.remove(phoneTwoKey);
        this.textWatchers.remove(certificatesKey);
        this.textWatchers.remove(remarkKey);
    }

    /**
     * Writes one field's new value into items at the given position.
     */
    abstract class TextChangeHandler {
        abstract void setValue(int position, String value);
    }


    public class ContactViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout menuLayout;
        View bottomDivider;
        TextView deleteView;
        TextView addView;
        AppCompatEditText nameEdit;
        AppCompatEditText phoneOneEdit;
        AppCompatEditText phoneTwoEdit;
        AppCompatEditText certificatesEdit ;
        AppCompatEditText remarkEdit;
        DrawableTextView identityView;
        DrawableTextView certificatesView;
        LinearLayout rootLayout;
        AppCompatTextView identityTitle;
        AppCompatTextView nameTitle;
        AppCompatTextView phoneOneTitle;
        AppCompatTextView phoneTwoTitle;
        AppCompatTextView certificatesTitle;
        AppCompatTextView remarkTitle;

        /**
         * Looks up every child view once, so binding does no id searches.
         */
        public ContactViewHolder(View itemView) {
            super(itemView);
            menuLayout = (RelativeLayout) itemView.findViewById(R.id.lv_menu);
            bottomDivider = itemView.findViewById(R.id.v_bottom);
            deleteView = (TextView) itemView.findViewById(R.id.tv_delete);
            addView = (TextView) itemView.findViewById(R.id.tv_add);
            nameEdit = (AppCompatEditText) itemView.findViewById(R.id.et_name);
            phoneOneEdit = (AppCompatEditText) itemView.findViewById(R.id.et_PhoneOne);
            phoneTwoEdit = (AppCompatEditText) itemView.findViewById(R.id.et_phoneTwo);
            certificatesEdit = (AppCompatEditText) itemView.findViewById(R.id.et_certificates_code);
            remarkEdit = (AppCompatEditText) itemView.findViewById(R.id.et_remark);
            identityView = (DrawableTextView) itemView.findViewById(R.id.tv_identity);
            certificatesView = (DrawableTextView) itemView.findViewById(R.id.tv_certificates);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.lv_contacts_root_view);
            identityTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_identity_title);
            nameTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_name_title);
            phoneOneTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_phone_one_title);
            phoneTwoTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_phone_two_title);
            certificatesTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_certificates_title);
            remarkTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_remark_title);
        }
    }

    /**
     * Replaces any earlier listener; the adapter keeps only one.
     */
    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for row actions; positions are the ones captured at bind time.
     */
    public interface ItemListener {
        void onAddClick();

        /**
         * index is 1 for the first phone field and 2 for the second; phoneNumber is already
         * trimmed and exactly 11 characters long.
         */
        void onPhoneChanged(int position, AppCompatEditText phoneOneEdit, String phoneNumber, int index);

        /**
         * position is the index the deleted row had when it was bound.
         */
        void onItemRemoved(int position);


        void onIdentityClick(int position, DrawableTextView view);

        void onCertificatesClick(int position, DrawableTextView view);
    }
}
