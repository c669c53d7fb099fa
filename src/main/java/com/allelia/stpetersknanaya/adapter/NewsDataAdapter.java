/*
 * Holds one news item as five strings, set once by the constructor and read only through getters;
 * NewsAdapter reads the title, date, year and content.
 */
package com.allelia.stpetersknanaya.adapter;

public class NewsDataAdapter {
    private String news_id;
    private String news_title;
    private String news_date,news_content,news_year;



    /**
     * The arguments are ordered date, year, content, which differs from the field declaration
     * order.
     */
    public NewsDataAdapter(String id, String title, String date,String year, String content) {
        this.news_id = id;
        this.news_title = title;
        this.news_date = date;
        this.news_year=year;
        this.news_content=content;
    }

    public String getNews_content() {
        return news_content;
    }

    public String getNews_year() {
        return news_year;
    }

    public String getNews_id() {
        return news_id;
    }

    public String getNews_title() {
        return news_title;
    }

    public String getNews_date() {
        return news_date;
    }

}
