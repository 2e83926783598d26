/*
 * Shows one of two layouts chosen by the "title" extra: "隐私政策" selects the privacy layout and any
 * other title the agreement layout; the same text becomes the window title.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.allelia.yuekao.R;

public class PrivacyAndPactActivity extends BaseCommonActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        setTitle(title);

        // Exact string match, so the caller must pass this same text to get the privacy layout.
        if(title.equals("隐私政策")){
            setContentView(R.layout.activity_privacy);
        }else {
            setContentView(R.layout.activity_pact);
        }
    }
}
