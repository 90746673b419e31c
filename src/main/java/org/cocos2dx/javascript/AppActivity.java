package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game engine's activity is a host program and is not rebuilt here: this one only joins it to Platform.
 */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Platform.onInit(this);
    }

    @Override
    public void onBackPressed() {
        Platform.onExit(this);
    }
}
