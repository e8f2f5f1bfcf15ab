/*
 * Wraps the playing resource inside PlayInfoData's extras; getContent is null until content is
 * set.
 */
package com.lanvara.stpapp.model.data;

import java.io.Serializable;

public class PlayInfoExtras implements Serializable {
    private static final long serialVersionUID = 1L;

    private PlayInfoContent content;

    public PlayInfoContent getContent() {
        return content;
    }
}
