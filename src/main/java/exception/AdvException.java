package exception;

/**
 * 视频 SDK 的广告/接口异常：code 为错误码（1 初始化、2 加载、3 未加载好、4 播放），message 为原因。
 */
public class AdvException extends RuntimeException {

    private final int code;

    public AdvException(String message) {
        this(0, message);
    }

    public AdvException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
