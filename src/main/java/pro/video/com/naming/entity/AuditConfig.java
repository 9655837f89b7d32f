package pro.video.com.naming.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核配置 from /user/api/sso/getConfig (data.auditconfig): the channels and versions under review.
 */
public class AuditConfig {
    private List<String> auditchannel = new ArrayList<>();
    private List<String> auditversion = new ArrayList<>();

    public List<String> getAuditchannel() {
        return auditchannel;
    }

    public List<String> getAuditversion() {
        return auditversion;
    }
}
