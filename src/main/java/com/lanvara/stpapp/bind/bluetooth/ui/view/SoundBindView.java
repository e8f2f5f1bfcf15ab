/*
 * Single view callback reporting when sound-wave playback ends and whether it succeeded.
 */
package com.lanvara.stpapp.bind.bluetooth.ui.view;

import com.lanvara.stpapp.common.base.BaseView;

public interface SoundBindView extends BaseView {

    /**
     * 声波播放结束
     * @param isSuccess 播放是否成功
     */
    void OnPlaySoundFinished(boolean isSuccess);

}
