/*
 * Keeps the WhatsppSaverMainActivity passed to its constructor and does nothing else.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

public class StatusLoader {
    private WhatsppSaverMainActivity activity;

    public StatusLoader(WhatsppSaverMainActivity activity) {
        this.activity = activity;
    }
}
