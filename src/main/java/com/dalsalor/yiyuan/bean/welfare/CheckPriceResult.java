/*
 * Response model whose data field holds the check result as a nested DataBean, read back through
 * that bean's getters.
 */
package com.dalsalor.yiyuan.bean.welfare;

import framework.base.common.support.BaseModel;

import java.util.List;

/**
 * 校验压号相关数据
 */
public class CheckPriceResult extends BaseModel {

    /**
     * Stays null until setData is called, so callers must check it before reading any DataBean
     * field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain value holder. Unset boolean fields read as false and unset object fields as null, so
     * getWarnMsgList, getJoinTime and getAmountMsg can all return null.
     */
    public static class DataBean {
        private String amountMsg;
        private boolean reach;
        private boolean activityDateApply;
        private boolean activityModelStatus;
        private List<String> warnMsgList;
        private String joinTime;

        public String getAmountMsg() {
            return amountMsg;
        }

        public boolean isReach() {
            return reach;
        }

        public boolean isActivityDateApply() {
            return activityDateApply;
        }

        public boolean isActivityModelStatus() {
            return activityModelStatus;
        }

        public List<String> getWarnMsgList() {
            return warnMsgList;
        }

        public String getJoinTime() {
            return joinTime;
        }

        public void setAmountMsg(String amountMsg) {
            this.amountMsg = amountMsg;
        }

        public void setReach(boolean reach) {
            this.reach = reach;
        }

        public void setActivityDateApply(boolean activityDateApply) {
            this.activityDateApply = activityDateApply;
        }
    }
}
