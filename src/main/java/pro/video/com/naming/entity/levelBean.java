/*
 * Maps the level configuration JSON onto beans whose fields use the JSON's own key names. Every
 * scalar value stays a String, level_max included, so a reader that needs a number must parse it.
 */
package pro.video.com.naming.entity;

import java.util.List;

/**
 * 等级配置, kept under the settings key "LevelData".
 */
public class levelBean {
    private String level_title;
    private String level_max;
    /**
     * Either list is null when its key is absent from the JSON, not an empty list.
     */
    private List<levelItemBean> level_list;
    private List<levelpayItemBean> level_paylist;

    public String getLevel_title() {
        return level_title;
    }

    public String getLevel_max() {
        return level_max;
    }

    public List<levelItemBean> getLevel_list() {
        return level_list;
    }

    public List<levelpayItemBean> getLevel_paylist() {
        return level_paylist;
    }

    /**
     * Declares no fields, so a parser fills each element with nothing whatever its JSON holds;
     * only how many elements the list has carries data.
     */
    public static class levelItemBean {
    }

    public static class levelpayItemBean {
        private String costType;
        private String costname;
        private String titleAlies;
        private String info;

        public String getCostType() {
            return costType;
        }

        public String getCostname() {
            return costname;
        }

        public String getTitleAlies() {
            return titleAlies;
        }

        public String getInfo() {
            return info;
        }
    }
}
