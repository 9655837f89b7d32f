/*
 * Carries four text values together (str, type, ids and from) as a plain holder with getters and
 * setters.
 */
package pro.video.com.naming.entity;

public class Advanced {
    private String mStr = "";
    private String mType = "";
    private String mIds = "";
    private String mFrom = "";

    /**
     * Every argument is stored as given, so the empty-string defaults never survive construction
     * and a null argument stays null.
     */
    public Advanced(String str, String type, String ids, String from) {
        this.mStr = str;
        this.mType = type;
        this.mIds = ids;
        this.mFrom = from;
    }

    public String getFrom() {
        return mFrom;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public String getStr() {
        return mStr;
    }

    public void setStr(String str) {
        mStr = str;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getIds() {
        return mIds;
    }

    public void setIds(String ids) {
        mIds = ids;
    }
}
