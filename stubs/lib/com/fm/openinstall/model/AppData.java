/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry); the vendor's server is not rebuilt: install data comes from the clipboard and the
 * wake-up Uri.  Install or wake-up data: the channel code and the custom data.
 */
package com.fm.openinstall.model;

public class AppData {
    private String channel = "";
    private String data = "";

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
