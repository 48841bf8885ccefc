package com.wb.cardsocial;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wb.cardsocial.activity.*;
import com.wb.cardsocial.base.DataBaseManager;
import com.wb.cardsocial.database.SquareDao;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J9: the Square tab's works carousel and recommended row, and the two full lists behind "more". */
public class SquareTest extends AppTestBase {
    @Test
    public void carouselAndRecommendedRowOpenWorksInfoChatAndTheFullLists() {
        MainActivity m = MainTest.start(MainActivity.class, null);
        MainTest.tab(m, 1).performClick();
        View v = m.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView works = v.findViewById(R.id.worksRCV), promise = v.findViewById(R.id.promiseRCV);
        waitUntil(() -> works.getAdapter() != null && promise.getAdapter() != null);
        assertEquals(8, works.getAdapter().getItemCount());
        assertEquals(20, promise.getAdapter().getItemCount());
        assertEquals(8, DataBaseManager.getINSTANCE().getDaoSession().getSquareDao().queryBuilder()
                .where(SquareDao.Properties.Music.like("http://cdn.example%")).count());
        MainTest.item(works, 0).itemView.performClick();
        worksInfo(m, "小雨");
        MainTest.item(promise, 2).itemView.findViewById(R.id.chat).performClick();
        MainTest.chatOpens(m, 1003, "晴天");

        v.findViewById(R.id.worksBtn).performClick();
        Activity hot = Robolectric.buildActivity(WorksActivity.class, MainTest.started(m, WorksActivity.class)).setup().get();
        RecyclerView list = hot.findViewById(R.id.RCV);
        MainTest.item(list, 1).itemView.performClick();
        assertEquals(8, list.getAdapter().getItemCount());
        worksInfo(hot, "阿杰");

        v.findViewById(R.id.promiseBtn).performClick();
        Activity grid = Robolectric.buildActivity(WorksActivity.class, MainTest.started(m, WorksActivity.class)).setup().get();
        list = grid.findViewById(R.id.RCV);
        MainTest.item(list, 4).itemView.findViewById(R.id.chat).performClick();
        assertEquals(20, list.getAdapter().getItemCount());
        MainTest.chatOpens(grid, 1005, "星河");
    }

    private void worksInfo(Activity from, String nick) {
        Activity a = Robolectric.buildActivity(WorksInfoActivity.class, MainTest.started(from, WorksInfoActivity.class)).setup().get();
        assertEquals(nick, ((TextView) a.findViewById(R.id.nick)).getText().toString());
    }
}
