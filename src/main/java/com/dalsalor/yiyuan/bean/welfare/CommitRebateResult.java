/*
 * Answer to a submitted application: the common code and message plus an int payload.
 */
package com.dalsalor.yiyuan.bean.welfare;

import framework.base.common.support.BaseModel;

/**
 * 提交申请的结果，data 为新申请记录的 id
 */
public class CommitRebateResult extends BaseModel {

    private int data;

    public int getData() {
        return data;
    }
}
