/*
 * Maps playlist beans into HomePageCenterData items and reads favorite ids out of
 * add-to-collection responses. Playable resources become "leaf" items that carry their category as
 * pid plus url and length, while both album types become "tag" items that carry a thumbnail, and
 * PlayUtil.startPlayStatus opens PlayListActivity for either act. Every method is static and
 * builds a new object on each call.
 */
package com.lanvara.stpapp.playlist.ui.other;

import com.lanvara.stpapp.bean.AlbumEntity;
import com.lanvara.stpapp.bean.AlbumEntitySearch;
import com.lanvara.stpapp.bean.CollectionPlayAddRspData;
import com.lanvara.stpapp.bean.HomePageCenterData;
import com.lanvara.stpapp.bean.PlayResourceEntity;

import java.util.List;
import java.util.Map;

public class PlayListDataUtils {
    /**
     * The resource's content becomes the url and cate_id becomes the parent id; no thumb is set
     * for leaf items.
     */
    public static HomePageCenterData convertToHomePageCenterData(PlayResourceEntity playResourceEntity, int cate_id) {
        HomePageCenterData homePageCenterData = new HomePageCenterData();
        homePageCenterData.setId(playResourceEntity.getId());
        homePageCenterData.setPid(cate_id);
        homePageCenterData.setTitle(playResourceEntity.getName());
        homePageCenterData.setAct("leaf");
        homePageCenterData.setUrl(playResourceEntity.getContent());
        homePageCenterData.setLength(playResourceEntity.getLength());
        homePageCenterData.setFavoriteId(playResourceEntity.getFavoriteId());
        return homePageCenterData;
    }

    /**
     * Copies id, title, thumb and fid straight from the album's fields; pid, url and length stay
     * unset.
     */
    public static HomePageCenterData convertToHomePageCenterData(AlbumEntity playResourceEntity) {
        HomePageCenterData homePageCenterData = new HomePageCenterData();
        homePageCenterData.setId(playResourceEntity.id);
        homePageCenterData.setTitle(playResourceEntity.title);
        homePageCenterData.setAct("tag");
        homePageCenterData.setThumb(playResourceEntity.thumb);
        homePageCenterData.setFavoriteId(playResourceEntity.fid);
        return homePageCenterData;
    }

    /**
     * Same field-for-field mapping as the AlbumEntity overload, for search results.
     */
    public static HomePageCenterData convertToHomePageCenterData(AlbumEntitySearch playResourceEntity) {
        HomePageCenterData homePageCenterData = new HomePageCenterData();
        homePageCenterData.setId(playResourceEntity.id);
        homePageCenterData.setTitle(playResourceEntity.title);
        homePageCenterData.setAct("tag");
        homePageCenterData.setThumb(playResourceEntity.thumb);
        homePageCenterData.setFavoriteId(playResourceEntity.fid);
        return homePageCenterData;
    }

    /**
     * Returns the favorite id the server gave sourceId, or 0 when the response is null, its list
     * is null or empty, or the first map has no entry. Only the first map is read, keyed by the id
     * in decimal: sourceId 57 with [{"57": 901}] gives 901, while [{}, {"57": 901}] gives 0.
     */
    public static int getCollectionFromAddCollectionRsp(int sourceId, CollectionPlayAddRspData collectionPlayAddRspData) {
        int fid = 0;
        if (collectionPlayAddRspData != null) {
            List<Map<String, Integer>> list = collectionPlayAddRspData.getList();
            if (list != null && !list.isEmpty()) {
                Map<String, Integer> map = list.get(0);
                String key = String.valueOf(sourceId);
                if (map.containsKey(key)) {
                    fid = map.get(key);
                }
            }
        }
        return fid;
    }
}
