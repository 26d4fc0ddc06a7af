/*
 * Starts one OkDownload task per call, keyed by its url, saving into the "pelrolio" folder under
 * the external storage root as name + "." + typeStatus. Only onFinish acts: it inserts the
 * DownloadDBEntity built before the download into DownFileStore, while start, progress, error and
 * remove do nothing, so a failed or removed download leaves no record. The array form calls the
 * single form once per index.
 */
package com.pelrolio.downloadcomponent.down;

import android.content.Context;
import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.pelrolio.downloadcomponent.provider.DownFileStore;

import java.io.File;

/**
 * Downloads the media a download broadcast names into the "pelrolio" folder of external storage,
 * through OkDownload, and records each finished file in DownFileStore.
 */
public class Down {

    public static void downMusic(Context context, String id, String name, String artist, String url,
                                 String phasesName, String typeStatus) {
        // The listener keeps the application context rather than the caller's, so nothing
        // shorter-lived is held until the download ends.
        final Context appContext = context.getApplicationContext();
        final String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/pelrolio/";
        // dir is the folder, not the file path; the entity is built before the download starts and
        // stored only once it finishes.
        final DownloadDBEntity entity = new DownloadDBEntity(id, name, artist, url, dir, phasesName, typeStatus);
        OkDownload.request(url, OkGo.<File>get(url))
                .folder(dir)
                .fileName(name + "." + typeStatus)
                .register(new DownloadListener(url) {
                    @Override
                    public void onStart(Progress progress) {
                    }

                    @Override
                    public void onProgress(Progress progress) {
                    }

                    @Override
                    public void onError(Progress progress) {
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        DownFileStore.getInstance(appContext).insert(entity);
                    }

                    @Override
                    public void onRemove(Progress progress) {
                    }
                })
                .save()
                .start();
    }

    /**
     * Each index of the arrays is one download, as in the single form.
     */
    public static void downMusic(Context context, String[] ids, String[] names, String[] artists, String[] urls,
                                 String[] phasesNames, String[] typesStatus) {
        // ids.length sets the count; every other array must be at least as long, or indexing
        // throws ArrayIndexOutOfBoundsException after the earlier downloads have started.
        for (int i = 0; i < ids.length; i++) {
            downMusic(context, ids[i], names[i], artists[i], urls[i], phasesNames[i], typesStatus[i]);
        }
    }
}
