package com.seltanix.weibu.sociable.voice.mp3;

/**
 * JNI bridge to the native "mp3lame" library. Every method is static, so there is one shared
 * encoder state per process: call init before encode or flush, and close when done.
 */
public class Mp3Encoder {

    static {
        // Runs on first use of the class. If the library cannot be loaded, class initialization
        // fails and no method here can be called.
        System.loadLibrary("mp3lame");
    }


    /**
     * 初始化编码器
     *
     * @param inSampleRate  PCM采样率
     * @param inChannelNum  PCM通道数
     * @param outSampleRate 生成的mp3采样率
     * @param outBitrate    生成的mp3的比特率
     * @param quality       质量
     */
    public static native void init(int inSampleRate, int inChannelNum, int outSampleRate, int outBitrate, int quality);


    /**
     * 使用默认质量(7)初始化编码器
     *
     * @param inSampleRate  PCM采样率
     * @param inChannelNum  PCM通道数
     * @param outSampleRate 生成的mp3采样率
     * @param outBitrate    生成的mp3的比特率
     */
    public static void initDefault(int inSampleRate, int inChannelNum, int outSampleRate, int outBitrate) {
        // Same as init, with quality fixed at 7.
        init(inSampleRate, inChannelNum, outSampleRate, outBitrate, 7);
    }

    /**
     * 双声道编码
     *
     * @param bufferLeft    左声道数据
     * @param bufferRight   右声道数据
     * @param samples       每个声道采样深度
     * @param mp3buf        编码后的数据
     * @return              编码的Mp3数据长度
     */
    public static native int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf);

    /**
     * 将编码缓冲区内的数据写入mp3buf
     *
     * @param mp3buf 编码后的数据
     * @return 写入的数据长度
     */
    public static native int flush( byte[] mp3buf);

    /**
     * 关闭编码器
     */
    public static native void close();
}
