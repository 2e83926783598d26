/*
 * Shows a fixed maintenance screen from the activity_maintenance layout; there is no logic beyond
 * setting the content view.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.allelia.yuekao.R;

/**
 * 系统维护界面
 * */

public class MaintenanceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
    }
}
