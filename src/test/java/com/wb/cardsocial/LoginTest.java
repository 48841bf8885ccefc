/*
 * Covers LoginActivity and the two web pages linked from the login and settings screens. login()
 * starts the screen and waits for its checkAppVersion request; tap() presses login and reports
 * either the screen started next or the latest toast. With no stored user, login leads to
 * FillInInfoActivity; with user 258963 stored, it leads to MainActivity. With the server stopped,
 * the error toast names 127.0.0.1. A stored user skips the login screen only when the "login"
 * preferences also hold isLogin true.
 */
package com.wb.cardsocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.wb.cardsocial.activity.FillInInfoActivity;
import com.wb.cardsocial.activity.LoginActivity;
import com.wb.cardsocial.activity.MainActivity;
import com.wb.cardsocial.activity.SettingActivity;
import com.wb.cardsocial.activity.WebViewActivity;
import com.wb.cardsocial.database.User;
import com.wb.cardsocial.database.UserManager;
import com.wb.cardsocial.dialog.ProgressDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/** Login and its start rule; agreement and privacy pages. */
public class LoginTest extends AppTestBase {
    private ShadowApplication app;

    /**
     * Grants storage and audio permissions before each test and keeps the ShadowApplication for
     * reading started activities.
     */
    @Before
    public void grant() {
        app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
    }

    private int versionChecks() {
        // Counts the checkAppVersion requests so far, giving 0 when none has arrived.
        return server.received.getOrDefault("checkAppVersion", List.of()).size();
    }

    private Activity login() {
        int checks = versionChecks();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waiting for a count above the earlier one ties the wait to this screen's own check, not
        // to one from an earlier screen.
        waitUntil(() -> versionChecks() > checks);
        return login;
    }

    /**
     * Its id 258963 equals the userId the login request sends, so storing it changes where the
     * next login leads.
     */
    private void storeUser() {
        UserManager.getINSTANCE().insert(new User(null, 258963L, "nick", "", (byte) 1, "sign"));
    }

    private String tap(Activity login) {
        login.findViewById(R.id.loginBtn).performClick();
        // A ProgressDialog must be showing while the request runs; its closing marks the reply.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        waitUntil(() -> !progress.isShowing());
        Intent next = app.getNextStartedActivity();
        // Null means nothing was started, so the outcome is the toast text.
        return next == null ? ShadowToast.getTextOfLatestToast() : next.getComponent().getClassName();
    }

    @Test
    public void loginOpensSignUpOrMainAndToastsOtherErrors() {
        Activity login = login();
        assertEquals(FillInInfoActivity.class.getName(), tap(login));
        assertEquals("258963", server.received.get("login").get(0).get("userId"));
        storeUser();
        assertEquals(MainActivity.class.getName(), tap(login));
        assertTrue(login.isFinishing());
        server.stop();
        assertTrue(tap(login).contains("127.0.0.1"));
    }

    @Test
    public void storedUserGoesStraightToMainOnlyWithLoginFlag() {
        storeUser();
        login();
        // A stored user without the isLogin flag stays on the login screen.
        assertNull(app.getNextStartedActivity());
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putBoolean("isLogin", true).commit();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    private WebViewActivity web(Activity from, int link, String title) {
        from.findViewById(link).performClick();
        Intent intent = app.getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) web.findViewById(R.id.title)).getText().toString());
        // The WebView must have loaded the url extra passed in the intent.
        assertEquals(intent.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        return web;
    }

    @Test
    public void agreementAndPrivacyOpenTitledPagesThatShowProgressAndGoBack() {
        Activity login = login();
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        WebViewActivity web = web(login, R.id.agreement, "用户协议");
        web(login, R.id.privacy, "隐私政策");
        web(setting, R.id.agreement, "用户协议");
        web(setting, R.id.privacy, "隐私政策");
        WebView view = web.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(view);
        View progress = web.findViewById(R.id.progress);
        // Progress 100 hides the bar and a later 50 shows it again, so the bar follows each update
        // rather than hiding for good.
        shadow.getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, progress.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(view, 50);
        assertEquals(View.VISIBLE, progress.getVisibility());
        web.findViewById(R.id.back).performClick();
        assertTrue(web.isFinishing());
    }
}
