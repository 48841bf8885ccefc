/*
 * Shows one user's profile and that user's square entry, which holds a background photo and a
 * music source, both looked up by the "userId" intent extra. onCreate binds the layout, hands
 * clicks to WorkHandler and then runs init, which queries the User and Square tables once each.
 * The playState field links the play button, onCompletion and onDestroy: a click starts or stops
 * MediaManager, and the other two reset or release it. The chat button opens ChatActivity with the
 * same id passed as "toUserId".
 */
package com.wb.cardsocial.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.wb.cardsocial.R;
import com.wb.cardsocial.base.BaseActivity;
import com.wb.cardsocial.base.DataBaseManager;
import com.wb.cardsocial.database.Square;
import com.wb.cardsocial.database.SquareDao;
import com.wb.cardsocial.database.User;
import com.wb.cardsocial.database.UserDao;
import com.wb.cardsocial.databinding.ActivityWorksInfoBinding;
import com.wb.cardsocial.utils.MediaManager;

/**
 * 作品详情：作者资料、作品图片和音乐
 */
public class WorksInfoActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {

    private ActivityWorksInfoBinding worksInfoBinding;
    private long userId;
    /**
     * Set in init and read by the play button for its music source.
     */
    private Square square;
    // 是否播放（正在播放1，等待播放0）
    private int playState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        worksInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_works_info);
        worksInfoBinding.setWorkHandler(new WorkHandler());
        // A missing extra gives 0, and init then queries rows whose user id is 0.
        userId = getIntent().getLongExtra("userId", 0);
        init();
    }

    private void init() {
        // list().get(0) throws IndexOutOfBoundsException when no User row has this id, and only
        // the first row is used when several match.
        User user = DataBaseManager.getINSTANCE().getDaoSession().getUserDao().queryBuilder()
                .where(UserDao.Properties.UserId.eq(userId)).list().get(0);
        worksInfoBinding.nick.setText(user.getNick());
        worksInfoBinding.sign.setText(user.getSign());
        // Only a sex value of 1 shows the boy icon; every other value shows the girl icon.
        worksInfoBinding.sex.setImageResource(user.getSex() == 1 ? R.drawable.boy : R.drawable.girl);
        Glide.with(getActivity()).load(user.getHeadPhoto()).circleCrop().into(worksInfoBinding.headPhoto);

        // As with the user query, a Square row for this id must exist or get(0) throws.
        square = DataBaseManager.getINSTANCE().getDaoSession().getSquareDao().queryBuilder()
                .where(SquareDao.Properties.UserId.eq(userId)).list().get(0);
        Glide.with(getActivity()).load(square.getBgPhoto()).centerCrop().into(worksInfoBinding.photo);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player is released when playback ends, so the next click starts fresh through
        // playSound.
        MediaManager.release();
        playState = 0;
        worksInfoBinding.play.setText("播放");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases only while playing, because onCompletion and the pause branch have already
        // released the player.
        if (playState == 1) {
            MediaManager.release();
        }
    }

    public class WorkHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.chat:
                    Intent intent = new Intent(getBaseContext(), ChatActivity.class);
                    intent.putExtra("toUserId", userId);
                    startActivity(intent);
                    break;
                case R.id.play:
                    if (playState == 0) {
                        playState = 1;
                        // Passing this activity makes it the completion listener, so onCompletion
                        // resets playState and the button label.
                        MediaManager.playSound(square.getMusic(), WorksInfoActivity.this);
                        worksInfoBinding.play.setText("暂停");
                    } else {
                        // Pauses and then releases the player, so the next click goes through
                        // playSound again instead of resuming.
                        MediaManager.pause();
                        MediaManager.release();
                        playState = 0;
                        worksInfoBinding.play.setText("播放");
                    }
                    break;
            }
        }
    }
}
