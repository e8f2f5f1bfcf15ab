package com.lanvara.bean.data;

import java.util.Date;
import java.util.List;

/**
 * One day of follow-reading: the day, how often the child read along, and the words read.
 */
public class FollowReadResult {
    private Date date;
    private int followReadCount;
    private List<KnowledgePoint> knowledgePoints;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getFollowReadCount() {
        return followReadCount;
    }

    public void setFollowReadCount(int followReadCount) {
        this.followReadCount = followReadCount;
    }

    public List<KnowledgePoint> getKnowledgePoints() {
        return knowledgePoints;
    }

    public void setKnowledgePoints(List<KnowledgePoint> knowledgePoints) {
        this.knowledgePoints = knowledgePoints;
    }

    /**
     * A word read along, the URL of its pronunciation and the score.
     */
    public static class KnowledgePoint {
        private String wordName;
        private String pronounceUrl;
        private int score;

        public KnowledgePoint(String wordName, String pronounceUrl, int score) {
            this.wordName = wordName;
            this.pronounceUrl = pronounceUrl;
            this.score = score;
        }

        public String getWordName() {
            return wordName;
        }

        public String getPronounceUrl() {
            return pronounceUrl;
        }

        public int getScore() {
            return score;
        }
    }
}
