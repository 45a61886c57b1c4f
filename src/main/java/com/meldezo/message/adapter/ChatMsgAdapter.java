/*
 * Binds a list of ChatMessage objects to a chat ListView, choosing one of ten row layouts from the
 * message type and from whether the message was received or sent. getItemViewType and getView
 * split messages the same way, so a recycled row always has the layout its message needs. getView
 * inflates or reuses a row and fills it for its message type: voice status, a sized image or
 * static map, a cached house-list adapter, parsed notification or agent text, or smiley text. It
 * then decides whether to show the timestamp and the resend button. Each row remembers the
 * position and message it last showed, so images reload only when that changes.
 */
package com.meldezo.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meldezo.api.common.ApiMethod;
import com.meldezo.borker.R;
import com.meldezo.message.ChatMessage;
import com.meldezo.message.model.HouseList;
import com.meldezo.message.model.Location;
import com.meldezo.message.model.SystemNotification;
import com.meldezo.model.message.AgentDescroption;
import com.meldezo.utils.DateFormat;
import com.meldezo.utils.ImageUtils;
import com.meldezo.utils.LogUtil;
import com.meldezo.utils.ScreenUtils;
import com.meldezo.utils.SmileUtils;
import com.meldezo.widget.view.UnscrollListView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import unnamed.MessageTextHelper;

/**
 * 聊天消息列表适配器
 */
public class ChatMsgAdapter extends BaseAdapter {

	// 对方头像链接地址
	private String peerAvatar;

	// 自己头像链接地址
	private String selfAvatar;

	private Context context;

	private LayoutInflater inflater;

	// 回调接口
	private MessageActionListener actionListener;

	// 图片合适宽度
	private int imageWidthH = 0;
	/**
	 * Both widths are read once here and passed to every ImageUtils.showImg call; the image branch
	 * reads the same two dimensions again when it sizes the view.
	 */
	private int imageWidthV = 0;

	// 点击监听
	private AdapterView.OnItemClickListener itemClickListener;

	// 推荐房源适配器
	HashMap<ChatMessage, RecommendHouseListAdapter> recommendAdapters = new HashMap<>();

	/**
	 * Raw list held by reference, not copied; every element is cast to ChatMessage, so it must
	 * hold only that type.
	 */
	List messages;

	/**
	 * Positions passed to onResendRequested are indexes into messages, captured when the row was
	 * last bound.
	 */
	public interface MessageActionListener {
		/**
		 * 处理按钮用户重新发送的请求
		 * 
		 * @param messPosition
		 *            消息位置
		 */
		public void onResendRequested(int messPosition);
	}

	public ChatMsgAdapter(Context context, List messages, String peerAvatar, String selfAvatar, AdapterView.OnItemClickListener itemClickListener, MessageActionListener actionListener) {

		this.context = context;
		inflater = LayoutInflater.from(context);

		this.messages = messages;

		this.selfAvatar = selfAvatar;
		this.peerAvatar = peerAvatar;

		this.itemClickListener = itemClickListener;

		this.actionListener = actionListener;

		imageWidthH = this.context.getResources().getDimensionPixelSize(R.dimen.chat_image_width_h);
		imageWidthV = this.context.getResources().getDimensionPixelSize(R.dimen.chat_image_width_v);
	}

	/**
	 * 构建房源消息适配器
	 * 
	 * @param content
	 *            房源消息内容
	 */
	private RecommendHouseListAdapter buildHouseAdapter(String content) {
		// Unlike the location and notification branches, a parse error here is not caught and
		// propagates out of getView.
		HouseList list = new Gson().fromJson(content, HouseList.class);
		return new RecommendHouseListAdapter(context, list);
	}

	/**
	 * 定义view type
	 */
	@Override
	public int getItemViewType(int position) {

		ChatMessage entity = (ChatMessage) messages.get(position);

		// 是否为收到的消息
		boolean isCome = entity.isComMsg();

		// Text, system notifications, descriptions and any other type share base 0, matching the
		// default text layout inflated in getView.
		int type = 0;

		// 消息类型
		switch (entity.getMsgType()) {
			case Voice:
				type = 2;
				break;

			case Image:
				type = 4;
				break;

			case House:
				type = 6;
				break;

			case Location:
				type = 8;
				break;
		}

		// 若是发送的消息,type加1
		if (!isCome) {
			// Received rows get even types and sent rows odd ones; a sent image gives 4 + 1 = 5.
			type = type + 1;
		}

		return type;
	}

	/**
	 * 定义view typeCount
	 */
	@Override
	public int getViewTypeCount() {
		// Must cover every value getItemViewType returns, 0 through 9, or ListView recycling
		// fails.
		return 10;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		final ChatMessage entity = (ChatMessage) messages.get(position);
		boolean isComMsg = entity.isComMsg();
		MessageViewHolder holder = null;

		// 旧的位置
		int oldPosition = -1;

		if (view == null) {
			switch (entity.getMsgType()) {

			// 语音
				case Voice:
					if (isComMsg) {// 接收
						view = inflater.inflate(R.layout.layout_received_message_voice, null);
					} else {// 发送
						view = inflater.inflate(R.layout.layout_sent_message_voice, null);
					}
					break;

				// 图片
				case Image:
					if (isComMsg) {// 接收
						view = inflater.inflate(R.layout.layout_received_message_image, null);
					} else {// 发送
						view = inflater.inflate(R.layout.layout_sent_message_image, null);
					}
					break;

				// 推荐房源
				case House:
					if (isComMsg) {// 接收
						view = inflater.inflate(R.layout.layout_received_message_recommendhouse, null);
					} else {// 发送
						view = inflater.inflate(R.layout.layout_sent_message_recommendhouse, null);
					}
					break;

				// 地理位置
				case Location:
					if (isComMsg) {// 接收
						view = inflater.inflate(R.layout.layout_received_message_location, null);
					} else {// 发送
						view = inflater.inflate(R.layout.layout_sent_message_location, null);
					}
					break;

				default:
					if (isComMsg) {// 接收
						view = inflater.inflate(R.layout.layout_received_message_text, null);
					} else {// 发送
						view = inflater.inflate(R.layout.layout_sent_message_text, null);
					}
					break;
			}

			// 使用ViewHolder优化
			holder = new MessageViewHolder();
			// Lookups run once per inflated row; later binds take the holder from the tag instead
			// of calling findViewById again.
			holder.timeView = (TextView) view.findViewById(R.id.timestamp);
			holder.contentView = (TextView) view.findViewById(R.id.tv_chatcontent);
			holder.timeTipView = (TextView) view.findViewById(R.id.time_tip);
			holder.imageView = (ImageView) view.findViewById(R.id.iv_main);
			holder.maskView = view.findViewById(R.id.iv_mask);
			holder.houseListView = (UnscrollListView) view.findViewById(R.id.lv_house);
			holder.avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
			holder.statusView = (ImageView) view.findViewById(R.id.msg_status);
			view.setTag(holder);

			// 若convertView不为空，从Tag中取出ViewHolder
		} else {
			holder = (MessageViewHolder) view.getTag();
			// The unboxing cast relies on the tag being present, which holds because every bind
			// sets it just below.
			oldPosition = (Integer) view.getTag(R.id.old_position);

		}

		// 记录当前消息的位置
		view.setTag(R.id.old_position, position);

		// --------------------------处理逻辑-----------------------------------------------

		// 消息类型
		switch (entity.getMsgType()) {
			case Voice:
				// Three voice states: a null or empty path shows the downloading tip, the path
				// "none" shows the status icon instead, and any other path shows the duration.
				if (entity.getFilePath() == null || "".equals(entity.getFilePath())) { // 语音下载中
					holder.timeTipView.setVisibility(View.VISIBLE);
					holder.statusView.setVisibility(View.GONE);
					holder.timeTipView.setText("下载中");
				} else if ("none".equals(entity.getFilePath())) {
					holder.timeTipView.setVisibility(View.GONE);
					holder.statusView.setVisibility(View.VISIBLE);
				} else {
					holder.timeTipView.setVisibility(View.VISIBLE);
					holder.statusView.setVisibility(View.GONE);
					// The content gets a trailing double quote, so "5" displays as 5".
					holder.timeTipView.setText(entity.getMsgContent() + "\"");
				}
				break;

			// 图片
			case Image:

				// 位置或消息变化时才刷新图片
				if (oldPosition != position || holder.boundMessage != entity) {
					holder.boundMessage = entity;
					if (entity.getPlugs() != null) {
						// plugs holds the image width and height; for {400, 800} width is smaller,
						// so chat_image_width_h is used and the height becomes twice that width.
						int[] size = (int[]) entity.getPlugs();
						float scaleH = size[0];
						int imageWidth = 0;
						int imageHeight = 0;

						// 获取要设置的图片的宽高
						if (scaleH < size[1]) {
							imageWidth = context.getResources().getDimensionPixelSize(R.dimen.chat_image_width_h);
						} else {
							imageWidth = context.getResources().getDimensionPixelSize(R.dimen.chat_image_width_v);
						}
						// Multiplying before dividing keeps integer precision; for {800, 400} and
						// width 300 the height is 400 * 300 / 800 = 150.
						imageHeight = size[1] * imageWidth / size[0];
						ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
						params.width = imageWidth;
						params.height = imageHeight;
						holder.imageView.setLayoutParams(params);
						ViewGroup.LayoutParams maskParams = holder.maskView.getLayoutParams();
						maskParams.width = imageWidth;
						maskParams.height = imageHeight;
						holder.maskView.setLayoutParams(maskParams);
					}

					// Received images always come from the server; sent images use the local file
					// while it still exists and fall back to the server copy otherwise.
					if (entity.isComMsg()) {
						LogUtil.d("显示接收的图片", "图片路径:" + ApiMethod.API_URL + entity.getFileUrl());
						ImageUtils.showImg(ApiMethod.API_URL + entity.getFileUrl(), holder.imageView, holder.maskView, context, R.mipmap.house_default, R.mipmap.image_none, ImageView.ScaleType.FIT_CENTER, imageWidthH, imageWidthV);
					} else { // 若是自己发送的图片
								// 图片地址存在
						File file = new File(entity.getFilePath());
						if (file.exists()) {
							ImageUtils.showImg(entity.getFilePath(), holder.imageView, holder.maskView, context, R.mipmap.house_default, R.mipmap.image_none, ImageView.ScaleType.FIT_CENTER, imageWidthH, imageWidthV);
						} else {
							ImageUtils.showImg(ApiMethod.API_URL + entity.getFileUrl(), holder.imageView, holder.maskView, context, R.mipmap.house_default, R.mipmap.image_none, ImageView.ScaleType.FIT_CENTER, imageWidthH, imageWidthV);
						}
					}
				}
				break;

			// 推荐房源
			case House:

				// One adapter is kept per message in recommendAdapters, so the JSON is parsed only
				// the first time that message is bound and a recycled row gets the right adapter
				// back.
				RecommendHouseListAdapter adapter = null;
				// 尚未缓存该消息的适配器
				if (!recommendAdapters.containsKey(entity)) {
					// 构造房源消息列表适配器
					adapter = buildHouseAdapter(entity.getMsgContent());
					LogUtil.d("推荐房源适配器", "适配器是否为空:" + (adapter == null));
					// 添加新的适配器
					recommendAdapters.put(entity, adapter);
				} else {
					// 获取适配器
					adapter = recommendAdapters.get(entity);
				}
				LogUtil.d("推荐房源适配器", "适配器是否为空:" + (adapter == null));
				// 给ListView设置适配器
				holder.houseListView.setAdapter(adapter);
				// 设置监听
				holder.houseListView.setOnItemClickListener(itemClickListener);

				break;

			// 地理位置
			case Location:
				// 位置或消息变化时才刷新图片
				if (oldPosition != position || holder.boundMessage != entity) {
					holder.boundMessage = entity;
					int imageWidth = 0;
					int imageHeight = 0;

					// 获取屏幕宽度
					int width = ScreenUtils.getScreenWidth(context) / 2;
					// Half the screen width, capped at 1024: a 1080 px screen gives 540, and a
					// 2560 px screen gives 1280, which is cut to 1024.
					width = (width > 1024) ? 1024 : width;
					imageWidth = width;

					// 获取图片高度
					float scale = 0.618f;
					// Height is the width times 0.618, truncated: 540 gives 333, and 1024 gives
					// 632.
					imageHeight = (int) (width * scale);

					// 图片参数
					ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
					params.width = imageWidth;
					params.height = imageHeight;
					holder.imageView.setLayoutParams(params);
					ViewGroup.LayoutParams maskParams = holder.maskView.getLayoutParams();
					maskParams.width = imageWidth;
					maskParams.height = imageHeight;
					holder.maskView.setLayoutParams(maskParams);
					// 消息对象
					Location location = null;
					try {
						location = new Gson().fromJson(entity.getMsgContent(), Location.class);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// This break leaves only the switch, so the timestamp and status handling
					// below still run for a location that failed to parse.
					if (location == null) {
						holder.imageView.setImageResource(R.mipmap.image_none);
						break;
					}
					// 构造百度静态地图地址
					StringBuilder mapUrl = new StringBuilder();
					String baseUrl = "http://api.map.baidu.com/staticimage?width=";
					// Builds a Baidu static map request sized to the view, centred on the location
					// and marked there, with longitude written before latitude.
					mapUrl.append(baseUrl).append(imageWidth).append("&height=").append(imageHeight).append("&center=").append(location.getLng()).append(",").append(location.getLat()).append("&zoom=16").append("&ak=YOUR_BAIDU_AK&markers=").append(location.getLng()).append(",").append(location.getLat()).append("&markerStyles=m,");

					LogUtil.d("消息适配器", "地图路径:" + mapUrl.toString());
					ImageUtils.showImg(mapUrl.toString(), holder.imageView, holder.maskView, context, R.mipmap.house_default, R.mipmap.image_none, ImageView.ScaleType.FIT_CENTER, imageWidthH, imageWidthV);
				}
				break;

			case Sell:
			case Rent:
			case ReqBuy:
			case ReqRent:
				// The content is parsed as a SystemNotification and its msg is shown; if parsing
				// throws or yields null, the raw content is shown.
				Gson gson = new Gson();
				SystemNotification systemNotification = null;
				try {
					LogUtil.d("系统消息", "消息内容:" + entity.getMsgContent());
					systemNotification = gson.fromJson(entity.getMsgContent(), SystemNotification.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// 系统消息
				String notification = "";
				if (systemNotification != null) {
					notification = systemNotification.getMsg();
				} else {
					notification = entity.getMsgContent();
				}
				holder.contentView.setText(notification);
				break;
			case Description:
				gson = new Gson();
				String description = entity.getMsgContent();

				try {
					// If parsing fails, description keeps the raw content set above.
					AgentDescroption descib = gson.fromJson(entity.getMsgContent(), AgentDescroption.class);

					if (descib != null) {

						StringBuilder companyAndStore = new StringBuilder();
						// Company, store and intro values equal to the text "null" in any case are
						// skipped just like real nulls.
						if (descib.getCompanyName() != null && !"null".equalsIgnoreCase(descib.getCompanyName())) {
							companyAndStore.append(descib.getCompanyName());
						}

						if (descib.getStoreName() != null && !"null".equalsIgnoreCase(descib.getStoreName())) {
							companyAndStore.append(descib.getStoreName());
						}

						// The linking 的 is added only when a company or store name was appended.
						if (!"".equals(companyAndStore.toString())) {
							companyAndStore.append("的");
						}

						StringBuilder intrStr = new StringBuilder();
						if (descib.getIntr() != null && !"null".equalsIgnoreCase(descib.getIntr()) && !"".equals(descib.getIntr())) {
							intrStr.append(descib.getIntr()).append("\r\n");
						}
						// With company "A", no store and no intro this yields 您好,我是A的经纪人, the
						// broker name, a line break, then the contact line with the phone number.
						description = "您好,我是" + companyAndStore.toString() + "经纪人" + descib.getBrokerName() + "\r\n" + intrStr.toString() + "有什么需要请与我联系:" + descib.getTel();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				holder.contentView.setText(description);
				break;

			// 文本消息处理
			case Text:
				// Smiley codes are replaced with images scaled to the view's line height before
				// MessageTextHelper.bindText receives the same view, content and position.
				holder.contentView.setText(SmileUtils.getSmiledText(context, entity.getMsgContent(), holder.contentView.getLineHeight()));
				new MessageTextHelper(context).bindText(holder.contentView, entity.getMsgContent(), position);
				break;

			// 其他消息处理
			default:
				holder.contentView.setText(entity.getMsgContent());
				break;
		}

		// The first row always shows its time; later rows show it only when compareDate, run on
		// the previous and current times, returns more than 60 * 1000.
		if (position == 0) {// 第一条记录，首先显示时间
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(DateFormat.formatDisplayTimeForChatMsg(entity.getDateTime(), "yyyy-MM-dd HH:mm:ss"));
		} else { // 超过1分钟再显示
			ChatMessage preEntity = (ChatMessage) messages.get(position - 1);// 获取前一条记录
			long timeInterval = DateFormat.compareDate(preEntity.getDateTime(), entity.getDateTime(), "yyyy-MM-dd HH:mm:ss");
			if (timeInterval > 60 * 1000) {
				holder.timeView.setVisibility(View.VISIBLE);
				holder.timeView.setText(DateFormat.formatDisplayTimeForChatMsg(entity.getDateTime(), "yyyy-MM-dd HH:mm:ss"));
			} else {
				holder.timeView.setVisibility(View.GONE);
			}
		}

		// 若为自己发送的消息，根据发送状态显示重发按钮
		if (!isComMsg) {

			// 根据isDone设置msg_status可见性
			if (entity.isDone()) {
				// For sent messages this overrides any status visibility set in the voice branch:
				// unfinished sends show the status icon.
				holder.statusView.setVisibility(View.GONE);
			} else {
				holder.statusView.setVisibility(View.VISIBLE);
			}
		}

		// 给重发按钮设置监听
		holder.statusView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is replaced on each bind so a recycled row reports its current
				// position rather than the one it held before.
				actionListener.onResendRequested(position);
			}
		});

		return view;
	}

	// 视图缓存
	static class MessageViewHolder {

		// 时间提示
		public TextView timeTipView;

		// 显示消息发送时间
		public TextView timeView;

		// 显示消息内容
		public TextView contentView;

		// 主图
		public ImageView imageView;

		// 遮挡图
		public View maskView;

		// 头像
		public ImageView avatarView;

		// 消息发送状态
		public ImageView statusView;

		// 房源推荐列表
		public UnscrollListView houseListView;

		// 当前绑定的消息
		public ChatMessage boundMessage;
	}
}
