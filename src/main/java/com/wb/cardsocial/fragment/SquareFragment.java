/*
 * Shows the square screen with two horizontal user lists, each filled from its own getUserData
 * request started in init. The first reply (size 8) is saved as Square rows, each given a
 * background image and a music address picked round-robin from the fixed arrays. Those rows are
 * read back from the database and shown in a scaling carousel; tapping one saves a User and opens
 * WorksInfoActivity. The second reply (size 20) is shown as is, and tapping a row's child view
 * saves a User and opens ChatActivity. The two buttons pass whichever lists have arrived to
 * WorksActivity, and onDestroyView cancels both requests through the shared CompositeDisposable.
 */
package com.wb.cardsocial.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leochuan.CenterSnapHelper;
import com.leochuan.ScaleLayoutManager;
import com.wb.cardsocial.MyApplication;
import com.wb.cardsocial.R;
import com.wb.cardsocial.activity.ChatActivity;
import com.wb.cardsocial.activity.WorksActivity;
import com.wb.cardsocial.activity.WorksInfoActivity;
import com.wb.cardsocial.adapter.PromiseAdapter;
import com.wb.cardsocial.adapter.WorksAdapter;
import com.wb.cardsocial.base.DataBaseManager;
import com.wb.cardsocial.database.Square;
import com.wb.cardsocial.database.SquareDao;
import com.wb.cardsocial.database.SquareManager;
import com.wb.cardsocial.database.User;
import com.wb.cardsocial.database.UserManager;
import com.wb.cardsocial.databinding.FragmentSquareBinding;
import com.wb.cardsocial.entity.BaseEntity;
import com.wb.cardsocial.entity.UserEntity;
import com.wb.cardsocial.network.BaseNetWork;
import com.wb.cardsocial.network.NetWorkApi;
import com.wb.cardsocial.utils.RecyclerViewItemDecoration;
import com.wb.cardsocial.utils.ScreenUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***************************************************
 * 功能描述: 广场
 ***************************************************/
public class SquareFragment extends Fragment {

    /**
     * Created in onCreateView before init runs, because both reply handlers reach the
     * RecyclerViews through it.
     */
    private FragmentSquareBinding squareBinding;
    private WorksAdapter worksAdapter;
    private PromiseAdapter promiseAdapter;

    /**
     * Eight background image addresses; the n-th user of the first reply gets entry n mod 8.
     */
    private String[] imgStr = {"http://cdn.example//subpackage/upload/100-89/15781053624411464.jpeg",
            "http://cdn.example//subpackage/upload/100-89/15781053632826272.jpeg",
            "http://cdn.example//subpackage/upload/100-89/1578105363085703.jpeg",
            "http://cdn.example//subpackage/upload/100-89/15781053621625828.jpg",
            "http://cdn.example//subpackage/upload/100-89/15781053619703211.jpeg",
            "http://cdn.example//subpackage/upload/100-89/15781053628949718.jpeg",
            "http://cdn.example//subpackage/upload/100-89/15781053627066741.jpeg",
            "http://cdn.example//subpackage/upload/100-89/15781053616559177.jpeg"};

    /**
     * Eight music addresses picked the same way as imgStr; the trailing comma adds no ninth
     * element.
     */
    private String[] musicStr = {"http://cdn.example//subpackage/upload/100-89/15781089646182471.mp3",
    "http://cdn.example//subpackage/upload/100-89/15781089658173627.mp3",
    "http://cdn.example//subpackage/upload/100-89/15781089655556967.mp3",
    "http://cdn.example//subpackage/upload/100-89/15781089642694236.mp3",
    "http://cdn.example//subpackage/upload/100-89/15781089639563863.mp3",
    "http://cdn.example//subpackage/upload/100-89/15781089652128335.mp3",
    "http://cdn.example//subpackage/upload/100-89/15781089649122452.mp3",
    "http://cdn.example//subpackage/upload/100-89/15781089635461363.mp3",};

    /**
     * Topmost parent of the host activity, used as the context for ScaleLayoutManager and the dp
     * conversion.
     */
    private Activity activity;

    /**
     * Starts empty, so a works button tap before the first reply opens WorksActivity with an empty
     * list; the reply then replaces the whole list.
     */
    private List<UserEntity> worksList = new ArrayList<>();
    /**
     * Replaced by the second reply's list; until then the promise button passes an empty list.
     */
    private List<UserEntity> promiseList = new ArrayList<>();
    // The two requests of the current view; disposed with it, so no reply reaches a destroyed view.
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container here; the fragment manager attaches the returned root.
        squareBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_square, container, false);
        squareBinding.setSquareHandler(new SquareHandler());

        // getActivity is non-null inside onCreateView because the fragment is attached at this
        // point.
        activity = getActivity();
        // Climbs the getParent chain until an activity with no parent; for an activity that is not
        // embedded the loop does not run.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }

        // Called only after squareBinding and activity are set, since the reply callbacks use
        // both.
        init();
        return squareBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear rather than dispose keeps the composite usable, so the init call from the next
        // onCreateView can add its requests again.
        disposables.clear();
    }

    /**
     * Handed to the binding in onCreateView; onClick tells the two buttons apart by view id.
     */
    public class SquareHandler {

        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.worksBtn:
                    Intent intent = new Intent(getContext(), WorksActivity.class);
                    // type 0 marks the works list; the promise button sends type 1 with the other
                    // list.
                    intent.putExtra("type", 0);
                    intent.putExtra("user", (Serializable) worksList);
                    startActivity(intent);
                    break;
                case R.id.promiseBtn:
                    Intent intent1 = new Intent(getContext(), WorksActivity.class);
                    intent1.putExtra("type", 1);
                    intent1.putExtra("user", (Serializable) promiseList);
                    startActivity(intent1);
                    break;
            }
        }

    }

    /**
     * 初始化
     */
    private void init() {
        HashMap<String, String> map = new HashMap<>();
        // Sent as a string and passed through MyApplication.setParams before the request is built.
        map.put("size", "8");

        BaseNetWork.getInstance().createService(NetWorkApi.class)
                .getUserData(MyApplication.setParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<UserEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroyView can cancel this request.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseEntity<UserEntity> data) {
                        // Only code 1000 is handled; any other code leaves the carousel empty with
                        // no message.
                        if (data.getCode() == 1000) {
                            worksList = data.getData();

                            // Picks the media for each user, e.g. the third user (count 2) gets
                            // imgStr[2] and musicStr[2], and a ninth user (count 8) wraps back to
                            // index 0.
                            int count = 0;

                            for (UserEntity userEntity : data.getData()) {
                                Square square = new Square();
                                square.setUserId(userEntity.getUserId());
                                square.setNick(userEntity.getNick());
                                square.setHeadPhoto(userEntity.getFace());
                                square.setBgPhoto(imgStr[count % imgStr.length]);
                                square.setSign(userEntity.getSign());
                                square.setIsLike(false);
                                square.setSex(userEntity.getSex());
                                square.setMusic(musicStr[count % musicStr.length]);
                                SquareManager.getINSTANCE().insert(square);

                                count++;
                            }

                            final List<Square> squares = new ArrayList<>();
                            // Reads each user's row back by userId and takes the first row the
                            // query returns, so the adapter shows stored Square records in the
                            // reply's user order.
                            for (UserEntity userEntity : data.getData()) {
                                List<Square> squareList = DataBaseManager.getINSTANCE().getDaoSession().getSquareDao()
                                        .queryBuilder().where(SquareDao.Properties.UserId.eq(userEntity.getUserId())).list();
                                squares.add(squareList.get(0));
                            }

                            worksAdapter = new WorksAdapter(R.layout.recyclerview_works_item, squares);
                            // The second argument is 10 dp converted to pixels for this screen.
                            ScaleLayoutManager layoutManager = new ScaleLayoutManager(activity, ScreenUtil.Dp2px(activity, 10));
                            layoutManager.setItemSpace(0);
                            //设置布局管理器
                            squareBinding.worksRCV.setAdapter(worksAdapter);
                            squareBinding.worksRCV.setLayoutManager(layoutManager);
                            // Snaps the item nearest the centre into place when scrolling stops.
                            new CenterSnapHelper().attachToRecyclerView(squareBinding.worksRCV);

                            // position indexes the final squares list captured here, which holds
                            // the same items as the adapter.
                            worksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    User user = new User();
                                    user.setNick(squares.get(position).getNick());
                                    user.setUserId(squares.get(position).getUserId());
                                    user.setHeadPhoto(squares.get(position).getHeadPhoto());
                                    user.setSex(squares.get(position).getSex());
                                    user.setSign(squares.get(position).getSign());
                                    // Saves a User built from the tapped square before opening its
                                    // details by userId.
                                    UserManager.getINSTANCE().insert(user);

                                    //查看作品和详细资料
                                    Intent intent = new Intent(getContext(), WorksInfoActivity.class);
                                    intent.putExtra("userId", squares.get(position).getUserId());
                                    startActivity(intent);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error message is toasted and worksList keeps its previous
                        // value.
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        HashMap<String, String> map1 = new HashMap<>();
        // Twenty users for the horizontal promise list.
        map1.put("size", "20");

        BaseNetWork.getInstance().createService(NetWorkApi.class)
                .getUserData(MyApplication.setParams(map1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<UserEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(final BaseEntity<UserEntity> data) {
                        if (data.getCode() == 1000) {
                            promiseList = data.getData();
                            promiseAdapter = new PromiseAdapter(R.layout.recyclerview_promise_item, data.getData());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                            //设置布局管理器
                            squareBinding.promiseRCV.setAdapter(promiseAdapter);
                            squareBinding.promiseRCV.setLayoutManager(layoutManager);
                            squareBinding.promiseRCV.addItemDecoration(new RecyclerViewItemDecoration(15, 10));

                            // A child-click listener fires only for child views the adapter
                            // registers for clicks, not for taps on the whole row.
                            promiseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    User user = new User();
                                    user.setUserId(data.getData().get(position).getUserId());
                                    user.setNick(data.getData().get(position).getNick());
                                    // The reply's face field is stored as the user's head photo.
                                    user.setHeadPhoto(data.getData().get(position).getFace());
                                    user.setSex(data.getData().get(position).getSex());
                                    user.setSign(data.getData().get(position).getSign());
                                    UserManager.getINSTANCE().insert(user);

                                    Intent intent = new Intent(getContext(), ChatActivity.class);
                                    // The chat screen receives the tapped user's id under
                                    // toUserId.
                                    intent.putExtra("toUserId", data.getData().get(position).getUserId());
                                    startActivity(intent);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same handling as the first request; promiseList stays as it was.
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
