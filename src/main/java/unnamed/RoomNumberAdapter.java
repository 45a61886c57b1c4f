/*
 * Shows one row per floor, with a growing set of room-number inputs inside a FlowLayout and add
 * and remove buttons that open dialogs for that floor. Each bind runs refreshRoomInputs, which
 * adds or removes EditTexts until their count matches the floor's list, writes the texts and index
 * tags, and marks duplicate values. Typing in a focused input replaces the matching entry of the
 * floor's list in place, so the adapter data follows the screen. hasDuplicateRoom and
 * allRoomsValid scan the whole data set on demand.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;
import com.meldezo.ui.mine.housesdictionary.roomnumberinfo.dialog.RoomNumberAddDialogFragment;
import com.meldezo.ui.mine.housesdictionary.roomnumberinfo.dialog.RoomNumberDeleteDialogFragment;
import com.meldezo.utils.GetDpi;
import com.meldezo.utils.LogUtil;
import com.meldezo.utils.ToastUtils;
import com.meldezo.widget.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class RoomNumberAdapter extends BaseQuickAdapter<FloorRoomsBean, BaseViewHolder> {
    private static final String TAG=RoomNumberAdapter.class.getName();
    /**
     * Row picked by tapping; -1 means none, and setSelectedPosition lets the owner change it from
     * outside.
     */
    private int selectedPosition=-1;
    /**
     * Stays 0 until setMaxRooms is called, and with 0 canAddRoom reports every floor as full,
     * because any list size is at least 0.
     */
    private int maxRooms;

    public RoomNumberAdapter() {
        super(R.layout.item_room_number);
    }

    public void setMaxRooms(int maxRooms) {
        this.maxRooms = maxRooms;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    protected void bindItem(final BaseViewHolder holder, final FloorRoomsBean floorRooms) {
        TextView tvAdd = holder.getView(R.id.tv_add);
        TextView tvMinus = holder.getView(R.id.tv_minus);
        TextView tvTierNumber = holder.getView(R.id.tv_tier_number);
        final FlowLayout flowLayout = holder.getView(R.id.flowlayout);
        // The click handlers below read the bean from this tag, not from the captured parameter,
        // so they always act on the floor the view currently shows.
        flowLayout.setTag(floorRooms);
        tvTierNumber.setText(floorRooms.getFloorNumber()+"层");

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the tapped position and rebinding all rows moves the highlight, since
                // the background choice below compares against this field.
                selectedPosition=holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });

        // The selected row gets its own color; every other row alternates between two colors by
        // even or odd layout position.
        if(holder.getLayoutPosition()==selectedPosition){
            holder.getConvertView().setBackgroundColor(Color.parseColor("#ff8833"));
        }else{
            if(holder.getLayoutPosition()%2==0){
                holder.getConvertView().setBackgroundColor(Color.parseColor("#f7f7f7"));
            }else{
                holder.getConvertView().setBackgroundColor(Color.parseColor("#e9e9e9"));
            }
        }

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canAddRoom returns true when the floor is already full, so the click stops there
                // after its toast.
                if(canAddRoom(getItem(holder.getAdapterPosition()),maxRooms)){
                    return;
                }
                if(floorRooms.getRoomNumbers()==null){
                    floorRooms.setRoomNumbers(new ArrayList<String>());
                }
                final FloorRoomsBean item=(FloorRoomsBean)flowLayout.getTag();

                RoomNumberAddDialogFragment fragment=new RoomNumberAddDialogFragment();
                Bundle bundle=new Bundle();
                bundle.putString("KEY_FLOOR",item.getFloorNumber());
                fragment.setArguments(bundle);
                // The adapter's context must be a FragmentActivity, or this cast throws
                // ClassCastException when the dialog is opened.
                fragment.show(((FragmentActivity)mContext).getSupportFragmentManager(),"");
            }
        });

        tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final FloorRoomsBean item=(FloorRoomsBean)flowLayout.getTag();

                RoomNumberDeleteDialogFragment fragment=new RoomNumberDeleteDialogFragment();
                Bundle bundle=new Bundle();
                // The cast needs the stored list to be an ArrayList; a list created by
                // getRoomNumbers is one, but a list passed to setRoomNumbers may not be.
                bundle.putStringArrayList("roomNumberList", (ArrayList<String>) item.getRoomNumbers());
                bundle.putString("floorNumber",item.getFloorNumber());
                fragment.setArguments(bundle);
                fragment.show(((FragmentActivity)mContext).getSupportFragmentManager(),"");
            }
        });

        if(floorRooms.getRoomNumbers()==null){
            floorRooms.setRoomNumbers(new ArrayList<String>());
        }
        // Runs on every bind, so a recycled row first gets its inputs trimmed or extended to this
        // floor's room count.
        refreshRoomInputs(holder,flowLayout,floorRooms.getFloorNumber(), floorRooms.getRoomNumbers());
        // One child is subtracted because the last child of the FlowLayout is never a room input;
        // the last figure is the number of inputs about to be removed.
        LogUtil.d(TAG,"层数:"+floorRooms.getFloorNumber()+"  数据量:"+floorRooms.getRoomNumbers().size()
                +" 已有视图量:" + (flowLayout.getChildCount()-1)
                +" 不需要显示的视图量:"+(flowLayout.getChildCount()-1-floorRooms.getRoomNumbers().size()));
    }

    public boolean hasDuplicateRoom(){
        // Duplicates are looked for within each floor only, so the same number on two different
        // floors is not reported; for example ["301","302","301"] gives true.
        for(FloorRoomsBean item:mData){
            for (String s :item.getRoomNumbers()){
                int count=0;
                for (String k :item.getRoomNumbers()){
                    if(s.equals(k)){
                        count++;
                    }
                }
                if(count>1){
                    return true;
                }
            }
        }
        return false;
    }

    public boolean allRoomsValid(){
        // Returns false at the first room that fails checkRoomNumber against its own floor's
        // number, and true for empty data or floors with no rooms.
        for (FloorRoomsBean item:mData){
            for (String s :item.getRoomNumbers()){
                if(!checkRoomNumber(s,item.getFloorNumber())){
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * 校验输入的房间号规不规范
     * @param roomNumber
     * @return
     */
    public boolean checkRoomNumber(String roomNumber,String floorNumber){
        // Null or empty room or floor text counts as valid, so only filled pairs are actually
        // checked.
        boolean ok=true;

        if(roomNumber!=null&&floorNumber!=null&&(!"".equals(floorNumber))&&(!"".equals(roomNumber))){
            String temp="";
            // Floors below 10 also get an unpadded prefix: "05" becomes "5". Non-numeric floor
            // text makes parseInt throw here, before the try block.
            if(Integer.parseInt(floorNumber)<10){
                temp+=Integer.parseInt(floorNumber);
            }else{
                temp=floorNumber;
            }
            // The room may start with the padded or the unpadded floor; with floor "05", both
            // "0501" and "501" pass, while "601" fails.
            if(!roomNumber.startsWith(floorNumber)){
                if(roomNumber.startsWith(temp)){
                    floorNumber=temp;
                }else{
                    return false;
                }
            }

            try {
                // At least two characters must follow the floor prefix: with floor "05", "0501"
                // leaves "01" and passes, but "51" leaves "1" and fails.
                String aleftNumber=roomNumber.substring(floorNumber.length(),roomNumber.length());
                if(aleftNumber.length()<2){
                    ok=false;
                }
            } catch (Exception e) {
               return false;
            }
        }

        return ok;
    }


    /**
     * 某个房间号是不是重复
     * @param list
     * @param roomNumber
     * @return
     */
    public boolean isDuplicate(List<String> list,String roomNumber){
        // roomNumber must already sit in the list to count once, so true means it occurs at least
        // twice: "301" in ["301","301"] gives true, in ["301"] false.
        int count=0;
        for (String k :list){
            if(roomNumber.equals(k)){
                count++;
            }
        }
        if(count>1){
            return true;
        }
        return false;
    }


    /**
     * @param holder
     * @param container
     * @param floorNumber 楼层
     * @param roomNumbers 数据
     */
    public void refreshRoomInputs(final BaseViewHolder holder, final ViewGroup container,final String floorNumber, final List<String> roomNumbers){
        // The container keeps room inputs first and one fixed child last, so childCount - 1 inputs
        // exist; the steps below add missing inputs, fill them, mark duplicates and then drop
        // extras.
        int childCount=container.getChildCount();

        /**
         * 增加视图
         */
        if(roomNumbers.size()> childCount-1){//如果数据量大于视图量，就增加视图

            // New inputs are made only for the missing indexes: with just the fixed child and 3
            // rooms, indexes 0 to 2 are added.
            for(int index= childCount-1;index<roomNumbers.size();index++){
                // The inflated layout root must be an EditText, or this cast throws
                // ClassCastException.
                final EditText editText= (EditText) createRoomInputView(mContext);
                final TextWatcher watcher=new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The tag holds the input's index in the list, set in the fill step below,
                        // so the watcher knows which entry to replace.
                        int position= (int) editText.getTag();
                        // The floor is looked up by the holder's current position instead of the
                        // captured one, so a recycled input writes into the row it now shows.
                        FloorRoomsBean item= getData().get(holder.getLayoutPosition());
                        List<String> numbers=item.getRoomNumbers();
                        // Inserting at the index and then removing the next entry swaps one value
                        // in place; the list size stays the same.
                        numbers.add(position,s.toString());
                        numbers.remove(position+1);

                        //判断是否有重复的输入
                        for(int i=0;i<container.getChildCount();i++){
                            // Every input of the floor is checked again on each change, and each
                            // duplicate shows its own toast.
                            if(container.getChildAt(i) instanceof EditText){
                                EditText editText=(EditText)container.getChildAt(i);
                                if(isDuplicate(item.getRoomNumbers(),editText.getText().toString())){
                                    editText.setBackgroundResource(R.drawable.et_room_number_red);
                                    ToastUtils.show(mContext,"室号已存在，请重新填入");
                                }else{
                                    editText.setBackgroundResource(R.drawable.et_room_number);
                                }
                            }
                        }

                        // Each typed character is compared with the floor number at the same
                        // place. With floor "05", typing "06" fails at the second character, so
                        // the text is reset to "05" and the cursor moved to its end.
                        for(int i=0;i<s.length();i++){
                            if(i<item.getFloorNumber().length()){
                                if(s.charAt(i)!=item.getFloorNumber().charAt(i)){
                                    ToastUtils.show(mContext,"室号应和楼层保持一致,已自动修改楼层");
                                    editText.setText(item.getFloorNumber());
                                    editText.setSelection(item.getFloorNumber().length());
                                }
                            }
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };

                // The watcher is attached only while the input has focus, so text set by binding
                // on unfocused inputs does not write back into the list.
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if(hasFocus){
                            //有焦点
                            editText.addTextChangedListener(watcher);
                        }else{
                            //没有焦点
                            editText.removeTextChangedListener(watcher);
                        }
                    }
                });
                // Each new input goes just before the fixed last child, which therefore always
                // stays at the end.
                container.addView(editText,container.getChildCount()-1);
            }


        }

        /**
         * 视图赋值
         */
        for(int i=0;i<roomNumbers.size();i++){
            // Each input is shown again and gets its text and its index tag, which onTextChanged
            // relies on.
            if(container.getChildAt(i) instanceof EditText){
                EditText editText=(EditText)container.getChildAt(i);
                editText.setVisibility(View.VISIBLE);
                editText.setText(roomNumbers.get(i));
                editText.setTag(i);
            }
        }

       //接下来遍历所有的EditText，判断是否有重复的输入
        for(int i=0;i<container.getChildCount();i++){
            // Binding only marks duplicates with the red background; the toast is shown only while
            // typing.
            if(container.getChildAt(i) instanceof EditText){
                EditText editText=(EditText)container.getChildAt(i);
                if(isDuplicate(roomNumbers,editText.getText().toString())){
                    editText.setBackgroundResource(R.drawable.et_room_number_red);
                }else{
                    editText.setBackgroundResource(R.drawable.et_room_number);
                }
            }
        }

        /**
         * 移除视图
         */
        if(roomNumbers.size()<container.getChildCount()-1){//这从移除的起始位置开始
            // Extras are cut from index size onward: 5 children (4 inputs plus the fixed child)
            // and 2 rooms remove inputs 2 and 3.
            container.removeViews(roomNumbers.size(),container.getChildCount()-1-roomNumbers.size());
        }
    }


    /**
     * 该楼层的室号已满时提示并返回true
     * @param item
     * @return
     */
    private boolean canAddRoom(FloorRoomsBean item,int maxRooms){
        // A true result means the floor is full: with maxRooms 3 and 3 rooms it shows the toast
        // and returns true.
        if(item.getRoomNumbers().size()>=maxRooms){
            Toast.makeText(mContext,"已生成了该楼层的所有室号",Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, FloorRoomsBean item) {
             bindItem(helper,item);
    }


    /**
     * The input is inflated with no parent, so its size is set here by hand: height 33, left
     * margin 5, top margin 8 and side padding 10, each scaled by GetDpi.getDpi(context).
     */
    public View createRoomInputView(Context context){
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_room_number, null);
        ViewGroup.MarginLayoutParams marginLayoutParams=new ViewGroup.MarginLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                (int)(GetDpi.getDpi(context)*33)));
        marginLayoutParams.setMargins((int)(GetDpi.getDpi(context)*5),(int)(GetDpi.getDpi(context)*8),0,0);
        view.setPadding((int)(GetDpi.getDpi(context)*10),0,(int)(GetDpi.getDpi(context)*10),0);
        view.setLayoutParams(marginLayoutParams);
        return view;
    }
}
