/*
 * Answer of the open-server date check, holding the range of dates the player may choose, as
 * millisecond timestamps.
 */
package com.dalsalor.yiyuan.bean.welfare;

import framework.base.common.support.BaseModel;

/**
 * 开服时间校验：code 为 0 时给出可申请的日期范围（毫秒时间戳）
 */
public class CheckOpenServerTimeResult extends BaseModel {

    private long canChoiceBeginTime;
    private long canChoiceEndTime;

    public long getCanChoiceBeginTime() {
        return canChoiceBeginTime;
    }

    public long getCanChoiceEndTime() {
        return canChoiceEndTime;
    }
}
