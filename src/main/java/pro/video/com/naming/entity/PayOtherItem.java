package pro.video.com.naming.entity;

/**
 * A free way to unlock: its background picture, title, text and button word.
 */
public class PayOtherItem {
    private int imgRes;
    private String title;
    private String info;
    private String buttonText;

    public PayOtherItem(int imgRes, String title, String info, String buttonText) {
        this.imgRes = imgRes;
        this.title = title;
        this.info = info;
        this.buttonText = buttonText;
    }
}
