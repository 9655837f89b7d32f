package pro.video.com.naming.entity;

/**
 * /user/api/sso/getConfig: the audit and ad settings, each a JSON string (AuditConfig, ADConfig).
 */
public class ConfigBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String auditconfig;
        private String adconfig;

        public String getAuditconfig() {
            return auditconfig;
        }

        public String getAdconfig() {
            return adconfig;
        }
    }
}
