/*
 * Streams a file as an OkHttp request body and reports upload percentage on the main thread.
 * create returns an anonymous subclass whose writeTo copies the file to the sink in chunks of
 * mEachBufferSize bytes. On every 50th chunk, writeTo posts a ProgressUpdater to a main-looper
 * Handler, and the ProgressUpdater calls that body's own callback. The percentage uses the bytes
 * written before the current chunk.
 */
package me.hgj.jetpackmvvm.network

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

abstract class ProgressRequestBody : RequestBody() {

    internal var mUploadCallback: UploadCallback? = null

    interface UploadCallback {
        fun onProgressUpdate(percent: Int)
    }

    inner class ProgressUpdater(private val mUploaded: Long, private val mTotal: Long) : Runnable {

        override fun run() {
            // Multiplying by 100 before dividing keeps integer division from truncating small
            // ratios to zero. For example, 100 * 51200 / 102400 = 50.
            mUploadCallback?.onProgressUpdate((100 * mUploaded / mTotal).toInt())
        }
    }

    companion object {
        /**
         * Chunk size in bytes, shared by every body and read each time writeTo allocates its
         * buffer.
         */
        internal var mEachBufferSize = 1024
        private var mCallback: UploadCallback? = null

        fun create(type: MediaType?, file: File,uploadCallback: UploadCallback): RequestBody {
            // Kept in the companion; each body also keeps its own callback, which its
            // ProgressUpdater reports to.
            mCallback=uploadCallback
            return object : ProgressRequestBody() {
                init {
                    mUploadCallback = uploadCallback
                }

                override fun contentType(): MediaType? {
                    return type
                }

                override fun contentLength(): Long {
                    return file.length()
                }

                @Throws(IOException::class)
                override fun writeTo(sink: BufferedSink) {
                    val totalBytes = file.length()
                    val buffer = ByteArray(mEachBufferSize)// 每次上传的大小：1024 byte
                    FileInputStream(file).use { fileStream ->
                        val handler = Handler(Looper.getMainLooper())
                        var uploadedBytes: Long = 0
                        var count = 1
                        while (true) {
                            val readBytesCnt = fileStream.read(buffer)
                            if (readBytesCnt == -1) {
                                break// 上传完成
                            }

                            // count starts at 1 and is incremented after the check, so the 50th
                            // read posts first. With full 1024-byte reads, it reports 49 * 1024 =
                            // 50176 bytes. A file shorter than 50 reads posts nothing.
                            if (count++ % 50 == 0) {
                                // 回调上传进度
                                handler.post(ProgressUpdater(uploadedBytes, totalBytes))
                            }
                            uploadedBytes += readBytesCnt.toLong()
                            // Each call to writeTo reopens the file and restarts the byte count
                            // and chunk counter from zero.
                            sink.write(buffer, 0, readBytesCnt)
                        }
                    }
                }
            }
        }
    }
}
