/*
 * Carries one welfare activity as getRebateInfo returns it, nested under data beside the common
 * code and message. The presenter passes it to the view only after code 0 passes request, so data
 * is read from a successful answer. The nested fields have getters and no setters, so they stay as
 * parsed. Apart from the activityType values named above the nested class, the integer settings
 * are codes that this code leaves to the view to read.
 */
package com.dalsalor.yiyuan.bean.welfare;

import framework.base.common.support.BaseModel;

/**
 * 福利活动信息
 */
public class RebateInfoResult extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Dates are "yyyy-MM-dd"; activityType 1 and 5 let the player pick the apply date.
     */
    public static class DataBean {
        private String gameName;
        private int pfgameId;
        private int activityType;
        private String activityTime;
        private String activityEndTime;
        private String title;
        private String gameIcon;
        private int playerRemark;
        private int activityTimeType;
        private int applyDimension;
        private int autoSend;
        private int rebateType;
        private int activityModel;
        private String activityModelName;
        private String activityModelTips;
        private int activityModelTitleLimit;
        private int screenshot;
        private int openserverType;
        private String openserverMsg;

        public String getGameName() {
            return gameName;
        }

        public int getPfgameId() {
            return pfgameId;
        }

        public int getActivityType() {
            return activityType;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public String getTitle() {
            return title;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public int getPlayerRemark() {
            return playerRemark;
        }

        public int getActivityTimeType() {
            return activityTimeType;
        }

        public int getApplyDimension() {
            return applyDimension;
        }

        public int getAutoSend() {
            return autoSend;
        }

        public int getRebateType() {
            return rebateType;
        }

        public int getActivityModel() {
            return activityModel;
        }

        public String getActivityModelName() {
            return activityModelName;
        }

        public String getActivityModelTips() {
            return activityModelTips;
        }

        public int getActivityModelTitleLimit() {
            return activityModelTitleLimit;
        }

        public int getScreenshot() {
            return screenshot;
        }

        public int getOpenserverType() {
            return openserverType;
        }

        public String getOpenserverMsg() {
            return openserverMsg;
        }
    }
}
