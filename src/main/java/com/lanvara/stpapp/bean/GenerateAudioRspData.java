package com.lanvara.stpapp.bean;

import java.io.Serializable;

/**
 * Answer to generating a sound-binding audio.
 */
public class GenerateAudioRspData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * URL of the generated audio.
     */
    private String file;

    public String getFile() {
        return file;
    }
}
