/*
 * Serializable holder for a list of BeanConflict entries, read and replaced through its getter and
 * setter.
 */
package com.lanvara.stpapp.bean;

import java.io.Serializable;
import java.util.List;

public class BeanConflictList implements Serializable{
    List<BeanConflict> list;

    public List<BeanConflict> getList() {
        return list;
    }

    public void setList(List<BeanConflict> list) {
        this.list = list;
    }
}
