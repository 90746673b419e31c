// Stand-in for vivo's account SDK, a sign-in service that no registry serves here:
// plain dialogs answer in place of the real service.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.UUID;

public class VivoUnionSDK {
    private static VivoAccountCallback accountCallback;
    private static boolean realNamePassed;

    /**
     * Both initSdk overloads ignore their arguments, unlike the real SDK.
     */
    public static void initSdk(Context context, String appId, boolean debug) {
    }

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        VivoAccountCallback callback = accountCallback;
        // Confirming gives fresh random openId and authtoken, not the real service's account-bound
        // values.
        ask(activity, "vivo账号登录", "登录",
                () -> callback.onVivoAccountLogin(UUID.randomUUID().toString(), UUID.randomUUID().toString(), ""),
                callback::onVivoAccountLoginCancel);
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        if (realNamePassed) {
            callback.onRealNameStatus(0);
            return;
        }
        ask(activity, "实名认证", "确认", () -> {
            realNamePassed = true;
            callback.onRealNameStatus(1);
        }, () -> callback.onRealNameStatus(2));
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        ask(activity, "退出游戏", "退出", callback::onExitConfirm, callback::onExitCancel);
    }

    private static void ask(Activity activity, String title, String confirm, Runnable onConfirm, Runnable onCancel) {
        new AlertDialog.Builder(activity).setTitle(title)
                .setPositiveButton(confirm, (dialog, which) -> onConfirm.run())
                .setNegativeButton("取消", (dialog, which) -> onCancel.run()).show();
    }
}
