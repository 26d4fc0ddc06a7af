/*
 * Receives download broadcasts and passes the track details they carry to Down.downMusic, either
 * as single strings for one track or as arrays for a batch.
 */
package com.pelrolio.downloadcomponent.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelrolio.downloadcomponent.down.Down;

public class DownloadBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored, so only broadcasts with exactly this
        // action start a download.
        if (intent != null && "com.pelrolio.judicial.download".equals(intent.getAction())) {
            // The flag defaults to true, so a sender that omits is_single is handled as a
            // one-track request.
            boolean single = intent.getBooleanExtra("is_single", true);
            if (single) {
                // A missing extra comes back as null and is passed on unchanged.
                String id = intent.getStringExtra("id");
                String name = intent.getStringExtra("name");
                String artist = intent.getStringExtra("artist");
                String url = intent.getStringExtra("url");
                String phasesName = intent.getStringExtra("phases_name");
                String typeStatus = intent.getStringExtra("type_status");
                Down.downMusic(context, id, name, artist, url, phasesName, typeStatus);
            } else {
                // Each array is read independently, and an absent key yields null.
                String[] ids = intent.getStringArrayExtra("ids");
                String[] names = intent.getStringArrayExtra("names");
                String[] artists = intent.getStringArrayExtra("artists");
                String[] urls = intent.getStringArrayExtra("urls");
                String[] phasesNames = intent.getStringArrayExtra("phases_names");
                String[] typesStatus = intent.getStringArrayExtra("types_status");
                Down.downMusic(context, ids, names, artists, urls, phasesNames, typesStatus);
            }
        }
    }
}
