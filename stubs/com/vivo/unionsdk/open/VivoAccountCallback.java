// Stand-in for vivo's account SDK (see VivoUnionSDK).
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String openId, String authtoken, String extra);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
