/*
 * Common response fields plus a list payload read from dataList, shared by every request that
 * answers with a list.
 */
package com.dalsalor.yiyuan.bean.base;

import framework.base.common.support.BaseModel;

import java.util.List;

/**
 * 列表形式的返回数据
 */
public class BaseDataListModel<T> extends BaseModel {

    private List<T> dataList;

    public List<T> getDataList() {
        return dataList;
    }
}
