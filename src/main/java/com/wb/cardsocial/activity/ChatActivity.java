/*
 * Shows a one-to-one chat between the logged-in user and the user whose id arrives in the
 * "toUserId" intent extra. init loads both users and the stored chats from the local database and
 * hands the list to ChatAdapter. That same list object is appended to later, so the adapter sees
 * new messages. Text in the edit box is mirrored into content by ChatHandler.onAfterTextChanged.
 * The send button fires a network request, and a Chat built from content is stored and shown only
 * when the error callback's text contains a particular parse message. Destroying the activity
 * broadcasts "refresh_message".
 */
package com.wb.cardsocial.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wb.cardsocial.MyApplication;
import com.wb.cardsocial.R;
import com.wb.cardsocial.adapter.ChatAdapter;
import com.wb.cardsocial.base.DataBaseManager;
import com.wb.cardsocial.database.Chat;
import com.wb.cardsocial.database.ChatDao;
import com.wb.cardsocial.database.ChatManager;
import com.wb.cardsocial.database.User;
import com.wb.cardsocial.database.UserDao;
import com.wb.cardsocial.databinding.ActivityChatBinding;
import com.wb.cardsocial.dialog.ReportDialog;
import com.wb.cardsocial.entity.BaseEntity;
import com.wb.cardsocial.network.BaseNetWork;
import com.wb.cardsocial.network.NetWorkApi;
import com.wb.cardsocial.utils.RecyclerViewItemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ChatActivity extends Activity {

    private ActivityChatBinding chatBinding;

    private Long toUserId = 0L;
    /**
     * Trimmed text of the edit box, kept current by onAfterTextChanged and read both by the empty
     * check and when the Chat is built.
     */
    private String content = "";

    private User toUser, user;

    private ChatAdapter chatAdapter;
    /**
     * Shared with chatAdapter by reference, so adding to it plus a notify call is enough to show a
     * new message.
     */
    private List<Chat> chatList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        chatBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat);

        chatBinding.setChatHandler(new ChatHandler());

        chatBinding.edit.setFocusable(true);
        chatBinding.edit.setFocusableInTouchMode(true);
        chatBinding.edit.requestFocus();

        // Falls back to 0 when the extra is missing, and init then looks up user id 0.
        toUserId = getIntent().getLongExtra("toUserId", 0);

        init();
    }

    /**
     * Must run after toUserId is set; each get(0) throws when no user row matches, so both users
     * must already exist locally.
     */
    private void init() {
        toUser = DataBaseManager.getINSTANCE().getDaoSession().getUserDao().queryBuilder()
                .where(UserDao.Properties.UserId.eq(toUserId))
                .list().get(0);
        user = DataBaseManager.getINSTANCE().getDaoSession().getUserDao().queryBuilder()
                .where(UserDao.Properties.UserId.eq(MyApplication.getLoginUserId()))
                .list().get(0);

        // The two where clauses are combined, so only chats sent by the logged-in user to this
        // partner are loaded; rows stored with the ids the other way round are not matched.
        chatList = DataBaseManager.getINSTANCE().getDaoSession().getChatDao().queryBuilder()
                .where(ChatDao.Properties.ToUserId.eq(toUserId))
                .where(ChatDao.Properties.UserId.eq(MyApplication.getLoginUserId()))
                .list();

        chatBinding.nick.setText(toUser.getNick());

        chatAdapter = new ChatAdapter(R.layout.recyclerveiw_chat_item, chatList);
        chatBinding.chatRCV.setAdapter(chatAdapter);
        chatBinding.chatRCV.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        chatBinding.chatRCV.addItemDecoration(new RecyclerViewItemDecoration(0, 15));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs on every destroy, including after the back button, so listeners are told to refresh
        // even if nothing was sent.
        sendBroadcast(new Intent("refresh_message"));
    }

    /**
     * Bound through setChatHandler, so the layout calls onClick for the buttons and
     * onAfterTextChanged for the edit box.
     */
    public class ChatHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.send:
                    // Because content is trimmed, a message of only spaces also counts as empty
                    // here.
                    if (content.equals("")) {
                        Toast.makeText(getBaseContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The request carries only this one entry as passed through
                    // MyApplication.setParams; content is not put into params.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("sex", 0 +"");
                    // Work runs on the io scheduler and callbacks on the main thread, which is why
                    // the callbacks below can touch views directly.
                    BaseNetWork.getInstance().createService(NetWorkApi.class)
                            .chat(MyApplication.setParams(params))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseEntity>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseEntity baseEntity) {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // content is read when this callback runs, not when send was
                                    // pressed, so text typed in between is what gets saved.
                                    if (e.toString().contains("BEGIN_ARRAY but was STRING")) {
                                        Chat chat = new Chat();
                                        chat.setUserId(MyApplication.getLoginUserId());
                                        chat.setUserHeadPhoto(user.getHeadPhoto());
                                        chat.setToUserId(toUserId);
                                        chat.setToUserNick(toUser.getNick());
                                        chat.setToUserHeadPhoto(toUser.getHeadPhoto());
                                        chat.setContent(content);
                                        chat.setTime(System.currentTimeMillis());
                                        chat.setIsSend(true);

                                        // Persisted before the in-memory list changes, so the
                                        // message is reloaded by init on the next visit.
                                        ChatManager.getINSTANCE().insert(chat);

                                        chatList.add(chat);
                                        // The new item sits at the last index: a list of 3 grows
                                        // to 4, so item 3 is inserted and scrolled to.
                                        chatAdapter.notifyItemInserted(chatList.size() - 1);
                                        chatBinding.chatRCV.scrollToPosition(chatList.size() - 1);
                                        chatBinding.edit.setText("");
                                    }else {
                                        // Any other failure leaves the list and the edit box
                                        // untouched and only shows the error message.
                                        Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                    break;
                case R.id.more:
                    new ReportDialog(ChatActivity.this).show();
                    break;
                case R.id.back:
                    finish();
                    break;
            }
        }

        /**
         * Called on each text change; trimming here is what makes the empty check at send ignore
         * surrounding spaces.
         */
        public void onAfterTextChanged(Editable s) {
            content = s.toString().trim();
        }
    }
}
