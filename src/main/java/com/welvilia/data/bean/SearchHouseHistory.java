package com.welvilia.data.bean;

/**
 * One house-search keyword kept in the assistant's greenDAO store (SearchHouseHistoryDao); the
 * search screen lists them newest first and keeps the last ten. id is the row id, null until
 * inserted.
 */
public class SearchHouseHistory {
    private String title;
    private Long id;

    public SearchHouseHistory(String title, Long id) {
        this.title = title;
        this.id = id;
    }

    public SearchHouseHistory() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
