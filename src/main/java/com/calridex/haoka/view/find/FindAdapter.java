/*
 * Binds each post in the list to a row showing the author, the time, the text folded at eight
 * lines, the images, up to three comments and a line naming who liked it. A FindPop, opened from
 * the row's more button, reports two things: like toggles, which change the item's liked list and
 * redraw that line in place, and comment requests, which open a dialog. The dialog's send button
 * posts the text through RequestAPI.addFindComment. On success the comment goes to the head of the
 * item's list and, while the row still shows that item, becomes its top comment row. The open
 * dialog is kept in a field so the keyboard helper can reach its focused view.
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
import android.view.inputmethod.InputMethodManager;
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
import com.calridex.haoka.view.login.LoginActivity;
import com.calridex.haoka.widget.RoundImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FindAdapter extends ListBaseAdapter<FindJson> {

    /**
     * Used for the input method service and the display size. Inflating views and reading strings
     * go through mContext instead.
     */
    private Activity activity;
    /**
     * Replaced on each bind of a post with two or more images, so it holds the images of the last
     * such post bound, not of any particular row.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Recreated on the same binds as imgList and handed to that row's grid.
     */
    private FindShowPhotoAdapter adapter;

    //初始状态值
    private int initState;

    public FindAdapter(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_find;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final FindJson item = mDataList.get(position);

        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvGood = holder.getView(R.id.tv_good);
        LinearLayout llGood = holder.getView(R.id.ll_good);
        ImageView ivHeadImg = holder.getView(R.id.iv_headImg);
        RecyclerView rvImg = holder.getView(R.id.rv_img);
        RoundImageView sqImg = holder.getView(R.id.sq_img);
        TextView tvContentMore = holder.getView(R.id.tv_content_more);
        RelativeLayout rlMore = holder.getView(R.id.rl_more);
        ImageView ivFindMore = holder.getView(R.id.iv_find_more);
        final RelativeLayout rlGoodTag = holder.getView(R.id.rl_good_tag);
        final TextView tvTitleGood = holder.getView(R.id.tv_title_good);
        final LinearLayout llFindComment = holder.getView(R.id.ll_find_comment);
        final TextView tvCommentMore = holder.getView(R.id.tv_comment_more);
        // The container carries its current item so that a comment request finishing later can
        // tell whether this recycled row still shows the same post.
        llFindComment.setTag(item);

        if(item.getComments() != null && item.getComments().size() > 0) {
            llFindComment.setVisibility(View.VISIBLE);
            int size = item.getComments().size();
            // At most three comments show at first. For example, 5 comments give 3 rows and a
            // visible "more" link, and 3 comments give 3 rows and no link.
            if(item.getComments().size() > 3) {
                tvCommentMore.setVisibility(View.VISIBLE);
                size = 3;
            } else {
                tvCommentMore.setVisibility(View.GONE);
            }

            // Recycled holders keep the rows of the item they showed before, so they are cleared
            // before new ones are added.
            llFindComment.removeAllViews();
            for(int i = 0; i < size; i++) {
                View view = View.inflate(mContext, R.layout.item_find_new_comment, null);
                TextView tvCommentName = view.findViewById(R.id.tv_comment_name);
                TextView tvCommentContent = view.findViewById(R.id.tv_comment_content);
                tvCommentName.setText(mContext.getString(R.string.comment_name_tag, item.getComments().get(i).getNickName()));
                tvCommentContent.setText(item.getComments().get(i).getContent());
                llFindComment.addView(view);
            }
        } else {
            tvCommentMore.setVisibility(View.GONE);
            llFindComment.removeAllViews();
            llFindComment.setVisibility(View.GONE);
        }

        // The link is visible only when there are more than three comments. A tap redraws the list
        // with up to ten, so 14 comments give 10 rows, then hides the link.
        tvCommentMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFindComment.removeAllViews();
                int size = item.getComments().size();
                tvCommentMore.setVisibility(View.GONE);
                if(size > 10) {
                    size = 10;
                }
                for (int i = 0; i < size; i++) {
                    View view = View.inflate(mContext, R.layout.item_find_new_comment, null);
                    TextView tvCommentName = view.findViewById(R.id.tv_comment_name);
                    TextView tvCommentContent = view.findViewById(R.id.tv_comment_content);
                    tvCommentName.setText(mContext.getString(R.string.comment_name_tag, item.getComments().get(i).getNickName()));
                    tvCommentContent.setText(item.getComments().get(i).getContent());
                    llFindComment.addView(view);
                }
            }
        });

        if(item.getLikedList() != null && item.getLikedList().size() > 0) {
            rlGoodTag.setVisibility(View.VISIBLE);
            StringBuilder name = new StringBuilder();
            // Names at most the first two likers. With 5 likers the text is "A, B" put into
            // find_good_name_tag together with the total 5. With one liker the text is just that
            // name.
            int max = item.getLikedList().size() >= 2 ? 2 : item.getLikedList().size();
            for (int i = 0; i < max; i++) {
                if (i != 0) {
                    name.append(", ");
                }
                name.append(item.getLikedList().get(i).getNickName());
            }
            if(max == 2) {
                tvTitleGood.setText(mContext.getString(R.string.find_good_name_tag, name, item.getLikedList().size()));
            } else {
                tvTitleGood.setText(name.toString());
            }
        } else {
            rlGoodTag.setVisibility(View.GONE);
        }

        // A new popup is made for each bind and tied to this item's id. The position it reports
        // back is set each time it opens.
        final FindPop findPop = new FindPop(mContext, item.getId(), 0);
        findPop.setOnPopClickListener(new FindPop.OnPopClickListener() {

            @Override
            public void OnGoodClick(int status) {
                // A status of 1 means liked. Any other value is treated as unliked.
                item.setIsLikes(status);
                if (item.getLikedList() == null) {
                    item.setLikedList(new ArrayList<FindNameJson>());
                }
                if(status == 1) {
                    FindNameJson newJson = new FindNameJson();
                    newJson.setNickName(UCLoginManager.getDisplayName());
                    item.getLikedList().add(newJson);
                } else {
                    // Removes every entry whose nick name equals the current display name. The j--
                    // keeps the entry that slides into the freed slot from being skipped.
                    for (int j = 0; j < item.getLikedList().size(); j++) {
                        if(UCLoginManager.getDisplayName().equals(item.getLikedList().get(j).getNickName())) {
                            item.getLikedList().remove(j);
                            j--;
                        }
                    }
                }
                // Redraws the like line with the same rules as the bind. When the last like is
                // removed (max 0), the line is hidden.
                StringBuilder name = new StringBuilder();
                int max = item.getLikedList().size() >= 2 ? 2 : item.getLikedList().size();
                for (int j = 0; j < max; j++) {
                    if (j != 0) {
                        name.append(", ");
                    }
                    name.append(item.getLikedList().get(j).getNickName());
                }
                if(max == 2) {
                    rlGoodTag.setVisibility(View.VISIBLE);
                    tvTitleGood.setText(mContext.getString(R.string.find_good_name_tag, name, item.getLikedList().size()));
                } else if(max != 0) {
                    rlGoodTag.setVisibility(View.VISIBLE);
                    tvTitleGood.setText(name.toString());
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
                // The like state is re-read on each open so the popup reflects toggles made since
                // the row was bound.
                findPop.setIsLikes(item.getIsLikes());
                findPop.setPosition(position);
                findPop.showPopupWindow(ivFindMore);
            }
        });

        tvContentMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A max of 8 lines is the folded state. A tap switches between eight lines and
                // unlimited lines and swaps the link's label to match.
                if (tvContent.getMaxLines() == 8) {
                    tvContentMore.setText(R.string.content_receive);
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                } else {
                    tvContentMore.setText(R.string.content_more);
                    tvContent.setMaxLines(8);
                }
            }
        });

        tvName.setText(item.getUserNickname());
        ImageLoader.loadCircleImage(item.getUserPic(), ivHeadImg, null, R.mipmap.icon_profile);
        tvTime.setText(DateUtilsl.getMyTimeMM(String.valueOf(item.getCreateTime())));
        tvGood.setText(String.valueOf(item.getLikes()));
        //监听行数显示是否过多，显示收起或全文
        tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //因为不需要让监听器一直存在，所以现在绘制结束后就把监听器移除
                tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                // This runs only once the new text has been laid out, so getLineCount is the real
                // count. Returning false cancels this frame, so the next frame is drawn with the
                // chosen maxLines.
                if (tvContent.getLineCount() <= 8) {
                    tvContentMore.setVisibility(View.GONE);
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                } else {
                    tvContentMore.setVisibility(View.VISIBLE);
                    tvContentMore.setText(R.string.content_more);
                    tvContent.setMaxLines(8);
                }
                return false;
            }
        });
        // The text is set after the listener is added, so the check above measures this text and
        // not the holder's previous one.
        tvContent.setText(item.getContent());

        // The image field is a comma-separated list of image addresses. An empty or null field
        // hides both image views.
        if (item.getDiscoverImg() == null || TextUtils.isEmpty(item.getDiscoverImg())) {
            rvImg.setVisibility(View.GONE);
            sqImg.setVisibility(View.GONE);
        } else {
            final String[] imgStr = item.getDiscoverImg().split(",");
            // A field made only of commas, such as ",,", splits into an empty array because Java
            // drops trailing empty strings, so it reaches the else branch.
            if (imgStr.length > 0) {
                if (imgStr.length == 1) {
                    sqImg.setVisibility(View.VISIBLE);
                    rvImg.setVisibility(View.GONE);
                    // A single image goes to the round view, and a tap opens the viewer at index 0
                    // with a one-item list.
                    ImageLoader.loadImage(mContext, imgStr[0], sqImg, null, R.mipmap.banner_holder_shape);
                    sqImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> list = new ArrayList<>();
                            list.add(imgStr[0]);
                            CommonImageReviewActivity.launch(mContext, 0, list);
                        }
                    });
                } else {
                    rvImg.setVisibility(View.VISIBLE);
                    sqImg.setVisibility(View.GONE);
                    // Arrays.asList gives a fixed-size list backed by the split array, so the grid
                    // adapter must not add or remove entries.
                    imgList = Arrays.asList(imgStr);
                    adapter = new FindShowPhotoAdapter(mContext, imgList);
                    rvImg.setAdapter(adapter);
                    // Two or more images are shown in a grid of three columns.
                    rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
                }
            } else {
                rvImg.setVisibility(View.GONE);
                sqImg.setVisibility(View.GONE);
            }
        }

        //获取初始状态值

        initState=item.getIsLikes();



        llGood.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // The like area reacts only when the user is not logged in, by opening the login
                // screen. Likes are toggled through the popup.
                if (!UCLoginManager.isLogined(mContext)) {
                    LoginActivity.launch(mContext);
                }

            }
        });
    }

    /**
     * Set by showCommentDialog and replaced each time it opens. hideKeyBoard reads focus from
     * whichever dialog was created last.
     */
    private Dialog dialog;

    //隐藏软键盘
    private void hideKeyBoard() {
        // Does nothing unless a dialog exists and one of its views holds focus, because the window
        // token comes from that focused view.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow only hides the keyboard, never shows it. HIDE_NOT_ALWAYS keeps it from hiding
        // a keyboard the user explicitly forced open.
        if (imm.isActive() && dialog != null && dialog.getCurrentFocus() != null) {
            // 隐藏软键盘
            imm.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //评论
    private void showCommentDialog(final int position, final long findId, final LinearLayout llComment) {
        // The dialog opens only while the list has data.
        if (mDataList != null && mDataList.size() > 0){
            View viewDialog = View.inflate(mContext, R.layout.dialog_comment, null);
            final EditText etComment = viewDialog.findViewById(R.id.et_comment);
            TextView tvCancel = viewDialog.findViewById(R.id.tv_cancel);
            TextView tvSure = viewDialog.findViewById(R.id.tv_sure);

            etComment.setText("");
            dialog = new Dialog(mContext);
            dialog.setCanceledOnTouchOutside(true);
            // The window is adjusted after show(). Its content view is set last, after the width
            // is applied.
            dialog.show();

            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            //设置窗口背景暗的透明度 0~1
            window.setDimAmount(0.8f);

            //去掉系统默认的背景色
            window.setBackgroundDrawable(null);
            window.setBackgroundDrawable(null);

            //获取屏幕
            Display display = activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            //设置dialog宽
            lp.width = display.getWidth() - 80;
            window.setAttributes(lp);
            window.setContentView(viewDialog);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyBoard();
                    dialog.dismiss();
                }
            });

            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text keeps the dialog open and shows a prompt. Non-empty text is sent,
                    // then the keyboard is hidden before the dismiss, while the dialog's focus
                    // still exists.
                    if(!TextUtils.isEmpty(etComment.getText().toString())) {
                        addFindComment(findId, position, etComment.getText().toString(), llComment);
                        hideKeyBoard();
                        dialog.dismiss();
                    } else {
                        ToastUtil.showToast(mContext, "请输入评论内容");
                    }
                }
            });
        }
    }

    //添加评论
    private void addFindComment(final long discoverId, final int position, final String content, final LinearLayout llComment) {
        // Sends the comment. On success it is put first in the item's comment list, which is made
        // when missing, and, while the given container still shows that item, a row is inserted at its top.
        RequestAPI.addFindComment(mContext, discoverId, content, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(mContext, "发表评论成功");
                // The post is looked up by id in the current list, since the list may have changed
                // while the request was running. If the post is no longer there, nothing is
                // updated.
                FindJson target = null;
                for (FindJson find : mDataList) {
                    if (find.getId() == discoverId) {
                        target = find;
                        break;
                    }
                }
                if (target == null) {
                    return;
                }
                FindCommentsJson newJson = new FindCommentsJson();
                newJson.setNickName(UCLoginManager.getDisplayName());
                newJson.setContent(content);
                if (target.getComments() == null) {
                    target.setComments(new ArrayList<FindCommentsJson>());
                }
                target.getComments().add(0, newJson);
                // Checked against the tag set during binding. A container recycled for another
                // post is left alone, and that post's list change shows when it is bound again.
                if (llComment.getTag() != target) {
                    return;
                }
                llComment.setVisibility(View.VISIBLE);
                View view = View.inflate(mContext, R.layout.item_find_new_comment, null);
                TextView tvCommentName = view.findViewById(R.id.tv_comment_name);
                TextView tvCommentContent = view.findViewById(R.id.tv_comment_content);
                tvCommentName.setText(mContext.getString(R.string.comment_name_tag, UCLoginManager.getDisplayName()));
                tvCommentContent.setText(content);
                // Index 0 puts the row on top, matching the head insert into the list. Rows
                // already shown stay, so the container can show one row more than the bind limit.
                llComment.addView(view,0);
            }

            @Override
            public void onFailed(Response<String> response) {
                // On failure only the server's state message is shown. The list and rows are
                // unchanged.
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }
        });
    }
}
