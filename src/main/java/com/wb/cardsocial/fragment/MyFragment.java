/*
 * Shows the logged-in user's head photo and nick above a two-page pager of MyView pages, 0 for
 * works and 1 for likes, with two tab views that switch pages and are restyled when the page
 * changes. init reads the user from the local User table by MyApplication.getLoginUserId(). A
 * "refreshUser" broadcast, registered on the outermost activity, reads the user again and redraws
 * the photo and nick. The click handler also opens the setting and edit-info screens.
 */
package com.wb.cardsocial.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.wb.cardsocial.MyApplication;
import com.wb.cardsocial.R;
import com.wb.cardsocial.activity.EditInfoActivity;
import com.wb.cardsocial.activity.SettingActivity;
import com.wb.cardsocial.adapter.ViewPagerAdapter;
import com.wb.cardsocial.base.DataBaseManager;
import com.wb.cardsocial.database.User;
import com.wb.cardsocial.database.UserDao;
import com.wb.cardsocial.databinding.FragmentMyBinding;
import com.wb.cardsocial.view.MyView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyFragment extends Fragment implements ViewPager.OnPageChangeListener {
    private FragmentMyBinding myBinding;
    /**
     * Page fragments; their indexes in fragments match the tabs and the pager positions.
     */
    private MyView works, likes;
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter adapter;
    /**
     * Tab views in page order, so a tab's index equals the page it selects.
     */
    private List<TextView> tabs = new ArrayList<>();
    private Activity activity;
    private int state;
    private User user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);
        myBinding.setMyHandler(new MyHandler());
        activity = getActivity();
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        activity.registerReceiver(broadcastReceiver, new IntentFilter("refreshUser"));
        init();
        return myBinding.getRoot();
    }

    private void init() {
        // A recreated view builds both lists anew.
        fragments.clear();
        tabs.clear();
        works = MyView.newInstance(0);
        likes = MyView.newInstance(1);
        fragments.add(works);
        fragments.add(likes);
        tabs.add(myBinding.works);
        tabs.add(myBinding.like);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        // Takes the first User row with the login id; no such row throws, so the logged-in user
        // must already be stored.
        user = DataBaseManager.getINSTANCE().getDaoSession().getUserDao().queryBuilder().where(UserDao.Properties.UserId.eq(MyApplication.getLoginUserId())).list().get(0);
        Glide.with(activity).load(user.getHeadPhoto()).circleCrop().into(myBinding.headPhoto);
        myBinding.nick.setText(user.getNick());

        myBinding.myViewPager.setAdapter(adapter);
        // Tabs are restyled only on a page change; until then they keep the layout's styles.
        myBinding.myViewPager.addOnPageChangeListener(this);
    }


    public class MyHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.works:
                    // When this changes the page, the pager calls onPageSelected, which restyles
                    // the tabs.
                    myBinding.myViewPager.setCurrentItem(0);
                    break;
                case R.id.like:
                    myBinding.myViewPager.setCurrentItem(1);
                    break;
                case R.id.setting:
                    Intent intent = new Intent(getContext(), SettingActivity.class);
                    startActivity(intent);
                    break;
                case R.id.editInfo:
                    Intent intent1 = new Intent(getContext(), EditInfoActivity.class);
                    startActivity(intent1);
                    break;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setTabsState(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setTabsState(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            // The selected tab gets my_tab_s and white text, the others my_tab_n and grey #666666;
            // position 1, for example, highlights the like tab and resets works.
            tabs.get(i).setBackgroundResource(i == position ? R.drawable.my_tab_s : R.drawable.my_tab_n);
            tabs.get(i).setTextColor(Color.parseColor(i == position ? "#FFFFFF" : "#666666"));
        }
    }

    // 用户资料更新后刷新头像和昵称
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Objects.equals(action, "refreshUser")) {
                // Same query as init, so the row must still exist.
                user = DataBaseManager.getINSTANCE().getDaoSession().getUserDao().queryBuilder().where(UserDao.Properties.UserId.eq(MyApplication.getLoginUserId())).list().get(0);
                Glide.with(activity).load(user.getHeadPhoto()).circleCrop().into(myBinding.headPhoto);
                myBinding.nick.setText(user.getNick());
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered on the outermost activity in onCreateView.
        activity.unregisterReceiver(broadcastReceiver);
    }

}
