package com.lanvara.stpapp.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Answer to adding favorites.
 */
public class CollectionPlayAddRspData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Maps from resource id (a decimal string) to the new favorite id; the app reads the first map.
     */
    private List<Map<String, Integer>> list;

    public List<Map<String, Integer>> getList() {
        return list;
    }
}
