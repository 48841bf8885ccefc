/*
 * Binds each Chat to a list item, showing its text and a circle-cropped head photo.
 */
package com.wb.cardsocial.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wb.cardsocial.R;
import com.wb.cardsocial.database.Chat;

import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<Chat, BaseViewHolder> {

    public ChatAdapter(int layoutResId, List<Chat> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Chat item) {
        helper.setText(R.id.content, item.getContent());
        // The photo comes from userHeadPhoto, the sending user's side, not from toUserHeadPhoto.
        Glide.with(mContext).load(item.getUserHeadPhoto()).circleCrop().into((ImageView) helper.getView(R.id.headPhoto));
    }
}
