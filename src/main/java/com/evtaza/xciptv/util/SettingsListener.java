package com.evtaza.xciptv.util;

/** Receives what the settings dialog hands on. */
public interface SettingsListener {

    void onSettingChanged(int source, String keyName, String value);

    void onSettingJson(String json, String type);
}
