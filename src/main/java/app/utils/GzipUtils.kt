/*
 * Decompresses gzip and raw zlib byte arrays into bytes or strings, reporting failures by printing
 * the stack trace and returning null or an empty array instead of throwing. gunzipToString wraps
 * the input in a GZIPInputStream and drains it into a ByteArrayOutputStream before decoding with
 * the named charset. inflateToString runs inflate first, then decodes its bytes, so an inflate
 * failure reaches the caller as an empty string. closeQuietly releases the streams in
 * gunzipToString's finally block, and every method sits on the companion GzipHelper, so callers
 * need no instance.
 */
package app.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.zip.DataFormatException
import java.util.zip.GZIPInputStream
import java.util.zip.Inflater

/**
 * Gzip解压缩工具类
 */
abstract class GzipUtils {
    companion object GzipHelper {
        /**
         * 将Gzip压缩的字节数组解压为字符串
         *
         * @param compressed 压缩的字节数组
         * @param charsetName 字符集名称（如"UTF-8"）
         * @return 解压后的字符串
         */
        fun gunzipToString(compressed: ByteArray, charsetName: String?): String? {
            // The input length sizes both the GZIPInputStream's internal buffer and the read
            // buffer, so the input must be non-empty: a size of 0 makes the GZIPInputStream
            // constructor throw IllegalArgumentException, which leaves this method.
            val bufferSize = compressed.size
            var isb: GZIPInputStream? = null
            var bis: ByteArrayInputStream? = null
            try {
                // 创建字节数组输入流
                bis = ByteArrayInputStream(compressed)

                // 创建GZIP输入流
                isb = GZIPInputStream(bis, bufferSize)

                // 读取解压缩数据
                val decompressed = ByteArrayOutputStream()
                val buffer = ByteArray(bufferSize)
                var temp: Int
                // read returns -1 at end of stream, and each pass appends only the temp bytes
                // actually filled, so a short final chunk adds no stale data.
                while (isb.read(buffer).also { temp = it } != -1) {
                    decompressed.write(buffer, 0, temp)
                }
                // Charset.forName throws for a null or unknown name, and that exception is not an
                // IOException, so it leaves the method after the finally block runs.
                return String(decompressed.toByteArray(), Charset.forName(charsetName))
            } catch (e: IOException) {
                // A corrupt or truncated gzip stream ends up here and the method falls through to
                // return null.
                e.printStackTrace()
            } finally {
                // Closing the GZIPInputStream also closes the ByteArrayInputStream it wraps, and
                // closing a ByteArrayInputStream again has no effect.
                closeQuietly(isb)
                closeQuietly(bis)
            }
            return null
        }

        /**
         * 静默关闭Closeable资源
         *
         * @param closeable 要关闭的资源
         */
        fun closeQuietly(closeable: Closeable?) {
            // Null is skipped, so the finally block can pass streams that were never created
            // because an earlier step threw.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: RuntimeException) {
                    // Only checked exceptions from close are swallowed, and runtime exceptions
                    // still reach the caller.
                    throw e
                } catch (e: Exception) {
                    // 忽略其他异常
                }
            }
        }

        /**
         * 解压缩字节数组
         *
         * @param bytesToDecompress 要解压缩的字节数组
         * @return 解压缩后的字节数组
         */
        fun inflate(bytesToDecompress: ByteArray): ByteArray {
            // Inflated bytes are collected one by one into this boxed list, then copied into a
            // primitive array once inflation stops.
            val decompressedData = ArrayList<Byte?>()
            var resultArray = ByteArray(0)

            // 初始化Inflater
            val decompresser = Inflater()
            decompresser.setInput(bytesToDecompress, 0, bytesToDecompress.size)

            try {
                // The loop runs until the Inflater reports no remaining input, and each pass
                // inflates into a fresh buffer as large as the input, so empty input skips the
                // loop and returns an empty array.
                while (!decompresser.needsInput()) {
                    val buffer = ByteArray(bytesToDecompress.size)
                    val cmpSize = decompresser.inflate(buffer)
                    for (k in 0 until cmpSize) {
                        decompressedData.add(buffer[k])
                    }
                }

                // 转换为byte数组
                resultArray = ByteArray(decompressedData.size)
                for (k in resultArray.indices) {
                    // Entries are never null because only bytes from buffer are added, so the !!
                    // unboxing cannot throw.
                    resultArray[k] = decompressedData[k]!!
                }
            } catch (e: DataFormatException) {
                // A DataFormatException can only come from the loop, so resultArray is still the
                // empty array from its initialization, and end() below still releases the
                // Inflater.
                e.printStackTrace()
            }

            // 关闭Inflater
            decompresser.end()

            return resultArray
        }

        /**
         * 解压缩字节数组并转换为字符串
         *
         * @param bytesToDecompress 要解压缩的字节数组
         * @param charsetName 字符集名称（如"UTF-8"）
         * @return 解压后的字符串
         */
        fun inflateToString(bytesToDecompress: ByteArray, charsetName: String): String? {
            // inflate never returns null, so malformed input yields an empty array here and then
            // an empty string.
            val inflatedBytes = inflate(bytesToDecompress)
            var result: String? = null
            try {
                // charset() resolves the name through Charset.forName.
                result = String(inflatedBytes, 0, inflatedBytes.size, charset(charsetName))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            return result
        }
    }
}
