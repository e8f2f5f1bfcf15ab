/*
 * Plain holder for a lesson's name and image string, both null until set.
 */
package com.lanvara.stpapp.model.data;

public class LessonInfo
{
    private String lessonName;
    private String lessonImage;

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getLessonImage() {
        return lessonImage;
    }

    public void setLessonImage(String lessonImage) {
        this.lessonImage = lessonImage;
    }
}
