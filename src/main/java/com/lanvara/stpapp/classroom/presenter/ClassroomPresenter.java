/*
 * Declares the classroom presenter contract: its view type plus a request to load lessons.
 */
package com.lanvara.stpapp.classroom.presenter;

import com.lanvara.stpapp.classroom.view.ClassroomView;
import com.lanvara.stpapp.common.base.Presenter;

public interface ClassroomPresenter extends Presenter<ClassroomView> {
    void fetchLessonList();
}
