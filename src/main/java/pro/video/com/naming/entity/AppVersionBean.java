package pro.video.com.naming.entity;

import java.util.Map;

/**
 * App info from /user/api/app/getInfo: the newest version and its update, the service QR code and
 * WeChat, and extra settings by key (freeType).
 */
public class AppVersionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String qrCodeContent;
        private String wechat;
        private String versionName;
        private String modifyContent;
        private String downloadUrl;
        private int updateStatus;
        private Map<String, String> extra;

        public String getQrCodeContent() {
            return qrCodeContent;
        }

        public String getWechat() {
            return wechat;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getModifyContent() {
            return modifyContent;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }

        public String getExtra(String key, String def) {
            if (extra == null || extra.get(key) == null) {
                return def;
            }
            return extra.get(key);
        }
    }
}
