/*
 * Holds one application record as the server sends it. The list screen shows title, nickName,
 * joinTime and status, and the detail screen shows every text field.
 */
package com.dalsalor.yiyuan.bean.welfare;

/**
 * 一条福利申请记录
 */
public class ApplyRecordBean {
    /**
     * The list screen passes this to the detail screen, which fetches the record again by it.
     */
    private int id;
    private String title;
    private String gameName;
    private String nickName;
    private String roleName;
    private String serverName;
    private String joinTime;
    private String status;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getGameName() {
        return gameName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerName() {
        return serverName;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public String getStatus() {
        return status;
    }
}
