/*
 * Shows messages in swipeable rows with a title, content and time, greys read ones, and reveals a
 * delete button on swipe. Delete first calls the listener set through setOnDelListener, which
 * decides how the list changes, and then sends the delete request. Without a listener, the delete
 * button does nothing. The presenter and message type given to the constructor are kept in fields.
 */
package com.calridex.haoka.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Message;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.notification.NotificationPresenter;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.widget.SwipeMenuView;

public class SwipeMenuAdapter extends ListBaseAdapter<Message> {

	/**
	 * Shadows the base class's mContext; both are set from the constructor's context.
	 */
	private Context mContext;
	private onSwipeListener mOnSwipeListener;
	private int messageType;
	private String errorMsg;
	NotificationPresenter presenter;

	public interface onSwipeListener {
		void onDel(int pos);

		void onTop(int pos);
	}

	public SwipeMenuAdapter(Context context, int type, NotificationPresenter presenter) {
		super(context);
		this.mContext = context;
		messageType = type;
		this.presenter = presenter;
	}

	@Override
	public void onBindItemHolder(SuperViewHolder holder, final int position) {
		final Message item = mDataList.get(position);
		View rlContent = (View) holder.getView(R.id.swipe_content);
		final TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
		final TextView tvContent = (TextView) holder.getView(R.id.tv_content);
		final TextView tvTime = (TextView) holder.getView(R.id.tv_time);
		Button btnDelete = (Button) holder.getView(R.id.btnDelete);
		if (item != null) {
			tvTitle.setText(item.getTitle());
			tvContent.setText("" + item.getContent());
			tvTime.setText(item.getCreateTime() + "");
			// isRead 1 shows grey text and any other value shows black. Both branches set the
			// colours because rows are recycled.
			if (item.getIsRead() == 1) {
				tvTitle.setTextColor(mContext.getResources().getColor(R.color.choosecity_text_grey));
				tvContent.setTextColor(mContext.getResources().getColor(R.color.choosecity_text_grey));
			} else {
				tvTitle.setTextColor(mContext.getResources().getColor(R.color.homepage_text_black));
				tvContent.setTextColor(mContext.getResources().getColor(R.color.homepage_text_black));
			}
		}
		((SwipeMenuView) holder.itemView).setIos(false).setLeftSwipe(true);
		btnDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnSwipeListener != null) {
					// onDel gets the bind-time position, and the request is sent only when a
					// listener is set.
					mOnSwipeListener.onDel(position);
					delete(item.getMsgId());
				}
			}
		});
		rlContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping only greys the text on screen; the item's isRead is unchanged, so a
				// later rebind of an unread message shows it black again.
				tvTitle.setTextColor(mContext.getResources().getColor(R.color.choosecity_text_grey));
				tvContent.setTextColor(mContext.getResources().getColor(R.color.choosecity_text_grey));
			}
		});
	}

	/**
	 * 删除
	 */
	private void delete(int id) {
		// The server's state message is shown as a toast on both success and failure.
		RequestAPI.removeMyMsg(mContext, id, "", new NetCallback<String>() {

			@Override
			public void onSuccess(Response<String> response) {
				ToastUtil.showToast(mContext, response.getStateMsg());
			}

			@Override
			public void onFailed(Response<String> response) {
				super.onFailed(response);
				ToastUtil.showToast(mContext, response.getStateMsg());
			}
		});
	}

	public void setOnDelListener(onSwipeListener mOnDelListener) {
		this.mOnSwipeListener = mOnDelListener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_message_detail;
	}



}
