/*
 * Holds a public list of hot-word strings, which is null until assigned.
 */
package com.lanvara.stpapp.bean;

import java.io.Serializable;
import java.util.List;

public class SearchRecommendData implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<String> hotWords;
}
