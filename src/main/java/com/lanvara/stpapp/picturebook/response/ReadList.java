/*
 * Holds BookDetail, the Gson model for one picture book entry; ReadList itself has no fields and
 * only groups the nested type.
 */
package com.lanvara.stpapp.picturebook.response;

import com.google.gson.annotations.SerializedName;

public class ReadList {

    /**
     * Filled by Gson from one book JSON object. It has only getters, so its values come only from
     * parsing; the list screen uses getmId for the cover path and to open the detail screen.
     */
    public static class BookDetail {

        /**
         * Both "id" and "bookId" are read, kept in separate fields and exposed by getmId and
         * getBookId.
         */
        @SerializedName("id")
        private int mId;

        @SerializedName("bookId")
        private int bookId;

        @SerializedName("name")
        private String name;

        @SerializedName("isbn")
        private String isbn;

        @SerializedName("publisher")
        private String publisher;

        @SerializedName("coverImage")
        private String coverImage;

        @SerializedName("author")
        private String author;

        @SerializedName("description")
        private String description;

        @SerializedName("state")
        private int state;

        /**
         * The JSON key is "createdTime", while the field and getter use createTime.
         */
        @SerializedName("createdTime")
        private String createTime;

        public int getmId() {
            return mId;
        }

        public int getBookId() {
            return bookId;
        }

        public String getName() {
            return name;
        }

        public String getIsbn() {
            return isbn;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getAuthor() {
            return author;
        }

        public String getDes() {
            return description;
        }

        public int getSate() {
            return state;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
