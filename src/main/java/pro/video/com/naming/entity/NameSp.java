/*
 * Pairs an image resource id with a title for one list entry; the empty constructor plus setters
 * lets an instance be filled later.
 */
package pro.video.com.naming.entity;

public class NameSp {
    int leftImg;

    public int getLeftImg() {
        return leftImg;
    }

    public void setLeftImg(int leftImg) {
        this.leftImg = leftImg;
    }

    public NameSp(int leftImg, String title) {
        this.leftImg = leftImg;
        this.title = title;
    }

    public NameSp() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    String title;

}
