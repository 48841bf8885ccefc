/*
 * Binds each UserEntity to a row showing its nick and its face image, cropped to a circle.
 */
package com.wb.cardsocial.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wb.cardsocial.R;
import com.wb.cardsocial.entity.UserEntity;

import java.util.List;

public class PromiseAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {

    public PromiseAdapter(int layoutResId, List<UserEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEntity item) {
        // The chat button is registered as a child click, so the owner's item-child-click listener
        // handles it rather than the row click.
        helper.setText(R.id.nick, item.getNick()).addOnClickListener(R.id.chat);
        Glide.with(mContext).load(item.getFace()).circleCrop().into((ImageView) helper.getView(R.id.headPhoto));
    }
}
