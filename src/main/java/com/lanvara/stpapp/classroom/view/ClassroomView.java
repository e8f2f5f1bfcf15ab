/*
 * Lets the presenter hand a loaded lesson list to the classroom screen.
 */
package com.lanvara.stpapp.classroom.view;

import com.lanvara.stpapp.common.base.BaseView;
import com.lanvara.stpapp.model.data.LessonInfo;

import java.util.List;

public interface ClassroomView extends BaseView {
    void showLessonList(List<LessonInfo> lessons);
}
