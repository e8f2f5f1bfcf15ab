/*
 * Callbacks through which a screen receives the SD card status, the local picture-book list on
 * first load or refresh, and a deleted list position.
 */
package com.lanvara.stpapp.sdcard.ui.view;

import com.lanvara.bean.picbook.PicbookList;
import com.lanvara.bean.sdcard.SdcardStatus;
import com.lanvara.stpapp.common.base.BaseView;

public interface SdcardView extends BaseView {

    void onSdcardInfoLoaded(SdcardStatus sdcardStatus);

    void onLocalPicbookLoaded(PicbookList picbookList);

    void onLocalPicbookRefresh(PicbookList picbookList);

    void onDeletePicbookList(int pos);

}
