/*
 * Robolectric tests that drive the login, location, add-city and browser screens against a local
 * ApiServer. Before each test the server starts fresh along with a new login screen, and it is
 * stopped after the test. Network callbacks arrive as posts on the main looper, so tests idle that
 * looper or poll with waitFor before checking toasts, dialogs, results and started screens.
 */
package com.torvedex.nlwnlrl.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.calendar.sc.cs.R;
import com.sun.net.httpserver.HttpServer;
import com.torvedex.nlwnlrl.base.BrowserUsActivity;
import com.torvedex.nlwnlrl.bean.CityNumberBean;
import com.torvedex.nlwnlrl.main.weather.AddCityActivity;
import com.torvedex.nlwnlrl.utils.SpDefine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private HttpServer server;
    private LoginActivity login;

    @Before
    public void startServer() throws Exception {
        login = Robolectric.setupActivity(LoginActivity.class);
        server = ApiServer.start();
        // OkHttp's default proxy selector follows these JVM properties, so requests to http hosts
        // such as api.example reach the local server, which matches on the path alone.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        idle(); // Butter Knife re-enables clicks by a post that Robolectric would drop
        server.stop(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks up to 1000 times, 10 ms apart (about 10 s), idling the looper on each pass so posted
     * callbacks can make the condition true.
     */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1000);
            Thread.sleep(10);
            idle();
        }
    }

    /**
     * getNextStartedActivity consumes the intent, so repeated calls check screens in the order
     * they were started.
     */
    private static void assertOpened(Class<?> screen, Activity from) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertMainOpenedAndFinished(Activity from) {
        assertOpened(MainActivity.class, from);
        assertTrue(from.isFinishing());
    }

    @Test
    public void firstLaunchSavesCitiesAndAddsOneBeforeMain() throws Exception {
        LocationActivity location = Robolectric.setupActivity(LocationActivity.class);
        // The add-city request follows the network reply, so the test polls for it; by then the
        // server's three cities are saved.
        waitFor(() -> shadowOf(location).peekNextStartedActivityForResult() != null);
        IntentForResult request = shadowOf(location).getNextStartedActivityForResult();
        assertEquals(111, request.requestCode);
        assertEquals(AddCityActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(3, SpDefine.getCityList().size());

        AddCityActivity addCity = Robolectric.buildActivity(AddCityActivity.class, request.intent).setup().get();
        ListView list = addCity.findViewById(R.id.lv_city);
        // Position 1 is 上海, the second city in the server's reply, kept in saved order.
        assertEquals("上海", list.getItemAtPosition(1));
        list.performItemClick(null, 1, 1);
        assertTrue(addCity.isFinishing());
        Intent result = shadowOf(addCity).getResultIntent();
        assertEquals("上海", ((CityNumberBean) result.getSerializableExtra("city")).getName());

        // Handing the chosen city back with RESULT_OK makes the location screen open Main and
        // finish.
        shadowOf(location).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertMainOpenedAndFinished(location);
    }

    @Test
    public void launchWithSavedCitiesOpensMainAtOnce() {
        // One saved city, even one without a name, is enough for Main to start during setup, with
        // no waitFor.
        SpDefine.saveCityList(List.of(new CityNumberBean()));
        assertMainOpenedAndFinished(Robolectric.setupActivity(LocationActivity.class));
    }

    @Test
    public void launchWithNoCitiesOrCityServerFailingOrDownOpensMain() throws Exception {
        int[] status = {200};
        server.removeContext("/");
        // Every path now gets only a status line and no body (length -1); the status is read from
        // the array, so later changes apply.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status[0], -1);
            exchange.close();
        });
        // Pass 0 gets 200 with an empty body, pass 1 gets 500 and then stops the server, and pass
        // 2 finds the server down; all three must reach Main.
        for (int i = 0; i < 3; i++) {
            LocationActivity location = Robolectric.setupActivity(LocationActivity.class);
            waitFor(location::isFinishing);
            assertMainOpenedAndFinished(location);
            if (status[0] == 500) {
                server.stop(0);
            }
            status[0] = 500;
        }
    }

    /**
     * Idles first so posts from an earlier click, such as Butter Knife re-enabling clicks, run
     * before this one.
     */
    private void click(int id) {
        idle();
        login.findViewById(id).performClick();
    }

    private void fill(String email, String password) {
        ((TextView) login.findViewById(R.id.et_tel)).setText(email);
        ((TextView) login.findViewById(R.id.et_code)).setText(password);
    }

    private void login(String user, String password) throws Exception {
        fill(user, password);
        click(R.id.tv_login);
        // Login shows the loading dialog with the in-progress message; waiting for it to close
        // waits for the request's outcome.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("登录中...", shadowOf(dialog).getMessage().toString());
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void checkFlipsFromImageAndText() {
        click(R.id.iv_check);
        assertTrue(login.findViewById(R.id.iv_check).isSelected());
        click(R.id.tv_check);
        assertFalse(login.findViewById(R.id.iv_check).isSelected());
    }

    @Test
    public void registerOpensRegisterScreenAndBackFinishes() {
        click(R.id.tv_register);
        assertOpened(RegisterActivity.class, login);
        click(R.id.iv_back);
        assertTrue(login.isFinishing());
    }

    @Test
    public void formChecksToastTheirText() {
        // Each row is account, password and expected toast. The same empty form gives the email
        // toast from the login button and the phone toast from the code button. A valid account
        // still fails while the agreement box is unticked.
        String[][] cases = {{"", "", "请输入邮箱号"}, {"abc", "", "请输入正确的邮箱号"},
                {ApiServer.USERNAME, "", "请输入密码"}, {ApiServer.USERNAME, "1", "请先同意用户协议和隐私政策！"},
                {"", "", "请输入手机号"}, {"12345", "", "请输入正确的手机号"}};
        for (String[] c : cases) {
            fill(c[0], c[1]);
            click(c[2].contains("手机") ? R.id.tv_code : R.id.tv_login);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginWithTheAccountOpensMain() throws Exception {
        // The box is ticked first, or the agreement check would stop the login.
        click(R.id.iv_check);
        login(ApiServer.USERNAME, ApiServer.PASSWORD);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.getSharedPreferences("sdk", 0).getBoolean("is_login", false));
        assertMainOpenedAndFinished(login);
    }

    @Test
    public void loginRefusedOrServerDownStaysOnScreen() throws Exception {
        click(R.id.iv_check);
        // A phone number with a wrong password must also close the dialog; its toast is not
        // checked.
        login("13800138000", "wrong");
        login(ApiServer.USERNAME, "wrong");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // With the server down the call fails, and the screen neither starts Main nor finishes.
        server.stop(0);
        login(ApiServer.USERNAME, ApiServer.PASSWORD);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsCodeCountsDown() {
        fill("13800138000", "");
        click(R.id.tv_code);
        idle();
        TextView code = login.findViewById(R.id.tv_code);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        assertFalse(code.isEnabled());
        // idleFor advances the looper clock: one second after sending, the label reads 58s, and 60
        // more seconds pass the countdown's end, restoring the label and the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("58s", code.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", code.getText().toString());
        assertTrue(code.isEnabled());
    }

    @Test
    public void agreementOpensInBrowser() {
        // The agreement link starts BrowserUsActivity; building that activity from the same intent
        // checks the title and URL extras it carries.
        click(R.id.tv_xieyi);
        Intent intent = shadowOf(login).getNextStartedActivity();
        BrowserUsActivity browser = Robolectric.buildActivity(BrowserUsActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) browser.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://cdn.example/docs/user_agreemen.html",
                shadowOf((WebView) browser.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
