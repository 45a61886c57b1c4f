/*
 * Binds RoomDeleteModel rows, each offering up to two names as check boxes that mark them for
 * deletion. A box whose name is empty is made INVISIBLE, so it keeps its space in the row, and
 * each box writes its checked state straight back into the model.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;
import com.meldezo.utils.StringUtils;

public class DeleteRoomAdapter extends BaseQuickAdapter<RoomDeleteModel, BaseViewHolder> {

    public DeleteRoomAdapter() {
        super(R.layout.item_delete_room);
    }


    protected void bindItem(BaseViewHolder holder, final RoomDeleteModel item) {
         CheckBox checkBoxOne = holder.getView(R.id.checkbox_one);
         CheckBox checkBoxTwo = holder.getView(R.id.checkbox_two);
        // StringUtils.isEmpty decides visibility, so a row with only a second name still shows an
        // empty slot where the first box would be.
        if(StringUtils.isEmpty(item.getDeleteNameOne())){
            checkBoxOne.setVisibility(View.INVISIBLE);
        }else{
            checkBoxOne.setVisibility(View.VISIBLE);
            checkBoxOne.setText(item.getDeleteNameOne());
        }

        if(StringUtils.isEmpty(item.getDeleteNameTwo())){
            checkBoxTwo.setVisibility(View.INVISIBLE);
        }else{
            checkBoxTwo.setVisibility(View.VISIBLE);
            checkBoxTwo.setText(item.getDeleteNameTwo());
        }

        // A recycled box first drops the old item's listener and shows this item's choice; the new
        // listener then writes to the item it now shows.
        checkBoxOne.setOnCheckedChangeListener(null);
        // The checked state is always taken from the model, never left over from the view, because
        // the model is what the listeners keep up to date.
        checkBoxOne.setChecked(item.isSelectorDeleteOne());
        checkBoxTwo.setOnCheckedChangeListener(null);
        checkBoxTwo.setChecked(item.isSelectorDeleteTwo());
        checkBoxOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Writing to the model rather than keeping state in the view lets the selection
                // outlive recycling and be read from the data list later.
                item.setSelectorDeleteOne(isChecked);
            }
        });

        checkBoxTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSelectorDeleteTwo(isChecked);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomDeleteModel item) {
            bindItem(helper,item);
    }


}
