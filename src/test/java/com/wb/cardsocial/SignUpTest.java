/*
 * Drives the sign-up form in FillInInfoActivity and holds helpers that the other screen tests
 * reuse. A full form stores one User row, records the login in preferences, opens MainActivity and
 * finishes every open activity. An incomplete form names the first missing field in a toast and
 * stores nothing. The helpers answer the image picker, choose a sex from the list dialog, read the
 * users table afresh and fake a signed-in user.
 */
package com.wb.cardsocial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.wb.cardsocial.activity.FillInInfoActivity;
import com.wb.cardsocial.activity.MainActivity;
import com.wb.cardsocial.activity.SettingActivity;
import com.wb.cardsocial.base.DataBaseManager;
import com.wb.cardsocial.database.User;
import com.wb.cardsocial.database.UserDao;
import com.wb.cardsocial.database.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The sign-up form; also the picker and login helpers the other screen tests share. */
public class SignUpTest extends AppTestBase {
    /**
     * Expects the next started intent to be the ACTION_GET_CONTENT picker and answers it with
     * RESULT_OK and a fixed content URI, which the form then stores as the head photo.
     */
    static void pick(Activity a) {
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photo/7")));
    }

    static void chooseSex(Activity a, int id) {
        a.findViewById(id).performClick();
        // Item 1 of the list dialog is shown as 女 and stored as sex 2 in the test below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    }

    static List<User> users() {
        UserDao dao = DataBaseManager.getINSTANCE().getDaoSession().getUserDao();
        // Clears greenDAO's identity cache so that loadAll builds entities from the rows now in
        // the table instead of returning cached objects.
        dao.detachAll();
        return dao.loadAll();
    }

    static void signIn(long userId) {
        UserManager.getINSTANCE().insert(new User(null, userId, "Ann", "content://photo/1", (byte) 1, "hi"));
        // commit writes synchronously, so activities built right after this see the user id and
        // the login flag.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putLong("id", userId).commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putBoolean("isLogin", true).commit();
    }

    private Activity form() {
        return Robolectric.buildActivity(FillInInfoActivity.class).setup().get();
    }

    @Test
    public void filledFormStoresUserSavesLoginAndOpensMain() {
        Activity other = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Activity a = form();
        a.findViewById(R.id.headPhoto).performClick();
        pick(a);
        ((EditText) a.findViewById(R.id.nick)).setText(" Bea ");
        chooseSex(a, R.id.sex);
        assertEquals("女", ((TextView) a.findViewById(R.id.sex)).getText().toString());
        ((EditText) a.findViewById(R.id.introduction)).setText("likes cards");
        a.findViewById(R.id.login).performClick();

        User u = users().get(0);
        assertEquals(258963L, (long) u.getUserId());
        assertEquals("content://photo/7 Bea 2 likes cards", u.getHeadPhoto() + " " + u.getNick() + " " + u.getSex() + " " + u.getSign());
        assertEquals(258963L, (long) MyApplication.getLoginUserId());
        assertTrue(MyApplication.getLoginState());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing() && other.isFinishing());
    }

    @Test
    public void eachMissingFieldIsNamedAndNothingIsStored() {
        Activity a = form();
        // Each click supplies one more field, so every toast names the next missing one in order:
        // photo, nick, introduction.
        a.findViewById(R.id.login).performClick();
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.headPhoto).performClick();
        pick(a);
        a.findViewById(R.id.login).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.nick)).setText("Bea");
        a.findViewById(R.id.login).performClick();
        assertEquals("请输入自我介绍", ShadowToast.getTextOfLatestToast());
        assertTrue(users().isEmpty());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(MyApplication.getLoginState());
    }
}
