/*
 * Lists the accounts a user has for one game, each with a nickname and a recent-login flag.
 */
package com.dalsalor.yiyuan.bean.welfare;

import com.dalsalor.yiyuan.bean.base.BaseDataListModel;

/**
 * 用户在该游戏下的小号
 */
public class GetAccountResult extends BaseDataListModel<GetAccountResult.DataListBean> {

    public static class DataListBean {
        private String account;
        private String nickName;
        private boolean recentLogin;

        public String getAccount() {
            return account;
        }

        public String getNickName() {
            return nickName;
        }

        public boolean getRecentLogin() {
            return recentLogin;
        }

        /**
         * This is the only field that can change after parsing. AccountAdapter shows the
         * recent-login marker only while it is true.
         */
        public void setRecentLogin(boolean recentLogin) {
            this.recentLogin = recentLogin;
        }
    }
}
