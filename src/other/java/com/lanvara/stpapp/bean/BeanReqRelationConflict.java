/*
 * Request bean extending BeanAieReqBase that carries a bookOid string and an int packageId. The
 * only constructor requires both values, and the setters can replace either one afterwards.
 */
package com.lanvara.stpapp.bean;

import com.lanvara.sdk.base.bean.BeanAieReqBase;

public class BeanReqRelationConflict extends BeanAieReqBase{
    String bookOid;
    int packageId;

    public BeanReqRelationConflict(String bookOid, int packageId) {
        this.bookOid = bookOid;
        this.packageId = packageId;
    }

    public String getBookOid() {
        return bookOid;
    }

    public void setBookOid(String bookOid) {
        this.bookOid = bookOid;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }
}
