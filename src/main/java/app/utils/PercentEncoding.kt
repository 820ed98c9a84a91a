/*
 * Detects percent-escape sequences of the form %XX, checking the first '%' that has two characters
 * after it for two hexadecimal digits, with the helpers called statically through the companion
 * PercentEncodingHelper.
 */
package app.utils

abstract class PercentEncoding {
    companion object PercentEncodingHelper {
        /**
         * 检查给定字符是否为十六进制数字（0-9，A-F，a-f）
         *
         * @param c 要检查的字符
         * @return 如果字符是十六进制数字则返回true，否则返回false
         */
        fun isHexDigit(c: Char): Boolean {
            // ':', 'g' and 'G' are exclusive upper bounds just past '9', 'f' and 'F', so these
            // three ranges accept exactly 0-9, a-f and A-F.
            return ('0' <= c && c < ':') ||
                    ('a' <= c && c < 'g') ||
                    ('A' <= c && c < 'G')
        }

        /**
         * 检查字符串中第一个后面至少还有两个字符的'%'是否构成百分号转义序列（%XX格式）
         * 百分号转义序列由'%'字符后跟两个十六进制数字组成
         *
         * @param str 要检查的字符串
         * @return 如果该'%'后跟两个十六进制数字则返回true，否则返回false
         */
        fun hasEscapeSequence(str: String): Boolean {
            val len = str.length
            for (i in 0 until len) {
                // Only the first '%' with two following characters decides the result, for example
                // "a%2F" returns true, "%G1%41" returns false without looking at "%41", and "%4"
                // returns false.
                if (str[i] == '%' && i + 2 < str.length) {
                    val char1 = str[i + 1]
                    val char2 = str[i + 2]
                    return isHexDigit(char1) && isHexDigit(char2)
                }
            }
            return false
        }
    }
}
