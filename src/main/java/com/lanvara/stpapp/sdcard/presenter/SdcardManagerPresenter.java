/*
 * Declares the presenter calls for the SD card screen: card status, loading or refreshing a page
 * of the local picbook list from lastId, and deleting picbooks by id.
 */
package com.lanvara.stpapp.sdcard.presenter;

import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.sdcard.ui.view.SdcardView;

import java.util.List;

public interface SdcardManagerPresenter extends Presenter<SdcardView> {
    void fetchSdcardInfo();
    void fetchLocalPicbookList(int lastId, int loadSize);
    void refreshLocalPicbookList(int lastId, int loadSize);
    void deletePicbook(List<String> bookIdList);
}
