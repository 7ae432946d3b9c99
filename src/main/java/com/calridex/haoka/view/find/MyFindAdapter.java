/*
 * Turns each FindJson in mDataList into a row of the post list. It shows the author, time, like
 * count and text, with text longer than 8 lines collapsed behind a toggle. It also shows up to
 * three comments, which can be expanded to ten, a summary of the first two likers, and either one
 * image or a three-column grid. A FindPop made for each row sends like and comment actions back
 * here, and each action edits the FindJson in place and redraws part of the row without rebinding
 * it. New comments go through a dialog and RequestAPI.addFindComment. Delete taps go to the
 * Callback, so setCallback must be called before a delete can be handled.
 */
package com.calridex.haoka.view.find;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.FindCommentsJson;
import com.calridex.haoka.model.entity.FindJson;
import com.calridex.haoka.model.entity.FindNameJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.DateUtilsl;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.image.CommonImageReviewActivity;
import com.calridex.haoka.widget.RoundImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyFindAdapter extends ListBaseAdapter<FindJson> {

    /**
     * Shared by all rows: each bind with several images replaces it with a fixed-size list over
     * that row's split URL array, so it only ever holds the last such row's images.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Like imgList, it holds only the grid adapter made by the most recent bind with several
     * images.
     */
    private FindShowPhotoAdapter adapter;
    /**
     * Holds the latest comment dialog; its cancel and confirm listeners dismiss it through this
     * field.
     */
    private Dialog dialog;
    /**
     * Used only to read the display width when sizing the comment dialog.
     */
    private Activity activity;
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public MyFindAdapter(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_find;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Every listener below captures this item and position at bind time, and acts on them when
        // tapped.
        final FindJson item = mDataList.get(position);
        TextView tvName = holder.getView(R.id.tv_name);
        final TextView tvTime = holder.getView(R.id.tv_time);
        final TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvGood = holder.getView(R.id.tv_good);
        final ImageView ivHeadImg = holder.getView(R.id.iv_headImg);
        RecyclerView rvImg = holder.getView(R.id.rv_img);
        final RoundImageView sqImg = holder.getView(R.id.sq_img);
        ImageView ivDelete = holder.getView(R.id.iv_delete);

        final TextView tvContentMore = holder.getView(R.id.tv_content_more);
        LinearLayout llFindOutComment = holder.getView(R.id.ll_find_out_comment);
        RelativeLayout rlMore = holder.getView(R.id.rl_more);
        ImageView ivFindMore = holder.getView(R.id.iv_find_more);
        //最新点赞的那两个人
        RelativeLayout rlGoodTag = holder.getView(R.id.rl_good_tag);
        TextView tvTitleGood = holder.getView(R.id.tv_title_good);

        final LinearLayout llFindComment = holder.getView(R.id.ll_find_comment);
        // Tags the comment container with its item, so a reply that arrives after the row was
        // recycled can tell whether the row still shows that item.
        llFindComment.setTag(item);
        final TextView tvCommentMore = holder.getView(R.id.tv_comment_more);


        // For example, 5 comments show the first 3 and the "more" link, while 2 comments show both
        // and hide the link.
        if (item.getComments() != null && item.getComments().size() > 0) {
            llFindOutComment.setVisibility(View.VISIBLE);
            int number = item.getComments().size();
            if (item.getComments().size() > 3) {
                tvCommentMore.setVisibility(View.VISIBLE);
                number = 3;
            } else {
                tvCommentMore.setVisibility(View.GONE);
            }
            //评论要加个列表
            llFindComment.removeAllViews();
            // The container is emptied first because holders are reused, so rows from an earlier
            // item would otherwise pile up.
            for (int i = 0; i < number; i++) {
                View itemComment = View.inflate(mContext, R.layout.item_find_new_comment, null);
                TextView tvCommentName = itemComment.findViewById(R.id.tv_comment_name);
                TextView tvCommentContent = itemComment.findViewById(R.id.tv_comment_content);
                tvCommentName.setText(mContext.getString(R.string.comment_name_tag, item.getComments().get(i).getNickName()));
                tvCommentContent.setText(item.getComments().get(i).getContent());
                llFindComment.addView(itemComment);
            }
        } else {
            tvCommentMore.setVisibility(View.GONE);
            llFindComment.removeAllViews();
            llFindOutComment.setVisibility(View.GONE);
        }

        // Expanding redraws from the model and caps the list at 10. For example, 14 comments show
        // the first 10 and hide the link.
        tvCommentMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFindComment.removeAllViews();
                int number = item.getComments().size();
                tvCommentMore.setVisibility(View.GONE);
                if (number > 10) {
                    number = 10;
                }
                for (int i = 0; i < number; i++) {
                    View itemComment = View.inflate(mContext, R.layout.item_find_new_comment, null);
                    TextView tvCommentName = itemComment.findViewById(R.id.tv_comment_name);
                    TextView tvCommentContent = itemComment.findViewById(R.id.tv_comment_content);
                    tvCommentName.setText(mContext.getString(R.string.comment_name_tag, item.getComments().get(i).getNickName()));
                    tvCommentContent.setText(item.getComments().get(i).getContent());
                    llFindComment.addView(itemComment);
                }
            }
        });

        // Five likers give "A, B" formatted with the total 5 through find_good_name_tag. A single
        // liker gives just that name, with no count.
        if (item.getLikedList() != null && item.getLikedList().size() > 0) {
            rlGoodTag.setVisibility(View.VISIBLE);
            StringBuilder buffer = new StringBuilder();
            int likedSize = 0;
            if (item.getLikedList().size() >= 2) {
                likedSize = 2;
            } else {
                likedSize = item.getLikedList().size();
            }
            for (int i = 0; i < likedSize; i++) {
                if (i != 0) {
                    buffer.append(", ");
                }
                buffer.append(item.getLikedList().get(i).getNickName());
            }
            if (likedSize == 2) {
                tvTitleGood.setText(mContext.getString(R.string.find_good_name_tag, buffer, item.getLikedList().size()));
            } else {
                tvTitleGood.setText(buffer.toString());
            }

        } else {
            rlGoodTag.setVisibility(View.GONE);
        }


        // A fresh popup is made on every bind, bound to this item's id, and its listener edits
        // this same item and these same views.
        final FindPop findPop = new FindPop(mContext, item.getId(), 1);
        findPop.setOnPopClickListener(new FindPop.OnPopClickListener() {
            @Override
            public void OnGoodClick(int isLikes) {
                item.setIsLikes(isLikes);
                if (item.getLikedList() == null) {
                    item.setLikedList(new ArrayList<FindNameJson>());
                }
                List<FindNameJson> likedList = item.getLikedList();


                if (isLikes == 1) {
                    FindNameJson json = new FindNameJson();
                    json.setNickName(UCLoginManager.getDisplayName());
                    likedList.add(json);

                } else {
                    for (int i = 0; i < likedList.size(); i++) {
                        if (UCLoginManager.getDisplayName().equals(likedList.get(i).getNickName())) {
                            likedList.remove(i);
                            i--;
                        }
                    }
                }


                StringBuilder buffer = new StringBuilder();
                int likedSize = 0;
                if (likedList.size() >= 2) {
                    likedSize = 2;
                } else {
                    likedSize = likedList.size();
                }
                for (int i = 0; i < likedSize; i++) {
                    if (i != 0) {
                        buffer.append(", ");
                    }
                    buffer.append(likedList.get(i).getNickName());
                }
                if (likedSize == 2) {
                    rlGoodTag.setVisibility(View.VISIBLE);
                    tvTitleGood.setText(mContext.getString(R.string.find_good_name_tag, buffer, likedList.size()));
                } else if  (likedSize != 0){
                        rlGoodTag.setVisibility(View.VISIBLE);
                    tvTitleGood.setText(buffer.toString());
                } else {
                    rlGoodTag.setVisibility(View.GONE);
                }
            }

            @Override
            public void OnCommentClick(int position, long id) {
                showCommentDialog(position, id, llFindComment);

            }
        });

        rlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes the popup with the item's current like state and position just before
                // it opens, since earlier taps may have changed them.
                findPop.setIsLikes(item.getIsLikes());
                findPop.setPosition(position);
                findPop.showPopupWindow(ivFindMore);
            }
        });

        tvContentMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A max of exactly 8 lines marks the collapsed state. Tapping switches between 8
                // lines and no limit, and swaps the link text to match.
                if (tvContent.getMaxLines() == 8) {
                    tvContentMore.setText(R.string.content_receive);
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                } else {
                    tvContentMore.setText(R.string.content_more);
                    tvContent.setMaxLines(8);
                }
            }
        });


        ivDelete.setVisibility(View.VISIBLE);
        tvName.setText(item.getUserNickname());
        ImageLoader.loadCircleImage(item.getUserPic(), ivHeadImg, null, R.mipmap.icon_profile);
        tvTime.setText(DateUtilsl.getMyTimeMM(String.valueOf(item.getCreateTime())));
        tvGood.setText(String.valueOf(item.getLikes()));
        // Resets to no limit before measuring, so a recycled holder that was collapsed for another
        // item doesn't hide the real line count.
        tvContent.setMaxLines(Integer.MAX_VALUE);
        // Runs once, before the next draw after the text is laid out, and removes itself first.
        // With more than 8 lines it collapses to 8 and shows the link. Returning false cancels
        // that draw pass, so the row is drawn again with the new limit.
        tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                if (tvContent.getLineCount() <= 8) {
                    tvContentMore.setVisibility(View.GONE);
                } else {
                    tvContentMore.setVisibility(View.VISIBLE);
                    tvContentMore.setText(R.string.content_more);
                    tvContent.setMaxLines(8);
                }
                return false;
            }
        });
        tvContent.setText(item.getContent());


        // A first guess from the current layout. The pre-draw check above makes the final choice
        // once the new text has been measured.
        if (tvContent.getLineCount() <= 8) {
            tvContentMore.setVisibility(View.GONE);
        } else {
            tvContentMore.setVisibility(View.VISIBLE);
        }


        // discoverImg holds comma-separated URLs. One URL gives the single image view with a tap
        // preview, and two or more give a 3-column grid. Java's split drops trailing empty
        // strings, so "a," yields one URL, and "," yields none, which hides both views.
        if (item.getDiscoverImg() != null && !TextUtils.isEmpty(item.getDiscoverImg())) {
            final String[] imgStr = item.getDiscoverImg().split(",");
            if (imgStr.length > 0) {
                if (imgStr.length == 1) {
                    sqImg.setVisibility(View.VISIBLE);
                    rvImg.setVisibility(View.GONE);
                    ImageLoader.loadImage(mContext, imgStr[0], sqImg, null, R.mipmap.banner_holder_shape);
                    sqImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> mPhotoUrls = new ArrayList<>();
                            mPhotoUrls.add(imgStr[0]);
                            // Opens the preview at index 0 with a list that holds only this one
                            // URL.
                            CommonImageReviewActivity.launch(mContext, 0, mPhotoUrls); //预览图片
                        }
                    });
                } else {
                    sqImg.setVisibility(View.GONE);
                    rvImg.setVisibility(View.VISIBLE);
                    imgList = Arrays.asList(imgStr);
                    adapter = new FindShowPhotoAdapter(mContext, imgList);
                    rvImg.setAdapter(adapter);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                    rvImg.setLayoutManager(gridLayoutManager);
                }


            } else {
                rvImg.setVisibility(View.GONE);
                sqImg.setVisibility(View.GONE);
            }

        } else {
            rvImg.setVisibility(View.GONE);
            sqImg.setVisibility(View.GONE);
        }


        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the id together with the position captured when the row was bound.
                callback.onDelete(item.getId(), position);
            }
        });


    }

    /**
     * Does nothing when the list is empty. Otherwise it builds a centered, dimmed dialog.
     * Confirming with empty text shows a toast and keeps the dialog open, and confirming with text
     * starts addFindComment and closes the dialog at once, without waiting for the reply.
     */
    private void showCommentDialog(final int position, final long id, final LinearLayout llComment) {
        if (mDataList == null || mDataList.size() <= 0) {
            return;
        }
        View v = View.inflate(mContext, R.layout.dialog_comment, null);
        final EditText etComment = v.findViewById(R.id.et_comment);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        TextView tvSure = v.findViewById(R.id.tv_sure);
        etComment.setText("");
        dialog = new Dialog(mContext);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Adjust-pan moves the window up instead of resizing it, so the soft keyboard doesn't
        // cover the input field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //设置灰色背景
        window.setDimAmount(0.8f);
        window.setBackgroundDrawable(null);
        //去掉dialog默认的padding
        window.setBackgroundDrawable(null);
        Display d = this.activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog is 80 pixels narrower than the display. For example, a display 1080 wide
        // gives a dialog 1000 wide.
        p.width = d.getWidth() - 80;
        window.setAttributes(p);
        window.setContentView(v);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etComment.getText().toString())) {
                    ToastUtil.showToast(mContext, "请输入评论内容");
                    return;
                }
                addFindComment(id, position, etComment.getText().toString(), llComment);
                dialog.dismiss();

            }
        });
    }

    /**
     * On success it finds the item by id rather than by position, since the list may have changed
     * during the request, and puts the new comment first in the model. It stops if the item is
     * gone. The visible row is changed only if the container is still tagged with that same item
     * object.
     */
    private void addFindComment(final long id, final int position, final String comment, final LinearLayout llComment) {
        RequestAPI.addFindComment(mContext, id, comment, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(mContext, "发表评论成功");
                FindCommentsJson json = new FindCommentsJson();
                json.setNickName(UCLoginManager.getDisplayName());
                json.setContent(comment);
                FindJson target = null;
                for (FindJson data : mDataList) {
                    if (data.getId() == id) {
                        target = data;
                        break;
                    }
                }
                if (target == null) {
                    return;
                }
                if (target.getComments() == null) {
                    target.setComments(new ArrayList<FindCommentsJson>());
                }
                target.getComments().add(0, json);
                // Compares identity with the tag set during the bind. A recycled row showing
                // another item keeps its comments, and that item's next bind draws the stored
                // comment instead.
                if (llComment.getTag() != target) {
                    return;
                }
                ((View) llComment.getParent()).setVisibility(View.VISIBLE);

                // Adds the new comment at the top of the container, matching its index 0 in the
                // model list.
                View itemComment = View.inflate(mContext, R.layout.item_find_new_comment, null);
                TextView tvCommentName = itemComment.findViewById(R.id.tv_comment_name);
                TextView tvCommentContent = itemComment.findViewById(R.id.tv_comment_content);
                tvCommentName.setText(mContext.getString(R.string.comment_name_tag, UCLoginManager.getDisplayName()));
                tvCommentContent.setText(comment);
                llComment.addView(itemComment, 0);
            }

            @Override
            public void onFailed(Response<String> response) {
                // Runs the base failure handling first, then shows the server's state message.
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }
        });
    }


    /**
     * Receives delete taps with the post id and the row position captured when that row was bound.
     */
    public interface Callback {
        void onDelete(long id, int position);
    }
}
