/*
 * Binds each card into a row with its icon, bank name and card number. isEdit shows or hides every
 * row's check mark and rebinds the list. The check state is kept on the item objects in mDataList,
 * so it survives scrolling and rebinding, and it can be read from there afterwards.
 */
package com.calridex.haoka.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.MyBankCardListJson;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;

/**
 * The user's bank cards. In edit mode each row shows a check mark that toggles the card's Check
 * flag, which the list screen reads to delete the checked cards.
 */
public class BankListAdapter extends ListBaseAdapter<MyBankCardListJson> {

    /**
     * Edit mode starts off, so the check marks stay hidden until isEdit(true).
     */
    private boolean isEdit = false;

    public BankListAdapter(Context context) {
        super(context);
    }

    public void isEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // Rebinds every row so that the check-mark visibility changes at once.
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bank_card;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final MyBankCardListJson item = mDataList.get(position);
        ImageView ivBankIcon = (ImageView) holder.getView(R.id.iv_bankIcon);
        TextView tvBank = (TextView) holder.getView(R.id.tv_bank);
        TextView tvBankcard = (TextView) holder.getView(R.id.tv_bankcard);
        final ImageView ivCheck = (ImageView) holder.getView(R.id.imageViewCheckMark);

        ImageLoader.loadImage(mContext, item.getIconUrl(), ivBankIcon, null);
        tvBank.setText(item.getBankName());
        tvBankcard.setText(item.getBankCard());

        ivCheck.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // The icon is reset from the item's flag on each bind because a recycled row may still
        // show the previous card's state.
        ivCheck.setImageResource(item.isCheck() ? R.mipmap.icon_check_true : R.mipmap.icon_check_false);
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click flips the flag on the item and redraws only this icon, without
                // notifying the adapter.
                item.setCheck(!item.isCheck());
                ivCheck.setImageResource(item.isCheck() ? R.mipmap.icon_check_true : R.mipmap.icon_check_false);
            }
        });
    }
}
