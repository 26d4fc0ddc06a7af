// A stand-in for ZlwAudioRecorder's RecordHelper, written from its callers: runs one recording.
// Samples are read from AudioRecord on a worker thread and appended to a temporary PCM file;
// pause stops reading, resume reads on into the same file, and stop writes the result file
// (WAV: a RIFF header before the samples; PCM: the samples as they are).
package com.zlw.main.recorderlib.recorder;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordHelper {

    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile RecordState state = RecordState.IDLE;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;
    private RecordConfig config;
    private File pcmFile;
    private File resultFile;
    private Thread worker;

    public RecordState getState() {
        return state;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        this.stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.resultListener = listener;
    }

    public synchronized void start(RecordConfig config) {
        if (state != RecordState.IDLE) {
            return;
        }
        this.config = config;
        String dir = config.getRecordDir();
        if (dir == null) {
            notifyError("no record dir");
            return;
        }
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            notifyError("can't create " + dir);
            return;
        }
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        pcmFile = new File(folder, name + ".tmp");
        resultFile = new File(folder, name + config.getFormat().getExtension());
        pcmFile.delete();
        record();
    }

    public synchronized void pause() {
        if (state == RecordState.RECORDING) {
            setState(RecordState.PAUSE);
        }
    }

    public synchronized void resume() {
        if (state == RecordState.PAUSE) {
            record();
        }
    }

    public synchronized void stop() {
        if (state == RecordState.IDLE || state == RecordState.STOP || state == RecordState.FINISH) {
            return;
        }
        boolean paused = state == RecordState.PAUSE;
        setState(RecordState.STOP);
        if (paused) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    awaitWorker();
                    finish();
                }
            }, "RecordHelper-finish").start();
        }
    }

    /** The previous read loop ends within one buffer once the state has left RECORDING. */
    private void awaitWorker() {
        Thread t = worker;
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void record() {
        awaitWorker();
        final int bufferSize = AudioRecord.getMinBufferSize(config.getSampleRate(),
                config.getChannelConfig(), config.getEncodingConfig());
        final AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(config.getSource(), config.getSampleRate(),
                    config.getChannelConfig(), config.getEncodingConfig(), Math.max(bufferSize, 2048));
        } catch (RuntimeException e) {
            failed("can't open the microphone: " + e.getMessage());
            return;
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            failed("can't open the microphone");
            return;
        }
        setState(RecordState.RECORDING);
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                readInto(audioRecord, Math.max(bufferSize, 2048));
            }
        }, "RecordHelper");
        worker.start();
    }

    /** Reads until the state leaves RECORDING; on STOP, writes the result. */
    private void readInto(AudioRecord audioRecord, int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        String error = null;
        // Reads are paced to real time: a source that answers at once (no microphone) doesn't
        // write faster than the sample rate.
        double bytesPerMs = config.getSampleRate() * config.getChannelCount() * config.getSampleBits() / 8000.0;
        long started = System.currentTimeMillis();
        long written = 0;
        try (OutputStream out = new FileOutputStream(pcmFile, true)) {
            audioRecord.startRecording();
            while (state == RecordState.RECORDING) {
                int n = audioRecord.read(buffer, 0, buffer.length);
                if (n > 0) {
                    out.write(buffer, 0, n);
                    written += n;
                    long ahead = (long) (written / bytesPerMs) - (System.currentTimeMillis() - started);
                    if (ahead > 0) {
                        Thread.sleep(ahead);
                    }
                } else if (n < 0) {
                    error = "microphone read failed: " + n;
                    break;
                }
            }
            audioRecord.stop();
        } catch (IOException | RuntimeException e) {
            error = "recording failed: " + e.getMessage();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            error = "recording interrupted";
        } finally {
            audioRecord.release();
        }
        if (error != null) {
            pcmFile.delete();
            failed(error);
        } else if (state == RecordState.STOP) {
            finish();
        }
    }

    private void finish() {
        try {
            if (config.getFormat() == RecordConfig.RecordFormat.PCM) {
                if (!pcmFile.renameTo(resultFile)) {
                    throw new IOException("can't rename " + pcmFile);
                }
            } else {
                writeWav(pcmFile, resultFile);
                pcmFile.delete();
            }
        } catch (IOException e) {
            failed("can't write " + resultFile + ": " + e.getMessage());
            return;
        }
        final File result = resultFile;
        setState(RecordState.FINISH);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (resultListener != null) {
                    resultListener.onResult(result);
                }
            }
        });
        setState(RecordState.IDLE);
    }

    private void writeWav(File pcm, File wav) throws IOException {
        long dataLength = pcm.length();
        int channels = config.getChannelCount();
        int bits = config.getSampleBits();
        int rate = config.getSampleRate();
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new FileOutputStream(wav)) {
            out.write(wavHeader(dataLength, rate, channels, bits));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** The 44-byte RIFF/WAVE header of a PCM file, little-endian. */
    private static byte[] wavHeader(long dataLength, int rate, int channels, int bits) {
        int blockAlign = channels * bits / 8;
        byte[] h = new byte[44];
        putAscii(h, 0, "RIFF");
        putInt(h, 4, (int) (dataLength + 36));
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, channels);
        putInt(h, 24, rate);
        putInt(h, 28, rate * blockAlign);
        putShort(h, 32, blockAlign);
        putShort(h, 34, bits);
        putAscii(h, 36, "data");
        putInt(h, 40, (int) dataLength);
        return h;
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }

    private void failed(String error) {
        state = RecordState.IDLE;
        notifyError(error);
        setState(RecordState.IDLE);
    }

    private void setState(final RecordState newState) {
        state = newState;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onStateChange(newState);
                }
            }
        });
    }

    private void notifyError(final String error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onError(error);
                }
            }
        });
    }
}
