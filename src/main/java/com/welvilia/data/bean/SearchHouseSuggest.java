package com.welvilia.data.bean;

/**
 * A row of the assistant's greenDAO store kept by SearchHouseSuggestDao. The code only creates,
 * registers and migrates its table; nothing reads or writes a row yet, so it holds just the row id.
 */
public class SearchHouseSuggest {
    private Long id;

    public SearchHouseSuggest(Long id) {
        this.id = id;
    }

    public SearchHouseSuggest() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
