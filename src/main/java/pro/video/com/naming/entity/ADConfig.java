package pro.video.com.naming.entity;

/**
 * 广告开关 from /user/api/sso/getConfig (data.adconfig): 0 turns a place's ads off.
 */
public class ADConfig {
    private int ad1;
    private int ad2;
    private int ad3;
    private int ad4;

    public int getAd1() {
        return ad1;
    }

    public int getAd2() {
        return ad2;
    }

    public int getAd3() {
        return ad3;
    }

    public int getAd4() {
        return ad4;
    }
}
