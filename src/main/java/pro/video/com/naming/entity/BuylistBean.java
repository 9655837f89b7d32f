package pro.video.com.naming.entity;

/**
 * The names of a bought list; the screens only declare lists of NamesBean.
 */
public class BuylistBean {

    public static class NamesBean {
    }
}
