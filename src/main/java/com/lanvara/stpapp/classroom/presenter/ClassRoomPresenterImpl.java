/*
 * Gives the classroom screen a fixed, in-memory list of two lessons and hands it to the attached
 * view; nothing is loaded from outside.
 */
package com.lanvara.stpapp.classroom.presenter;

import com.lanvara.stpapp.classroom.view.ClassroomView;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.model.data.LessonInfo;

import java.util.ArrayList;
import java.util.List;

public class ClassRoomPresenterImpl extends BasePresenter<ClassroomView> implements ClassroomPresenter {

    @Override
    public void fetchLessonList() {
        List<LessonInfo> lessons = loadDemoLessons();
        // When no view is attached, the list is dropped rather than delivered.
        if(getActivityView() != null && lessons != null) {
            getActivityView().showLessonList(lessons);
        }
    }

    /**
     * Builds the lessons in display order, setting only their names.
     */
    private List<LessonInfo> loadDemoLessons() {
        List<LessonInfo> lessons = new ArrayList<>();
        LessonInfo demoLesson = new LessonInfo();
        demoLesson.setLessonName("互动课程");
        LessonInfo goldfishLesson = new LessonInfo();
        goldfishLesson.setLessonName("小金鱼找妈妈");

        lessons.add(demoLesson);
        lessons.add(goldfishLesson);
        return lessons;
    }
}
