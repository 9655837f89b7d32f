package pro.video.com.naming.entity;

/**
 * A paid package to choose: its title, what it holds, whether it is chosen, and its id.
 */
public class PayMethod {
    private String title;
    private String describe;
    private boolean checked;
    private String id;

    public PayMethod(String title, String describe, boolean checked, String id) {
        this.title = title;
        this.describe = describe;
        this.checked = checked;
        this.id = id;
    }
}
