/*
 * Shows one of two pages in a fragment: an empty "no works" placeholder when type is 0, or a
 * three-column grid of Square records whose IsLike is true for any other type. newInstance stores
 * the type in the arguments, onCreateView reads it and finds the topmost activity, and init builds
 * the chosen page. On the likes page, refreshData re-queries the same list the adapter holds. It
 * runs on a "refreshLike" broadcast or a tap on the empty-state text, and onDestroyView
 * unregisters the receiver from that same activity.
 */
package com.wb.cardsocial.view;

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
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wb.cardsocial.R;
import com.wb.cardsocial.activity.ChatActivity;
import com.wb.cardsocial.adapter.MyLikeAdapter;
import com.wb.cardsocial.base.DataBaseManager;
import com.wb.cardsocial.database.Square;
import com.wb.cardsocial.database.SquareDao;
import com.wb.cardsocial.databinding.ViewMyBinding;
import com.wb.cardsocial.utils.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyView extends Fragment {

    private Activity activity;
    private int type;
    private ViewMyBinding viewMyBinding;
    private MyLikeAdapter likeAdapter;
    private List<Square> square = new ArrayList<>();//创建list列表存储从数据库中查找到的点赞数据
    // The likes page's receiver, unregistered when its view is destroyed; null for works.
    private BroadcastReceiver broadcastReceiver;



    /**
     * The type goes into the argument bundle rather than a field, so it is still there when the
     * fragment is recreated; newInstance(1), for example, yields the likes page.
     */
    public static MyView newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MyView myView = new MyView();
        myView.setArguments(bundle);
        return myView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewMyBinding = DataBindingUtil.inflate(inflater, R.layout.view_my, container, false);
        activity = getActivity();//找到fragment所在的activity
        // Climbs getParent until it returns null. Registration and unregistration both use this
        // same activity, so they stay paired.
        while (activity.getParent() != null) {
            activity = activity.getParent();//找到最顶层的activity
        }
        // With no arguments, type keeps its default of 0 and the works placeholder is shown.
        if (getArguments() != null) { //获取参数
            type = getArguments().getInt("type"); //获取放进去的参数
        }
        init();
        return viewMyBinding.getRoot();
    }

    private void init() {
        // Any non-zero type, such as 1 or 2, takes the likes branch.
        if (type == 0) {//0作品显示,其他：喜欢显示
            viewMyBinding.myRCV.setVisibility(View.GONE);
            viewMyBinding.noRl.setVisibility(View.VISIBLE);
            viewMyBinding.noText.setText("暂无作品");
        } else {
            /***
             * 广播更新喜欢
             */
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (Objects.equals(intent.getAction(), "refreshLike")) {
                        refreshData();
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter("refreshLike");
            // Registered on the topmost activity, so any "refreshLike" broadcast reloads the liked
            // list while this view is alive.
            activity.registerReceiver(broadcastReceiver, intentFilter);

            /***
             * 初始化数据
             */
            square = DataBaseManager.getINSTANCE().getDaoSession().getSquareDao()
                    .queryBuilder()
                    .where(SquareDao.Properties.IsLike.eq(true))
                    .list();
            // The adapter receives the same list object that refreshData later clears and refills,
            // so notifyDataSetChanged alone is enough to show new rows.
            likeAdapter = new MyLikeAdapter(R.layout.recyclerview_all_promise_item, square);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);//网格布局
            viewMyBinding.myRCV.setAdapter(likeAdapter);
            viewMyBinding.myRCV.setLayoutManager(gridLayoutManager);
            viewMyBinding.myRCV.addItemDecoration(new RecyclerViewItemDecoration(15, 10));//设置间距

            //跳转聊天
            likeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    // Position indexes square directly, which works because the adapter's data is
                    // that same list.
                    intent.putExtra("toUserId", square.get(position).getUserId());
                    startActivity(intent);
                }
            });

            //判断是否为空
            viewMyBinding.myRCV.setVisibility(square.size() > 0 ? View.VISIBLE : View.GONE);
            viewMyBinding.noRl.setVisibility(square.size() > 0 ? View.GONE : View.VISIBLE);
            viewMyBinding.noText.setText("暂无喜欢,点击刷新");
            //跳转到刷新
            viewMyBinding.noText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshData();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the likes branch creates the receiver, so the works page skips unregistering.
        if (broadcastReceiver != null) {
            activity.unregisterReceiver(broadcastReceiver);
        }
    }

    /***
     * 刷新数据
     */
    private void refreshData() {
        // Cleared and refilled in place rather than reassigned; a new list would leave the adapter
        // showing the old rows.
        square.clear();
        square.addAll(DataBaseManager.getINSTANCE().getDaoSession().getSquareDao()
                .queryBuilder()
                .where(SquareDao.Properties.IsLike.eq(true))
                .list());
        // Rebinds every item because the query may have added, removed or reordered rows.
        likeAdapter.notifyDataSetChanged();
        //判断是否为空
        viewMyBinding.myRCV.setVisibility(square.size() > 0 ? View.VISIBLE : View.GONE);
        viewMyBinding.noRl.setVisibility(square.size() > 0 ? View.GONE : View.VISIBLE);
        viewMyBinding.noText.setText("暂无喜欢,点击刷新");
    }
}
