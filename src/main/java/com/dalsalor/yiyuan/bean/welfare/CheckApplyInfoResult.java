/*
 * Answer of the check that runs before submitting, with its flags nested under data beside the
 * common code and message. The presenter's confirmApply hands it to the view only when code is 0,
 * and the view is left to act on haveApplied and todayApplied.
 */
package com.dalsalor.yiyuan.bean.welfare;

import framework.base.common.support.BaseModel;

/**
 * 申请前的状态校验
 */
public class CheckApplyInfoResult extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * haveApplied: the account may not apply again; applyResultId names its earlier application,
     * or applyMsg says why. todayApplied: the account already applied today.
     */
    public static class DataBean {
        private boolean haveApplied;
        private boolean todayApplied;
        private String applyMsg;
        private int applyResultId;

        public boolean isHaveApplied() {
            return haveApplied;
        }

        public boolean isTodayApplied() {
            return todayApplied;
        }

        public String getApplyMsg() {
            return applyMsg;
        }

        public int getApplyResultId() {
            return applyResultId;
        }
    }
}
