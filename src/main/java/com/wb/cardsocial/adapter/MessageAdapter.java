/*
 * Binds one conversation per row, using its last message for the partner's nick, the text and a
 * circle-cropped head photo.
 */
package com.wb.cardsocial.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wb.cardsocial.R;
import com.wb.cardsocial.database.Chat;

import java.util.List;

/**
 * Each item holds the chats with one partner; the last one is shown as the latest message.
 */
public class MessageAdapter extends BaseQuickAdapter<List<Chat>, BaseViewHolder> {

    public MessageAdapter(int layoutResId, List<List<Chat>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<Chat> item) {
        // An empty inner list makes the index -1, so get throws. The caller's order decides which
        // message counts as the latest.
        Chat last = item.get(item.size() - 1);
        helper.setText(R.id.nick, last.getToUserNick()).setText(R.id.content, last.getContent());
        Glide.with(mContext).load(last.getToUserHeadPhoto()).circleCrop().into((ImageView) helper.getView(R.id.headPhoto));
    }
}
