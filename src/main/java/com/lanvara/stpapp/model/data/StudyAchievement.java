/*
 * Holds one day's study counters and the books read, with setters so the record can be filled
 * field by field; it is Serializable like the other model data.
 */
package com.lanvara.stpapp.model.data;

import java.io.Serializable;
import java.util.List;

/**
 * A day's study record: time, point-reading clicks, books read, follow-reads and the books.
 */
public class StudyAchievement implements Serializable {
    private static final long serialVersionUID = 1L;

    private int studyTime;
    private int clickCount;
    private int readCount;
    private int followCount;
    /**
     * Null until setBookDetailList is called; the getter hands back the stored list itself, so
     * changes made through it change this record.
     */
    private List<BookDetail> bookDetailList;

    public int getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(int studyTime) {
        this.studyTime = studyTime;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public List<BookDetail> getBookDetailList() {
        return bookDetailList;
    }

    public void setBookDetailList(List<BookDetail> bookDetailList) {
        this.bookDetailList = bookDetailList;
    }
}
