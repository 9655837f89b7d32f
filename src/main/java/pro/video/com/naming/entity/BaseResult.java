package pro.video.com.naming.entity;

/**
 * The frame of every server answer: code 0 is success, msg the server's message.
 */
public class BaseResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
