package pro.video.com.naming.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pro.video.com.naming.entity.PjListBean;

/**
 * Picks the users' comments a page shows: a few of them, in a new random order each time.
 */
public class CommentUtil {
    private static final int SHOW_COUNT = 5;

    public static List<PjListBean.DataBean> getComment(List<PjListBean.DataBean> list) {
        List<PjListBean.DataBean> shown = new ArrayList<>(list);
        Collections.shuffle(shown);
        return shown.subList(0, Math.min(SHOW_COUNT, shown.size()));
    }
}
