/*
 * Lists the conversations stored in the local Chat table, one row per chat partner with the
 * newest-started first, and opens ChatActivity on a tap. init loads all chats when the view is
 * made, groups them by the partner's nick with getMessageListGroup, orders the groups and binds
 * them to a MessageAdapter. A "refresh_message" broadcast, registered on the outermost activity
 * from onCreateView to onDestroyView, repeats the load and grouping into the same list and
 * notifies the adapter. When the table has no rows, the no-message view is shown instead of the
 * list.
 */
package com.wb.cardsocial.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wb.cardsocial.R;
import com.wb.cardsocial.activity.ChatActivity;
import com.wb.cardsocial.adapter.MessageAdapter;
import com.wb.cardsocial.base.DataBaseManager;
import com.wb.cardsocial.database.Chat;
import com.wb.cardsocial.database.ChatDao;
import com.wb.cardsocial.databinding.FragmentMessageBinding;
import com.wb.cardsocial.utils.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MessageFragment extends Fragment {
    private Activity activity;
    private FragmentMessageBinding messageBinding;
    /**
     * Every chat row from the last load; the groups are built from it.
     */
    private List<Chat> allChatData;
    /**
     * Partner nick mapped to that partner's chats, in load order.
     */
    private Map<String, List<Chat>> messageMap;
    /**
     * One entry per partner, in display order; adapter positions index into it.
     */
    private ArrayList<List<Chat>> adapterMsgList = new ArrayList<>();
    private MessageAdapter messageAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        messageBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false);
        activity = getActivity();
        // Walks up to the outermost activity, which holds the receiver registration.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        activity.registerReceiver(broadcastReceiver, new IntentFilter("refresh_message"));
        init();
        return messageBinding.getRoot();
    }

    private void init() {
        // Takes every chat by ascending id, as the refresh does, so the first element of each group
        // is its oldest message.
        allChatData = DataBaseManager.getINSTANCE().getDaoSession().getChatDao().queryBuilder().orderAsc(ChatDao.Properties.Id).list();
        // Zero chats hide the list and show the no-message view; any chat shows the list instead.
        messageBinding.messageRCV.setVisibility(allChatData.size() == 0 ? View.GONE : View.VISIBLE);
        messageBinding.noMessage.setVisibility(allChatData.size() == 0 ? View.VISIBLE : View.GONE);
        messageMap = getMessageListGroup(allChatData);
        // A recreated view starts from an empty list.
        adapterMsgList.clear();
        //map存在list集合中
        for (Map.Entry<String, List<Chat>> entry : messageMap.entrySet()) {
            adapterMsgList.add(entry.getValue());
        }

        //list按id排序展示
        Collections.sort(adapterMsgList, new Comparator<List<Chat>>() {
            @Override
            public int compare(List<Chat> chats, List<Chat> t1) {
                // Groups compare by the id of their first chat, and every group has at least one
                // chat, so get(0) exists. After the reverse, the group whose first chat has the
                // largest id comes first: first ids 3, 7 and 5 sort to 3, 5, 7 and show as 7, 5,
                // 3.
                return chats.get(0).getId().compareTo(t1.get(0).getId());
            }
        });
        Collections.reverse(adapterMsgList);
        messageAdapter = new MessageAdapter(R.layout.recyclerview_message_item, adapterMsgList);
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        messageBinding.messageRCV.setLayoutManager(manager);
        //设置适配器
        messageBinding.messageRCV.setAdapter(messageAdapter);
        //添加分割线
        messageBinding.messageRCV.addItemDecoration(new RecyclerViewItemDecoration(0, 25));
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ChatActivity.class);
                // Opens the chat with the toUserId of the tapped group's first chat; groups are
                // keyed by nick, so this is the id stored on that one chat.
                intent.putExtra("toUserId", adapterMsgList.get(position).get(0).getToUserId());
                startActivity(intent);
            }
        });
    }

    //    重写聊天的提醒广播
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Objects.equals(action, "refresh_message")) {
                // Clears in place: adapterMsgList is the same object handed to the adapter, so it
                // is refilled rather than replaced.
                allChatData.clear();
                messageMap.clear();
                adapterMsgList.clear();
                // Unlike init, this reloads every chat with no ordering.
                allChatData.addAll(DataBaseManager.getINSTANCE().getDaoSession().getChatDao().queryBuilder().list());
                messageBinding.messageRCV.setVisibility(allChatData.size() == 0 ? View.GONE : View.VISIBLE);
                messageBinding.noMessage.setVisibility(allChatData.size() == 0 ? View.VISIBLE : View.GONE);
                messageMap = getMessageListGroup(allChatData);
                //map存在list集合中
                for (Map.Entry<String, List<Chat>> entry : messageMap.entrySet()) {
                    adapterMsgList.add(entry.getValue());
                }

                //list按id排序展示
                Collections.sort(adapterMsgList, new Comparator<List<Chat>>() {
                    @Override
                    public int compare(List<Chat> chats, List<Chat> t1) {
                        // Same ordering as init, but here each group's first chat is whichever the
                        // unordered query returned first.
                        return chats.get(0).getId().compareTo(t1.get(0).getId());
                    }
                });
                Collections.reverse(adapterMsgList);
                messageAdapter.notifyDataSetChanged();
            }
        }
    };

    //按对方昵称对聊天记录分组
    private static Map<String, List<Chat>> getMessageListGroup(List<Chat> messageList) {
        Map<String, List<Chat>> map = new HashMap<>();
        for (int i = 0; i < messageList.size(); i++) {
            Chat message = messageList.get(i);
            if (!map.containsKey(message.getToUserNick())) {
                List<Chat> list = new ArrayList<>();
                list.add(message);
                map.put(message.getToUserNick(), list);
            } else {
                List<Chat> list = map.get(message.getToUserNick());
                list.add(message);
            }
        }
        return map;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the receiver registered on the outermost activity in onCreateView.
        activity.unregisterReceiver(broadcastReceiver);
    }
}
