package com.lanvara.bean.picbook;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the picture books on the device's SD card.
 */
public class PicbookList implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Number of books on the card, over all pages.
     */
    private int total;

    private List<PicBookData> picbookList;

    public int getTotal() {
        return total;
    }

    public List<PicBookData> getPicbookList() {
        return picbookList;
    }
}
