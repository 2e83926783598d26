/*
 * Declares a settings listener that loads everything and a view reacting to taps with or without
 * text.
 */
package com.allelia.yuekao.upmvp.contract;

public interface SettingsContract {
    public interface SettingsListener{
        void loadAll();
    }

    public interface SettingsView {

        void onTapText(String text);

        void onTap();
    }

    public interface SettingsMarker{

    }
}
