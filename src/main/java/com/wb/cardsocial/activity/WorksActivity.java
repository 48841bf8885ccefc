/*
 * Lists either hot works or recommended users, chosen by the "type" extra, from the UserEntity
 * list passed in the "user" extra. With type 0 it looks up one Square per user in the local
 * database and shows them in a vertical list; tapping one saves its author as a User and opens
 * WorksInfoActivity. With type 1 it shows the users in a three-column grid, and a child-view click
 * saves that user and opens ChatActivity.
 */
package com.wb.cardsocial.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wb.cardsocial.R;
import com.wb.cardsocial.adapter.PromiseAdapter;
import com.wb.cardsocial.adapter.WorksAdapter;
import com.wb.cardsocial.base.BaseActivity;
import com.wb.cardsocial.base.DataBaseManager;
import com.wb.cardsocial.database.Square;
import com.wb.cardsocial.database.SquareDao;
import com.wb.cardsocial.database.User;
import com.wb.cardsocial.database.UserManager;
import com.wb.cardsocial.databinding.ActivityWorksBinding;
import com.wb.cardsocial.entity.UserEntity;
import com.wb.cardsocial.utils.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class WorksActivity extends BaseActivity {

    private ActivityWorksBinding worksBinding;
    /**
     * 0 shows works and 1 shows recommended users; any other value sets the recommended title but
     * attaches no adapter.
     */
    private int type = 0;
    /**
     * Replaced in onCreate by the deserialized "user" extra.
     */
    private List<UserEntity> users = new ArrayList<>();
    /**
     * Used only for type 0: one Square per user, in the same order as users, so list positions
     * line up.
     */
    private List<Square> squares=new ArrayList<>();
    private PromiseAdapter promiseAdapter;
    private WorksAdapter worksAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        worksBinding = DataBindingUtil.setContentView(this, R.layout.activity_works);
        type = getIntent().getIntExtra("type", 0);
        users = (List<UserEntity>) getIntent().getSerializableExtra("user");
        init();
    }

    private void init() {
        worksBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        worksBinding.title.setText(type == 0 ? "热门作品" : "推荐");

        if (type == 0) {
            for (UserEntity user : users){
                // Takes the first Square whose userId matches; a user with none makes get(0)
                // throw, and further Squares by the same user are ignored.
                squares.add(DataBaseManager.getINSTANCE().
                        getDaoSession().
                        getSquareDao().
                        queryBuilder().
                        where(SquareDao.Properties.UserId.eq(user.getUserId())).
                        list().
                        get(0));
            }
            worksAdapter = new WorksAdapter(R.layout.recyclerview_all_works_item, squares);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
            worksBinding.RCV.setAdapter(worksAdapter);
            worksBinding.RCV.setLayoutManager(linearLayoutManager);
            worksBinding.RCV.addItemDecoration(new RecyclerViewItemDecoration(15, 20));
            worksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Copies the author fields from the tapped Square into a new User, and
                    // UserManager stores it before the detail page opens with that userId.
                    User user=new User();
                    user.setNick(squares.get(position).getNick());
                    user.setUserId(squares.get(position).getUserId());
                    user.setHeadPhoto(squares.get(position).getHeadPhoto());
                    user.setSex(squares.get(position).getSex());
                    user.setSign(squares.get(position).getSign());

                    UserManager.getINSTANCE().insert(user);
                    Intent intent = new Intent(getBaseContext(), WorksInfoActivity.class);
                    intent.putExtra("userId", squares.get(position).getUserId());
                    startActivity(intent);
                }
            });
        }
        if (type == 1) {
            promiseAdapter = new PromiseAdapter(R.layout.recyclerview_all_promise_item, users);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getBaseContext(), 3);
            worksBinding.RCV.setAdapter(promiseAdapter);
            worksBinding.RCV.setLayoutManager(gridLayoutManager);
            worksBinding.RCV.addItemDecoration(new RecyclerViewItemDecoration(15, 10));

            // Fires for clicks on child views inside a cell rather than on the whole cell.
            promiseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    UserEntity u = users.get(position);
                    // Builds the User with a null first argument plus the entity's id, nick, face,
                    // sex and sign, stores it, and then opens chat with that user id.
                    UserManager.getINSTANCE().insert(new User(null, u.getUserId(), u.getNick(), u.getFace(), u.getSex(), u.getSign()));
                    Intent intent = new Intent(WorksActivity.this.getBaseContext(), ChatActivity.class);
                    intent.putExtra("toUserId", users.get(position).getUserId());
                    startActivity(intent);
                }
            });
        }
    }

}
