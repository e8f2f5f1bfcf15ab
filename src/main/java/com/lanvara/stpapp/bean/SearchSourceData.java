/*
 * Search result holding a resources key, a list of PlayResourceEntity and a list of
 * AlbumEntitySearch.
 */
package com.lanvara.stpapp.bean;

import java.io.Serializable;
import java.util.List;

public class SearchSourceData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String resourcesKey;
    public List<PlayResourceEntity> resources;
    public List<AlbumEntitySearch> albums;
}
