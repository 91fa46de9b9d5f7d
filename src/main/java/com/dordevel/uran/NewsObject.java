/*
 * Mutable holder for one news item, its text, author, image url, key and two times, filled through
 * setters and read back by getters with no validation.
 */
package com.dordevel.uran;

public class NewsObject {
    private String title;
    private String content;
    private String time_posted;
    /**
     * The only numeric field: it reads 0 until set, while every string field reads null.
     */
    private long time_uploaded;
    private String image_url;
    /**
     * In the tests, LocalDb lookups by id and search results are told apart by this key.
     */
    private String key;
    private String author;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime_posted() {
        return time_posted;
    }

    public void setTime_posted(String time_posted) {
        this.time_posted = time_posted;
    }

    public long getTime_uploaded() {
        return time_uploaded;
    }

    public void setTime_uploaded(long time_uploaded) {
        this.time_uploaded = time_uploaded;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
