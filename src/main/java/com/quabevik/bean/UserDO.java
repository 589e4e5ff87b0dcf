package com.quabevik.bean;

/**
 * The logged-in user, as the server's user JSON (api/user/info, login, register) describes it and
 * as the USER_DO table stores it (UserDODao; column order = constructor order). JSON field names
 * are the field names.
 */
public class UserDO {
    /** Local row id ("_id"), null until stored; not part of the server's JSON. */
    private Long quabevikId;
    /**
     * Field names must match the JSON keys exactly, snake case included; a renamed field no longer
     * matches its key and keeps its default value.
     */
    private int uid;
    private int checking_level;
    private String email;
    private String google_auth_url;
    /**
     * google_status, tel_status, email_status and transfer_switch are JSON booleans, while
     * is_activated, is_first_login and is_google_authed are numbers; a field type that does not
     * match its JSON value makes Gson reject the whole response.
     */
    private boolean google_status;
    private String invite_code;
    private String ip;
    private int is_activated;
    private int is_first_login;
    private int is_google_authed;
    private int safe_level;
    private String tel;
    private boolean tel_status;
    private String timestamp;
    private String twice_auth_way;
    private int user_level;
    private int vip;
    private String zendesk_id;
    private String sso_url;
    private String user_type;
    private String username;
    /**
     * Stored in USER_DO with the other constructor arguments, so it survives a restart, unlike
     * identification_info.
     */
    private String token;
    private String uuid;
    private boolean email_status;
    private boolean transfer_switch;
    private String name;
    /**
     * Identity details from api/user/info (MinePresenter copies them over); kept in memory only,
     * not stored in USER_DO.
     */
    private Object identification_info;

    /**
     * Used by Gson; any key missing from the JSON leaves its field at 0, false or null.
     */
    public UserDO() {
    }

    /**
     * A new stored field must take the same position here as its column in USER_DO, and
     * identification_info stays out because it is not stored.
     */
    public UserDO(Long quabevikId, int uid, int checking_level, String email, String google_auth_url, boolean google_status, String invite_code, String ip, int is_activated, int is_first_login, int is_google_authed, int safe_level, String tel, boolean tel_status, String timestamp, String twice_auth_way, int user_level, int vip, String zendesk_id, String sso_url, String user_type, String username, String token, String uuid, boolean email_status, boolean transfer_switch, String name) {
        this.quabevikId = quabevikId;
        this.uid = uid;
        this.checking_level = checking_level;
        this.email = email;
        this.google_auth_url = google_auth_url;
        this.google_status = google_status;
        this.invite_code = invite_code;
        this.ip = ip;
        this.is_activated = is_activated;
        this.is_first_login = is_first_login;
        this.is_google_authed = is_google_authed;
        this.safe_level = safe_level;
        this.tel = tel;
        this.tel_status = tel_status;
        this.timestamp = timestamp;
        this.twice_auth_way = twice_auth_way;
        this.user_level = user_level;
        this.vip = vip;
        this.zendesk_id = zendesk_id;
        this.sso_url = sso_url;
        this.user_type = user_type;
        this.username = username;
        this.token = token;
        this.uuid = uuid;
        this.email_status = email_status;
        this.transfer_switch = transfer_switch;
        this.name = name;
    }

    public Long getQuabevikId() {
        return this.quabevikId;
    }

    public void setQuabevikId(Long quabevikId) {
        this.quabevikId = quabevikId;
    }

    public int getUid() {
        return this.uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getChecking_level() {
        return this.checking_level;
    }

    public void setChecking_level(int checking_level) {
        this.checking_level = checking_level;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGoogle_auth_url() {
        return this.google_auth_url;
    }

    public void setGoogle_auth_url(String google_auth_url) {
        this.google_auth_url = google_auth_url;
    }

    public boolean getGoogle_status() {
        return this.google_status;
    }

    public void setGoogle_status(boolean google_status) {
        this.google_status = google_status;
    }

    public String getInvite_code() {
        return this.invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getIp() {
        return this.ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getIs_activated() {
        return this.is_activated;
    }

    public void setIs_activated(int is_activated) {
        this.is_activated = is_activated;
    }

    public int getIs_first_login() {
        return this.is_first_login;
    }

    public void setIs_first_login(int is_first_login) {
        this.is_first_login = is_first_login;
    }

    public int getIs_google_authed() {
        return this.is_google_authed;
    }

    public void setIs_google_authed(int is_google_authed) {
        this.is_google_authed = is_google_authed;
    }

    public int getSafe_level() {
        return this.safe_level;
    }

    public void setSafe_level(int safe_level) {
        this.safe_level = safe_level;
    }

    public String getTel() {
        return this.tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public boolean getTel_status() {
        return this.tel_status;
    }

    public void setTel_status(boolean tel_status) {
        this.tel_status = tel_status;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTwice_auth_way() {
        return this.twice_auth_way;
    }

    public void setTwice_auth_way(String twice_auth_way) {
        this.twice_auth_way = twice_auth_way;
    }

    public int getUser_level() {
        return this.user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public int getVip() {
        return this.vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getZendesk_id() {
        return this.zendesk_id;
    }

    public void setZendesk_id(String zendesk_id) {
        this.zendesk_id = zendesk_id;
    }

    public String getSso_url() {
        return this.sso_url;
    }

    public void setSso_url(String sso_url) {
        this.sso_url = sso_url;
    }

    public String getUser_type() {
        return this.user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean getEmail_status() {
        return this.email_status;
    }

    public void setEmail_status(boolean email_status) {
        this.email_status = email_status;
    }

    public boolean getTransfer_switch() {
        return this.transfer_switch;
    }

    public void setTransfer_switch(boolean transfer_switch) {
        this.transfer_switch = transfer_switch;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Declared Object, so Gson fills it with its own maps and lists (a JSON object becomes a map,
     * numbers become Double); readers cast accordingly instead of expecting a bean.
     */
    public Object getIdentification_info() {
        return this.identification_info;
    }

    public void setIdentification_info(Object identification_info) {
        this.identification_info = identification_info;
    }
}
