/*
 * Adapts a HouseList, parsed from a recommended-house chat message, to the small non-scrolling
 * list inside that chat row. Each row shows one house's picture, title, room layout, floor, price
 * and area, and reuses its views through a holder stored in the tag. Every accessor reads
 * houseList.getHouses() directly, so houseList and its house list must be non-null.
 */
package com.meldezo.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldezo.borker.R;
import com.meldezo.message.model.HouseList;
import com.meldezo.utils.ImageUtils;
import com.meldezo.utils.LogUtil;

/**
 * 房源消息列表适配器
 */
public class RecommendHouseListAdapter extends BaseAdapter {

	private Context context;

	private LayoutInflater inflater;

	private HouseList houseList;

	public RecommendHouseListAdapter(Context context, HouseList houseList) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.houseList = houseList;
	}

	@Override
	public int getCount() {
		LogUtil.d("推荐房源适配器", "mList是否为空:" + (houseList == null));
		LogUtil.d("推荐房源适配器", "mList是否为空:" + (houseList == null));
		// Row count is the size of the parsed house list; the two log lines above only report
		// whether houseList is null.
		return houseList.getHouses().size();
	}

	@Override
	public Object getItem(int position) {
		return houseList.getHouses().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		HouseViewHolder holder = null;

		if (view == null) {
			view = inflater.inflate(R.layout.item_message_house, null);
			// 使用ViewHolder优化
			holder = new HouseViewHolder();
			holder.houseImage = (ImageView) view.findViewById(R.id.iv_house);
			holder.titleView = (TextView) view.findViewById(R.id.tv_title);
			holder.structureView = (TextView) view.findViewById(R.id.tv_structure);
			holder.floorView = (TextView) view.findViewById(R.id.tv_floor);
			holder.priceView = (TextView) view.findViewById(R.id.tv_price);
			holder.areaView = (TextView) view.findViewById(R.id.tv_area);
			view.setTag(holder);

		} else {
			holder = (HouseViewHolder) view.getTag();
		}
		// A missing or empty picture sets the default image directly so a recycled row does not
		// keep the previous house's picture.
		if (houseList.getHouses().get(position).getPic() != null && !"".equals(houseList.getHouses().get(position).getPic())) {
			ImageUtils.showImg(houseList.getHouses().get(position).getPic(), holder.houseImage, context, R.mipmap.house_default, R.mipmap.image_none, ImageView.ScaleType.FIT_XY);
		} else {
			holder.houseImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.house_default));
		}
		holder.titleView.setText(houseList.getHouses().get(position).getHouseCommend());
		// Room and hall counts are joined into text such as 3室2厅.
		holder.structureView.setText(houseList.getHouses().get(position).getRoomCount() + "室" + houseList.getHouses().get(position).getHollCount() + "厅");
		holder.areaView.setText(houseList.getHouses().get(position).getBldgArea() + "㎡");
		holder.priceView.setText(houseList.getHouses().get(position).getRefPrice() + houseList.getHouses().get(position).getPriceUnit());
		String floor = "";
		// Floor 0 leaves the text empty; otherwise the total is added only when it is positive and
		// not below the floor, so floor 5 of 18 gives 5/18F and floor 20 of 18 gives 20F.
		if (houseList.getHouses().get(position).getFloor() != 0) {
			floor = String.valueOf(houseList.getHouses().get(position).getFloor());
			if (houseList.getHouses().get(position).getFloorCount() > 0 && houseList.getHouses().get(position).getFloorCount() >= houseList.getHouses().get(position).getFloor()) {
				floor = floor + "/" + houseList.getHouses().get(position).getFloorCount();
			}
			floor = floor + "F";
		}
		holder.floorView.setText(floor);
		return view;
	}

	// 视图缓存
	static class HouseViewHolder {

		// 主图
		public ImageView houseImage;

		// 标题
		public TextView titleView;

		// 结构
		public TextView structureView;

		// 价格
		public TextView priceView;

		// 楼层
		public TextView floorView;

		// 面积
		public TextView areaView;
	}
}
