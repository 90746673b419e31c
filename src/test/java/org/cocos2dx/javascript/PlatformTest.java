/*
 * Robolectric tests that start the app and drive the dialogs VivoUnionSDK shows. They click dialog
 * buttons, then check titles, messages, toasts, logs and whether the activity is finishing. Each
 * step reads the latest dialog, so the order of clicks decides which dialog is acted on.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

    /**
     * setup() takes the activity through create, start and resume, so AppActivity.onCreate has
     * called Platform.onInit before the test uses it.
     */
    private static Activity launch() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * ShadowAlertDialog keeps only the most recently shown dialog, so every helper acts on
     * whatever the last click opened.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static String title() {
        return shadowOf(dialog()).getTitle().toString();
    }

    /**
     * Idling the main looper runs queued work, so any dialog or toast the click leads to exists
     * before the next assertion.
     */
    private static void click(int button) {
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Both halves are sent because Activity tracks the back key on down and calls onBackPressed on
     * up, which leads to Platform.onExit.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void appStartRunsEveryInit() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Mapplication);
        assertEquals(AppActivity.class.getName(), app.getPackageManager()
                .getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
        assertEquals("huawei", UMConfigure.sChannel);
        // The ad init callback is posted to the main looper, so the SDKInit log line exists only
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("suceess", ShadowLog.getLogsForTag("SDKInit").get(0).msg);
    }

    @Test
    public void cancelledLoginAsksAgain() {
        // Launching opens the login dialog, and the negative button cancels the login.
        launch();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("请登录vivo账号，拒绝将退出游戏", shadowOf(dialog()).getMessage().toString());
        assertFalse(shadowOf(dialog()).isCancelable());
        // Confirming the prompt that follows a cancelled login must open the login dialog again.
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("vivo账号登录", title());
    }

    @Test
    public void realNameCheckDecidesWhetherTheGameGoesOn() {
        // realNamePassed is static and stays set after the first confirm, so these three launches
        // must stay in this order: refuse, pass, then already passed.
        Activity refused = launch();
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("实名认证", title());
        // Cancelling real-name reports status 2, which ends in a failure toast and a finishing
        // activity.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("实名制失败", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());

        Activity passed = launch();
        click(AlertDialog.BUTTON_POSITIVE);
        // The first click logs in and the second confirms real-name, which reports status 1.
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("实名制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(passed.isFinishing());

        Activity again = launch();
        // Only one click is needed here, because fillRealNameInfo answers status 0 at once and
        // shows no dialog.
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("用户已实名制", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void exitDialogFinishesOnlyOnConfirm() {
        Activity activity = launch();
        back(activity);
        assertEquals("退出游戏", title());
        // Cancelling the exit dialog must leave the activity running, so a second back press is
        // needed to test confirm.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        back(activity);
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
