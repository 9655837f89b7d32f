package pro.video.com.naming.entity;

import java.io.Serializable;

/**
 * One name as the naming server gives it: the name and its surname, pinyin (syllables split by
 * spaces), 五行 of each character, score and reading; collect is 1 when the user has collected it.
 */
public class BaseInnerBean implements Serializable {
    private String name;
    private String pinyin;
    private String nameWuxing;
    private String grade;
    private String id;
    private String birthday;
    private String surname;
    private String gender;
    private String shortName;
    private String explain;
    private String wuxing;
    private String jixiong;
    private int collect;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getNameWuxing() {
        return nameWuxing;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSurname() {
        return surname;
    }

    public String getGender() {
        return gender;
    }

    public String getShortName() {
        return shortName;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getWuxing() {
        return wuxing;
    }

    public void setWuxing(String wuxing) {
        this.wuxing = wuxing;
    }

    public String getJixiong() {
        return jixiong;
    }

    public void setJixiong(String jixiong) {
        this.jixiong = jixiong;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }
}
