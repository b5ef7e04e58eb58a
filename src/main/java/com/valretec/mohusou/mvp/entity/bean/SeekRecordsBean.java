/*
 * Read-only Serializable record of a searched word and its time. The time is kept as a String, so
 * date arithmetic needs parsing first.
 */
package com.valretec.mohusou.mvp.entity.bean;

import java.io.Serializable;

/**
 * 一条搜索记录：搜索的词和搜索时间
 */
public class SeekRecordsBean implements Serializable {

    private String word;
    private String logtime;

    public String getWord() {
        return word;
    }

    public String getLogtime() {
        return logtime;
    }
}
