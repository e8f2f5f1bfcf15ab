package com.lanvara.stpapp.study.ui.view;

import com.lanvara.bean.data.FollowReadResult;
import com.lanvara.stpapp.common.base.BaseView;

import java.util.List;

/**
 * 跟读视图
 */
public interface FollowReadView extends BaseView {

    /**
     * 更新最近一周的跟读记录
     *
     * @param followReadResults 跟读记录
     */
    void updateLastWeekFollowReadHistory(List<FollowReadResult> followReadResults);
}
