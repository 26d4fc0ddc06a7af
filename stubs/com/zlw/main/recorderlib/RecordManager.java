// A stand-in for ZlwAudioRecorder's RecordManager (com.zlw.main.recorderlib), written from its
// callers: records from the microphone with Android's AudioRecord into a file under the record
// dir. MP3 can't be encoded without an encoder library, so the MP3 format is written as a WAV
// file (16-bit PCM with a RIFF header, ".wav"); PCM gives the raw samples (".pcm").
package com.zlw.main.recorderlib;

import android.app.Application;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

public class RecordManager {
    private static volatile RecordManager instance;

    private final RecordHelper helper = new RecordHelper();
    private RecordConfig config = new RecordConfig();
    private Application context;

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application, boolean showLog) {
        this.context = application;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        config.setFormat(format);
    }

    public RecordConfig getRecordConfig() {
        return config;
    }

    public void changeRecordConfig(RecordConfig config) {
        this.config = config;
    }

    public void changeRecordDir(String dir) {
        config.setRecordDir(dir);
    }

    public void setSource(int source) {
        config.setSource(source);
    }

    public void setRecordStateListener(RecordStateListener listener) {
        helper.setRecordStateListener(listener);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        helper.setRecordResultListener(listener);
    }

    public void start() {
        helper.start(config);
    }

    public void pause() {
        helper.pause();
    }

    public void resume() {
        helper.resume();
    }

    public void stop() {
        helper.stop();
    }

    public RecordHelper.RecordState getState() {
        return helper.getState();
    }
}
