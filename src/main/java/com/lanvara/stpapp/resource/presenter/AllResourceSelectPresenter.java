/*
 * Declares a presenter for an AllResourceSelectView with three fetches: a searchable paged one by
 * moudlesId, one of modules by category, and a paged one by category.
 */
package com.lanvara.stpapp.resource.presenter;

import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.resource.ui.view.AllResourceSelectView;

/**
 * Paged resources of a module or of a category.
 */
public interface AllResourceSelectPresenter extends Presenter<AllResourceSelectView> {

    void getCateOrModulesResourceData(int moudlesId, String searchName, int page, int pageSize);

    void getModulesData(int catId);

    void getCateResource(int cateId, int page, int pageSize);

}
