/*
 * Records mono microphone audio into one file per recording, from a single shared instance.
 * startRecord spawns a capture thread that reads AudioRecord, writes each chunk through write and
 * passes it to deliver for data, spectrum and volume callbacks. pauseRecord, stopRecord,
 * cancelRecord and releaseRecord first end that thread with endCapture, and all but pause then
 * finish the file with closeOutput. The public state-changing methods are synchronized; status and
 * capturing are volatile because the capture thread and other callers read them. Every listener
 * call and error report goes through post to the main thread.
 */
package com.seltanix.weibu.sociable.voice;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.CloseUtils;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.sociable.voice.listener.RecordDataListener;
import com.seltanix.weibu.sociable.voice.listener.RecordFftDataListener;
import com.seltanix.weibu.sociable.voice.listener.RecordResultListener;
import com.seltanix.weibu.sociable.voice.listener.RecordSoundSizeListener;
import com.seltanix.weibu.sociable.voice.listener.RecordStateListener;
import com.seltanix.weibu.sociable.voice.mp3.Mp3Encoder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/******************************************************
 * 描述: 录音机，单例。用 AudioRecord 从麦克风读单声道 PCM，在子线程写入 RecordConfig 指定目录下的
 * 文件：PCM 原样写入，WAV 在停止时补上 44 字节文件头，MP3 经 Mp3Encoder（native mp3lame）编码。
 * 一次录音 = prepare → start（可 pause 后再 start 续录）→ stop（保留文件）或 cancel（删除文件）。
 * 所有监听器都在主线程回调。
 *****************************************************/
public class AudioRecorder {

    private static final String TAG = "AudioRecorder";
    private static final int WAV_HEADER_SIZE = 44;
    /**
     * Sample count of the spectrum; it must stay a power of two, since the bit reversal and
     * butterfly loops in fft assume it. 256 gives 128 bands.
     */
    private static final int FFT_SIZE = 256;

    private static final AudioRecorder INSTANCE = new AudioRecorder();

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    /**
     * Settings for the next prepareRecord; recordConfig keeps those of the open file, so setConfig
     * during a recording does not change its sample rate or format.
     */
    private RecordConfig config = new RecordConfig();
    /** 当前这次录音所用的配置，prepare 时取定 */
    private RecordConfig recordConfig;
    /**
     * Volatile so getStatus on any thread sees the latest value at once, before state listeners
     * hear of it on the main thread.
     */
    private volatile AudioRecordStatus status = AudioRecordStatus.AUDIO_RECORD_RELEASE;
    private RecordDataListener recordDataListener;
    private RecordFftDataListener recordFftDataListener;
    private RecordResultListener recordResultListener;
    private RecordSoundSizeListener recordSoundSizeListener;
    private RecordStateListener recordStateListener;

    /** 当前这次录音的文件及输出，prepare 时打开，stop/cancel/release 时关闭 */
    private File recordFile;
    private RandomAccessFile output;
    /**
     * Format of the file currently open; write and closeOutput branch on it rather than on config,
     * which may have changed since.
     */
    private RecordConfig.RecordFormat outputFormat;
    /**
     * PCM bytes written so far for PCM and WAV output; the WAV header sizes come from it. MP3
     * output does not add to it.
     */
    private long dataLength;
    private Thread captureThread;
    /**
     * Loop flag of the capture thread, checked before each read and cleared by endCapture.
     */
    private volatile boolean capturing;

    private AudioRecorder() {
    }

    public RecordConfig getConfig() {
        return config;
    }

    /**
     * 新配置从下一次 prepare 起生效
     */
    public void setConfig(RecordConfig config) {
        this.config = config;
    }

    public AudioRecordStatus getStatus() {
        return status;
    }

    /**
     * Null before the first prepare and after cancelRecord.
     */
    public String getRecordPath() {
        return recordFile == null ? null : recordFile.getAbsolutePath();
    }

    public void setRecordDataListener(RecordDataListener recordDataListener) {
        this.recordDataListener = recordDataListener;
    }

    public void setRecordFftDataListener(RecordFftDataListener recordFftDataListener) {
        this.recordFftDataListener = recordFftDataListener;
    }

    public void setRecordResultListener(RecordResultListener recordResultListener) {
        this.recordResultListener = recordResultListener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener recordSoundSizeListener) {
        this.recordSoundSizeListener = recordSoundSizeListener;
    }

    public void setRecordStateListener(RecordStateListener recordStateListener) {
        this.recordStateListener = recordStateListener;
    }

    /**
     * 新建录音文件并打开输出；上一次未结束的录音被丢弃
     */
    public synchronized void prepareRecord() {
        // An open output means the last recording was neither stopped nor cancelled: its thread is
        // stopped, its file closed and deleted.
        if (output != null) {
            endCapture();
            closeOutput();
            recordFile.delete();
        }
        recordConfig = config;
        RecordConfig.RecordFormat format = config.getFormat();
        File dir = new File(config.getRecordDir());
        dir.mkdirs();
        // Milliseconds in the name keep two prepares within one second from reusing a file.
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        recordFile = new File(dir, name + format.getExtension());
        try {
            output = new RandomAccessFile(recordFile, "rw");
            // Empties the file in case one with this name already exists.
            output.setLength(0);
            if (format == RecordConfig.RecordFormat.WAV) {
                // Placeholder for the 44-byte header, which closeOutput writes over once the data
                // length is known.
                output.write(new byte[WAV_HEADER_SIZE]);
            } else if (format == RecordConfig.RecordFormat.MP3) {
                Mp3Encoder.initDefault(config.getSampleRate(), 1, config.getSampleRate(), 32);
            }
        } catch (IOException e) {
            // On failure output stays null and the status is unchanged, so startRecord sees the
            // null and gives up.
            LLog.e(TAG, "prepareRecord: " + e);
            CloseUtils.closeIOQuietly(output);
            output = null;
            notifyError("录音文件创建失败");
            return;
        }
        outputFormat = format;
        dataLength = 0;
        setStatus(AudioRecordStatus.AUDIO_RECORD_PREPARE);
    }

    /**
     * 开始录音；暂停中则续录到同一文件，没有准备好的文件则先 prepare
     */
    public synchronized void startRecord() {
        // Already recording: a second start would launch a second capture thread on the same file.
        if (status == AudioRecordStatus.AUDIO_RECORD_START) {
            return;
        }
        // A paused recording still has its output open, so this is skipped and capture appends to
        // the same file.
        if (output == null) {
            prepareRecord();
            if (output == null) {
                return;
            }
        }
        // Set before the thread starts, otherwise capture could read false and exit at once.
        capturing = true;
        captureThread = new Thread(this::capture, "AudioRecorder");
        captureThread.start();
        setStatus(AudioRecordStatus.AUDIO_RECORD_START);
    }

    public synchronized void pauseRecord() {
        if (status != AudioRecordStatus.AUDIO_RECORD_START) {
            return;
        }
        // Ends the thread but leaves the file open, so the next startRecord continues it.
        endCapture();
        setStatus(AudioRecordStatus.AUDIO_RECORD_PAUSE);
    }

    /**
     * 结束录音，写完文件并回调结果
     */
    public synchronized void stopRecord() {
        // Nothing open, also after an earlier stop: a second stop does nothing and reports no
        // result.
        if (output == null) {
            return;
        }
        endCapture();
        closeOutput();
        setStatus(AudioRecordStatus.AUDIO_RECORD_STOP);
        // Taken now because a later prepareRecord or cancelRecord replaces or clears recordFile
        // before the posted callback runs.
        File result = recordFile;
        post(() -> {
            RecordResultListener listener = recordResultListener;
            if (listener != null) {
                listener.onResult(result);
            }
        });
    }

    /**
     * 放弃本次录音（进行中或已停止的），删除文件
     */
    public synchronized void cancelRecord() {
        // After stopRecord output is already null, so only the file is deleted.
        if (output != null) {
            endCapture();
            closeOutput();
        }
        if (recordFile != null) {
            recordFile.delete();
            recordFile = null;
        }
        setStatus(AudioRecordStatus.AUDIO_RECORD_CANCEL);
    }

    /**
     * 结束仍在进行的录音（文件写完保留，不回调结果）并去掉所有监听器
     */
    public synchronized void releaseRecord() {
        // Unlike stopRecord, the finished file is kept but no onResult is posted.
        if (output != null) {
            endCapture();
            closeOutput();
        }
        setStatus(AudioRecordStatus.AUDIO_RECORD_RELEASE);
        recordDataListener = null;
        recordFftDataListener = null;
        recordResultListener = null;
        recordSoundSizeListener = null;
        recordStateListener = null;
    }

    /**
     * 录音线程：读麦克风，写文件，回调数据、频谱和音量
     */
    private void capture() {
        // Reads recordConfig, not config, so rate and encoding match the header and encoder set up
        // in prepareRecord.
        int sampleRate = recordConfig.getSampleRate();
        int encoding = recordConfig.getEncodingConfig();
        // Smallest buffer the device allows; each read fills at most this many bytes, which sets
        // how often listeners are called.
        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, encoding);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                AudioFormat.CHANNEL_IN_MONO, encoding, bufferSize);
        // When the recorder cannot be set up, for example without microphone permission, the error
        // is reported and the thread ends without reading.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            notifyError("录音机初始化失败");
            return;
        }
        byte[] buffer = new byte[bufferSize];
        try {
            audioRecord.startRecording();
            while (capturing) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                // A negative count is an AudioRecord error code; the loop ends but the file stays
                // open until stop or cancel.
                if (read < 0) {
                    notifyError("录音读取失败: " + read);
                    break;
                }
                if (read > 0) {
                    // A copy of exactly the bytes read, since buffer is overwritten by the next
                    // read while posted callbacks may still hold data.
                    byte[] data = Arrays.copyOf(buffer, read);
                    short[] samples = toSamples(data);
                    write(data, samples);
                    deliver(data, samples);
                }
            }
            audioRecord.stop();
        } catch (IOException e) {
            LLog.e(TAG, "capture: " + e);
            notifyError("录音文件写入失败");
        } finally {
            audioRecord.release();
        }
    }

    private void write(byte[] data, short[] samples) throws IOException {
        if (outputFormat == RecordConfig.RecordFormat.MP3) {
            // Output space of 1.25 times the sample count plus 7200 bytes, the worst-case size
            // mp3lame gives for one encode call; 1024 samples need 8480 bytes.
            byte[] mp3 = new byte[(int) (7200 + samples.length * 1.25)];
            // The mono samples go in as both left and right channel; the result is how many MP3
            // bytes came out, possibly zero while the encoder buffers.
            int length = Mp3Encoder.encode(samples, samples, samples.length, mp3);
            output.write(mp3, 0, length);
        } else {
            output.write(data);
            dataLength += data.length;
        }
    }

    private void deliver(byte[] data, short[] samples) {
        int soundSize = soundSize(samples);
        // The spectrum is computed on the capture thread, and only while an FFT listener is set.
        byte[] fft = recordFftDataListener == null ? null : fft(samples);
        // Each listener is read again when the runnable runs, so one removed in between is not
        // called.
        post(() -> {
            RecordDataListener dataListener = recordDataListener;
            if (dataListener != null) {
                dataListener.onData(data);
            }
            RecordFftDataListener fftListener = recordFftDataListener;
            if (fftListener != null && fft != null) {
                fftListener.onFftData(fft);
            }
            RecordSoundSizeListener sizeListener = recordSoundSizeListener;
            if (sizeListener != null) {
                sizeListener.onProgressChanged(soundSize);
            }
        });
    }

    /**
     * 16 位小端或 8 位无符号 PCM 转为 16 位采样
     */
    private short[] toSamples(byte[] data) {
        // 8-bit PCM is unsigned around 128: byte 128 gives 0, 255 gives 32512, 0 gives -32768.
        if (recordConfig.getBitsPerSample() == 8) {
            short[] samples = new short[data.length];
            for (int i = 0; i < data.length; i++) {
                samples[i] = (short) (((data[i] & 0xff) - 128) << 8);
            }
            return samples;
        }
        short[] samples = new short[data.length / 2];
        for (int i = 0; i < samples.length; i++) {
            // Little-endian: the low byte is masked to stay unsigned, the high byte keeps its
            // sign, so bytes 0x34, 0x12 give 0x1234. An odd trailing byte is dropped.
            samples[i] = (short) ((data[2 * i] & 0xff) | (data[2 * i + 1] << 8));
        }
        return samples;
    }

    /**
     * 音量（分贝）：采样均方值取 10*log10，满幅正弦约 87，静音为 0
     */
    static int soundSize(short[] samples) {
        if (samples.length == 0) {
            return 0;
        }
        double sum = 0;
        for (short sample : samples) {
            sum += (double) sample * sample;
        }
        double mean = sum / samples.length;
        // A full-scale sine of amplitude 32767 has a mean square near 5.37e8, and 10*log10 of that
        // is 87. A mean below 1 would give a negative value, so it is 0.
        return mean < 1 ? 0 : (int) (10 * Math.log10(mean));
    }

    /**
     * 前 FFT_SIZE 个采样（不足补 0）的频谱，FFT_SIZE/2 个频段的幅度，满幅为 127
     */
    static byte[] fft(short[] samples) {
        int n = FFT_SIZE;
        double[] re = new double[n];
        double[] im = new double[n];
        // Samples are scaled to -1..1; those past 256 are ignored and missing ones stay 0.
        for (int i = 0; i < n && i < samples.length; i++) {
            re[i] = samples[i] / 32768.0;
        }
        // Bit-reversal permutation: j is i with its 8 bits reversed, built by incrementing from
        // the top bit down; for i = 1, j becomes 128. Swapping only when i < j exchanges each pair
        // once.
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j ^= bit;
            if (i < j) {
                double t = re[i]; re[i] = re[j]; re[j] = t;
                t = im[i]; im[i] = im[j]; im[j] = t;
            }
        }
        // Iterative radix-2 butterflies: each pass merges transforms of size len/2 into size len
        // using the twiddle factor e^(-2πik/len).
        for (int len = 2; len <= n; len <<= 1) {
            double angle = -2 * Math.PI / len;
            for (int i = 0; i < n; i += len) {
                for (int k = 0; k < len / 2; k++) {
                    double wr = Math.cos(angle * k), wi = Math.sin(angle * k);
                    int a = i + k, b = i + k + len / 2;
                    double xr = re[b] * wr - im[b] * wi, xi = re[b] * wi + im[b] * wr;
                    re[b] = re[a] - xr; im[b] = im[a] - xi;
                    re[a] += xr; im[a] += xi;
                }
            }
        }
        byte[] magnitudes = new byte[n / 2];
        for (int i = 0; i < n / 2; i++) {
            // Dividing by n/2 makes a full-scale sine centred on a band come out as 1, so 127;
            // only the first half is kept because the spectrum of real input is mirrored.
            double magnitude = Math.hypot(re[i], im[i]) / (n / 2);
            // Clamped to 127 so the byte cast never wraps negative.
            magnitudes[i] = (byte) Math.min(127, Math.round(magnitude * 127));
        }
        return magnitudes;
    }

    private void endCapture() {
        // Cleared first, then join waits for the loop to see it, so no write is in progress when
        // the caller closes the output. Runs under the lock; capture never takes it.
        capturing = false;
        if (captureThread != null) {
            try {
                captureThread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the thread reference is dropped even if it has not
                // finished.
                Thread.currentThread().interrupt();
            }
            captureThread = null;
        }
    }

    /**
     * 写完文件：WAV 补文件头，MP3 写出编码器缓冲并关闭编码器
     */
    private void closeOutput() {
        try {
            if (outputFormat == RecordConfig.RecordFormat.WAV) {
                // Seeks back over the placeholder written by prepareRecord.
                output.seek(0);
                output.write(wavHeader(dataLength, recordConfig.getSampleRate(), recordConfig.getBitsPerSample()));
            } else if (outputFormat == RecordConfig.RecordFormat.MP3) {
                // flush returns the encoder's remaining frames; 7200 bytes is the space mp3lame
                // asks for at flush.
                byte[] mp3 = new byte[7200];
                output.write(mp3, 0, Mp3Encoder.flush(mp3));
                Mp3Encoder.close();
            }
            output.close();
        } catch (IOException e) {
            LLog.e(TAG, "closeOutput: " + e);
            notifyError("录音文件写入失败");
            CloseUtils.closeIOQuietly(output);
        }
        // Cleared even on failure, since the other methods treat a null output as no recording
        // open.
        output = null;
    }

    /**
     * 单声道 PCM 的 WAV 文件头
     */
    static byte[] wavHeader(long dataLength, int sampleRate, int bitsPerSample) {
        int blockAlign = bitsPerSample / 8;
        byte[] header = new byte[WAV_HEADER_SIZE];
        putAscii(header, 0, "RIFF");
        // RIFF size is the file length minus 8: 44 header bytes plus data minus 8 is data plus 36.
        putInt(header, 4, (int) (dataLength + 36));
        putAscii(header, 8, "WAVE");
        putAscii(header, 12, "fmt ");
        putInt(header, 16, 16);
        // Format tag 1 is PCM, followed by a channel count of 1.
        putShort(header, 20, 1);
        putShort(header, 22, 1);
        putInt(header, 24, sampleRate);
        // Byte rate of mono audio: at 16000 Hz and 16 bits, blockAlign 2 gives 32000 bytes per
        // second.
        putInt(header, 28, sampleRate * blockAlign);
        putShort(header, 32, blockAlign);
        putShort(header, 34, bitsPerSample);
        putAscii(header, 36, "data");
        putInt(header, 40, (int) dataLength);
        return header;
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        // A 32-bit value as two 16-bit halves, low half first.
        putShort(b, at, v);
        putShort(b, at + 2, v >>> 16);
    }

    private static void putShort(byte[] b, int at, int v) {
        // Lowest byte first; each cast keeps only the low 8 bits.
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >>> 8);
    }

    private void setStatus(AudioRecordStatus status) {
        // The field changes at once while listeners hear later, so getStatus can be ahead of the
        // last onStateChange.
        this.status = status;
        post(() -> {
            RecordStateListener listener = recordStateListener;
            if (listener != null) {
                listener.onStateChange(status);
            }
        });
    }

    private void notifyError(String error) {
        post(() -> {
            RecordStateListener listener = recordStateListener;
            if (listener != null) {
                listener.onError(error);
            }
        });
    }

    private static void post(Runnable runnable) {
        // Every runnable goes to the main looper's queue and runs there in the order it was
        // posted, so state, data and result callbacks keep their order.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
