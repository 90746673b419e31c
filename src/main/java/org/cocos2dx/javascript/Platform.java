/*
 * Connects an Android game host to vivo's union account SDK, vivo's ad SDK and Umeng analytics
 * through static entry points. The init_ methods start each SDK with the application instance from
 * Mapplication.getInstance(). onInit then runs a login loop on the given activity: it starts the
 * union SDK, registers an account callback and calls login. A successful login leads to a
 * real-name check whose failing statuses finish the activity, while logout or cancel shows a
 * dialog that either retries login or ends the process. The only shared state is the lazily
 * created singleton.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.qdjy.zjnddk.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class Platform {
    /**
     * Set on the first getInstance call; the instance methods keep no other state, so every static
     * entry point works through this one object.
     */
    private static Platform instance;

    public static void init_game_core(){
        VivoConfigInfo configInfo = new VivoConfigInfo();
        // Privacy consent is marked as passed in the config before initSdk receives it.
        configInfo.setPassPrivacy(true);
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false, configInfo);
    }
    public static void init_game_ad(){
        VivoAdManager.getInstance().init(Mapplication.getInstance(), "YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit","suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                // Each failure logs the error and starts another init with the same media id and a
                // new callback, so retries continue for as long as init keeps failing.
                VOpenLog.e("SDKInit","failed: " + vivoAdError.toString());
                // SDK初始化失败可以重新再次初始化
                Platform.init_game_ad();
            }
        });
        VOpenLog.setEnableLog(true);
    }

    /**
     * Runs preInit, then records consent as granted, then runs the full init, with the same app
     * key and channel string at each step; automatic page collection is set last.
     */
    public static void init_um(){
        //预初始化
        UMConfigure.preInit(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY", "huawei");
        //同意隐私协议
        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(), true);
        //初始化
        UMConfigure.init(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY", "huawei", UMConfigure.DEVICE_TYPE_PHONE, "");
        //自动采集页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * The union SDK is started first, then the callback is registered and login begins, so the
     * callback is in place before a login result arrives.
     */
    public static void onInit(Activity activity) {
        Platform.getInstance().init_vivo(activity);
        Platform.getInstance().setLoginListener(activity);
    }

    public static void onExit(Activity activity) {
        Platform.getInstance().showExitDialog(activity);
    }

    public static void moreGame (Activity activity) {

    }

    /**
     * Builds the instance on the first call; every later call returns that same object.
     */
    public static Platform getInstance() {
        if (instance == null) {
            instance = new Platform();
        }
        return instance;
    }

    /**
     * Initializes the union SDK without a config object; the activity argument is not used.
     */
    private void init_vivo(Activity activity) {
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false);
    }


    private void setLoginListener(Activity mainActivity){

        // The callbacks are registered before the login call below, so the outcome of that login
        // reaches them.
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String openId, String authtoken,
                                           String extra) {
                // A successful login leads straight to the real-name check; openId, authtoken and
                // extra are not stored.
                fillRealName(mainActivity);
                Log.d("test","onVivoAccountLogin");
            }

            @Override
            public void onVivoAccountLogout(int i) {
                Log.d("test","onVivoAccountLogout: "+i);
                // Logout and cancel both open the same blocking dialog, which either logs in again
                // or quits.
                showLoginTips(mainActivity);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                showLoginTips(mainActivity);
            }
        });
        VivoUnionSDK.login(mainActivity);

    }

    private void showLoginTips(Activity mainActivity){
        // The dialog is not cancelable, so back presses and outside touches cannot close it and
        // the player must choose a button. Confirm calls login again, and its result comes back
        // through the registered account callback.
        new AlertDialog.Builder(mainActivity).setIcon(R.mipmap.ic_launcher).setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏").
                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VivoUnionSDK.login(mainActivity);
                    }
                }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Finishes the activity and then ends the whole process with status 0.
                mainActivity.finish();
                System.exit(0);
            }
        }).setCancelable(false).create().show();
    }

    /**
     * 实名制查询：
     * 游戏在登录成功后调用。
     */
    public void fillRealName(Activity activity){
        // Status 0 (already verified) and 1 (verified now) only show a toast and let play
        // continue. Statuses 2 to 5 (failed, unknown, outdated vivo service plugin, non-vivo
        // phone) show a toast and finish the activity. Any other value is ignored.
        VivoUnionSDK.fillRealNameInfo(activity, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int status) {
                switch(status){
                    case 0:
                        Toast.makeText(activity,"用户已实名制",Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(activity,"实名制成功",Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(activity,"实名制失败",Toast.LENGTH_SHORT).show();
                        activity.finish();
                        break;
                    case 3:
                        Toast.makeText(activity,"实名状态未知",Toast.LENGTH_SHORT).show();
                        activity.finish();
                        break;
                    case 4:
                        Toast.makeText(activity,"apk版本不支持，请去应用商店更新vivo服务安全插件",Toast.LENGTH_SHORT).show();
                        activity.finish();
                        break;
                    case 5:
                        Toast.makeText(activity,"非vivo手机不支持",Toast.LENGTH_SHORT).show();
                        activity.finish();
                        break;
                    default:
                        break;
                }
            }
        });

    }


    public void showExitDialog(Activity activity) {
        // Exit is handed to the SDK's exit flow: a confirm finishes the activity, and a cancel
        // leaves the game running.
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                //确认退出游戏
                activity.finish();
            }

            @Override
            public void onExitCancel() {
                //取消退出游戏
            }
        });
    }


}
