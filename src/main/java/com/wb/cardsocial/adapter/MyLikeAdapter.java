/*
 * Binds each liked Square to a row showing its nick and a circle-cropped head photo.
 */
package com.wb.cardsocial.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wb.cardsocial.R;
import com.wb.cardsocial.database.Square;

import java.util.List;

public class MyLikeAdapter extends BaseQuickAdapter<Square, BaseViewHolder> {

    public MyLikeAdapter(int layoutResId, List<Square> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Square item) {
        // addOnClickListener routes taps on the chat button to the adapter's item-child-click
        // listener instead of the row click.
        helper.setText(R.id.nick, item.getNick()).addOnClickListener(R.id.chat);
        Glide.with(mContext).load(item.getHeadPhoto()).circleCrop().into((ImageView) helper.getView(R.id.headPhoto));
    }
}
