// A stand-in for ZlwAudioRecorder, written from its callers: the finished recording, called on
// the main thread.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
