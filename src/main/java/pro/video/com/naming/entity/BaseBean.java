package pro.video.com.naming.entity;

/**
 * An answer whose data is one string: a host address, "0" for a good host, a share link, an id or
 * a surname's origin.
 */
public class BaseBean {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
