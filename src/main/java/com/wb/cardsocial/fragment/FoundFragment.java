/*
 * Shows one randomly picked user from a server reply as a discovery card, and lets the viewer
 * chat, report, like or play music for it. init sends the user request when the view is made. On a
 * reply with code 1000 it fills the card, draws a random background image and track from the two
 * arrays, and stores the card as a Square and the person as a User through their managers.
 * FoundHandler reads the card back from the Square table by user id for like and play, so those
 * actions depend on that insert having run. playState is shared by the play click and onCompletion
 * and tracks whether a track is sounding.
 */
package com.wb.cardsocial.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.wb.cardsocial.MyApplication;
import com.wb.cardsocial.R;
import com.wb.cardsocial.activity.ChatActivity;
import com.wb.cardsocial.base.DataBaseManager;
import com.wb.cardsocial.database.Square;
import com.wb.cardsocial.database.SquareDao;
import com.wb.cardsocial.database.SquareManager;
import com.wb.cardsocial.database.User;
import com.wb.cardsocial.database.UserManager;
import com.wb.cardsocial.databinding.FragmentFoundBinding;
import com.wb.cardsocial.dialog.ReportDialog;
import com.wb.cardsocial.entity.BaseEntity;
import com.wb.cardsocial.entity.UserEntity;
import com.wb.cardsocial.network.BaseNetWork;
import com.wb.cardsocial.network.NetWorkApi;
import com.wb.cardsocial.utils.MediaManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class FoundFragment extends Fragment implements MediaPlayer.OnCompletionListener {
    /**
     * Set in onCreateView; the reply handler and onCompletion write into its views, so both need a
     * live view.
     */
    public FragmentFoundBinding foundBinding;
    /**
     * Entry chosen from the reply's data list; its user id is the key for the Square lookups in
     * the click handler and the target of the chat screen.
     */
    private UserEntity user;
    /**
     * Outermost activity, found by walking getParent in onCreateView; the report dialog and the
     * like broadcast use it.
     */
    private Activity activity;
    /**
     * Index of the chosen user in the reply list, replaced on each reply.
     */
    private int position = 0;
    /**
     * Background images; one index is drawn per reply, and the same entry is both shown and stored
     * as the Square's bgPhoto.
     */
    private String[] imgStr = {
            "http://media.example//subpackage/upload/100-89/15781053624411464.jpeg",
            "http://media.example//subpackage/upload/100-89/15781053632826272.jpeg",
            "http://media.example//subpackage/upload/100-89/1578105363085703.jpeg",
            "http://media.example//subpackage/upload/100-89/15781053621625828.jpg",
            "http://media.example//subpackage/upload/100-89/15781053619703211.jpeg",
            "http://media.example//subpackage/upload/100-89/15781053628949718.jpeg",
            "http://media.example//subpackage/upload/100-89/15781053627066741.jpeg",
            "http://media.example//subpackage/upload/100-89/15781053616559177.jpeg",
    };
    /**
     * Tracks; one is drawn per reply, independently of the image, and stored in the Square, which
     * is where the play click reads it from.
     */
    private String[] musicStr = {
            "http://media.example//subpackage/upload/100-89/15781089646182471.mp3",
            "http://media.example//subpackage/upload/100-89/15781089658173627.mp3",
            "http://media.example//subpackage/upload/100-89/15781089655556967.mp3",
            "http://media.example//subpackage/upload/100-89/15781089642694236.mp3",
            "http://media.example//subpackage/upload/100-89/15781089639563863.mp3",
            "http://media.example//subpackage/upload/100-89/15781089652128335.mp3",
            "http://media.example//subpackage/upload/100-89/15781089649122452.mp3",
            "http://media.example//subpackage/upload/100-89/15781089635461363.mp3",
    };
    // 是否播放（正在播放1，等待播放0）
    private int playState = 0;
    // The user request of the current view; disposed with it, so no reply reaches a destroyed view.
    private CompositeDisposable disposables = new CompositeDisposable();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        foundBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_found, container, false);
        // The layout's click bindings route to this handler's onClick for the chat, report, like
        // and play views.
        foundBinding.setFoundHandler(new FoundHandler());
        activity = getActivity();
        // Walks up to the top-level activity, so an activity hosted inside another still shows the
        // dialog and sends the broadcast through the outermost one.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        // Runs after the binding exists, because the reply handler writes into it.
        init();
        return foundBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, unlike dispose, leaves the container usable, so a recreated view's init can add
        // its request again.
        disposables.clear();
    }

    private void init() {
        Map<String, String> params = new HashMap();
        params.put("sex","0");
        // Asks the server for user data with sex set to "0", after the map passes through
        // MyApplication.setParams. The call runs on the io scheduler and the reply is handled on
        // the main thread, where views may be touched.
        BaseNetWork.getInstance().createService(NetWorkApi.class).getUserData(MyApplication.setParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<UserEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the disposable lets onDestroyView cancel the request.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseEntity<UserEntity> userEntityBaseEntity) {
                        // Any other code leaves the card blank and user null, so the click handler
                        // ignores everything but report.
                        if (userEntityBaseEntity.getCode() == 1000) {
                            // nextInt needs a positive bound, so a code-1000 reply must carry at
                            // least one user; with 5 users the index runs from 0 to 4.
                            position = new Random().nextInt(userEntityBaseEntity.getData().size());
                            user = userEntityBaseEntity.getData().get(position);
                            foundBinding.nick.setText(user.getNick());
                            foundBinding.sign.setText(user.getSign());
                            Glide.with(MyApplication.getmContext()).load(user.getFace()).circleCrop().into(foundBinding.headPhoto);
                            // The image index is kept so the Square stores the same image that is
                            // shown.
                            int img_position = new Random().nextInt(imgStr.length);
                            Glide.with(MyApplication.getmContext()).load(imgStr[img_position]).centerCrop().into(foundBinding.photo);
                            // Sex 1 shows the boy icon; any other value shows the girl icon.
                            foundBinding.sex.setImageResource(user.getSex() == 1 ? R.drawable.boy : R.drawable.girl);
                            Square square = new Square();
                            square.setUserId(user.getUserId());
                            square.setNick(user.getNick());
                            square.setHeadPhoto(user.getFace());
                            square.setBgPhoto(imgStr[img_position]);
                            square.setIsLike(false);
                            square.setSign(user.getSign());
                            square.setSex(user.getSex());
                            square.setMusic(musicStr[new Random().nextInt(musicStr.length)]);
                            // Stored so the like and play clicks can find it again by user id;
                            // those lookups take the first matching row.
                            SquareManager.getINSTANCE().insert(square);
                            // The same person is also stored as a User, with sex and sign taken
                            // from the reply.
                            User foundUser = new User();
                            foundUser.setUserId(square.getUserId());
                            foundUser.setNick(square.getNick());
                            foundUser.setHeadPhoto(square.getHeadPhoto());
                            foundUser.setSex(user.getSex());
                            foundUser.setSign(user.getSign());
                            UserManager.getINSTANCE().insert(foundUser);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error text; the card stays empty and user stays null.
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public class FoundHandler {
        public void onClick(View view) {
            // Chat, like and play need the card's user, which stays null until a reply with code
            // 1000 has filled the card.
            if (user == null && view.getId() != R.id.more) {
                return;
            }
            switch (view.getId()) {
                case R.id.headPhoto://聊天
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("toUserId", user.getUserId());
                    startActivity(intent);
                    break;
                case R.id.more://举报
                    ReportDialog reportDialog = new ReportDialog(activity);
                    reportDialog.show();
                    break;
                case R.id.like: {//喜欢
                    // Takes the first Square row with this user id, and an empty result throws, so
                    // it relies on init's insert. The isLike change is only written to the table
                    // later, in onError.
                    Square square = DataBaseManager.getINSTANCE().getDaoSession().getSquareDao().queryBuilder().where(SquareDao.Properties.UserId.eq(user.getUserId())).list().get(0);
                    square.setIsLike(true);

                    //发起网络请求并保存到本地
                    Map<String, String> params = new HashMap();
                    // The request carries like set to "0", after the map passes through
                    // MyApplication.setParams.
                    params.put("like", "0");
                    BaseNetWork.getInstance().createService(NetWorkApi.class).report(MyApplication.setParams(params))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseEntity>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseEntity entity) {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // An error whose text contains "BEGIN_ARRAY but was STRING" is
                                    // treated as the server accepting the like: the Square with
                                    // isLike true is written, a toast confirms, and a
                                    // "refreshLike" broadcast goes out from the outermost
                                    // activity. Any other error only shows its message.
                                    if (e.toString().contains("BEGIN_ARRAY but was STRING")) {
                                        DataBaseManager.getINSTANCE().getDaoSession().getSquareDao().update(square);
                                        Toast.makeText(getContext(), "喜欢", Toast.LENGTH_SHORT).show();
                                        activity.sendBroadcast(new Intent("refreshLike"));
                                    } else {
                                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                    break;
                }
                case R.id.play:
                    // State 0 marks playing, fetches the track stored in this user's Square,
                    // starts it with this fragment as completion listener and hides the play
                    // button. State 1 pauses and releases the player and returns to 0.
                    if (playState == 0) {
                        playState = 1;
                        Square square = DataBaseManager.getINSTANCE().getDaoSession().getSquareDao().queryBuilder().where(SquareDao.Properties.UserId.eq(user.getUserId())).list().get(0);
                        MediaManager.playSound(square.getMusic(), FoundFragment.this);
                        foundBinding.play.setVisibility(View.INVISIBLE);
                    } else {
                        MediaManager.pause();
                        MediaManager.release();
                        playState = 0;
                    }
                    break;
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // When the track ends, releases the player, marks waiting and shows the play button again,
        // so the next click starts playback afresh.
        MediaManager.release();
        playState = 0;
        foundBinding.play.setVisibility(View.VISIBLE);
    }
}
