/*
 * One role under an account as getRoles returns it. SelectRoleDialog lists each role as roleName
 * followed by serverName in brackets.
 */
package com.dalsalor.yiyuan.bean.welfare;

/**
 * 小号下的游戏角色
 */
public class RoleBean {
    private String roleName;
    private String serverName;
    private String roleId;
    private String serverId;

    public String getRoleName() {
        return roleName;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getServerId() {
        return serverId;
    }
}
