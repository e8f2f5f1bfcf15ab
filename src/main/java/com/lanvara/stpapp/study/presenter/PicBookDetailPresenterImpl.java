/*
 * Supplies a picture-book detail to the attached PicBookDetailView without any network request.
 * fetchPicBookDetail builds a PicBookDetail locally with a cover URL, title and description, then
 * passes it to the view only if one is attached.
 */
package com.lanvara.stpapp.study.presenter;

import com.lanvara.bean.picbook.PicBookDetail;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.study.ui.view.PicBookDetailView;

public class PicBookDetailPresenterImpl extends BasePresenter<PicBookDetailView> implements PicBookDetailPresenter {

    public PicBookDetailPresenterImpl(){

    }

    @Override
    public void fetchPicBookDetail(int bookId) {
        // The detail comes from createPicBookDetail, which does not read bookId, so the same
        // content is shown for every id.
        PicBookDetail picBookDetail = createPicBookDetail();
        if(getActivityView() != null){
            getActivityView().showPicBookDetail(picBookDetail);
        }
    }

    /**
     * Returns a new object on each call; only cover URL, name and description are set, and every
     * other field keeps the PicBookDetail default.
     */
    private PicBookDetail createPicBookDetail(){
        PicBookDetail detail = new PicBookDetail();

        detail.setCoverUrl("http://testcover");
        detail.setBookName("小蜡笔大罢工");
        detail.setBookDesc("讲述了一天，一个小男孩儿想画画，打开蜡笔盒，却发现了蜡笔们写给他的信。它们要罢工，它们不画画了！因为紫色蜡笔由于自己总被画在线条外面而很难过；灰色蜡笔觉得自己总是被用来涂大象、鲸鱼这些“大家伙”，快累死了……他该怎么办？《小蜡笔大罢工》作者德鲁·戴沃特与创意大师奥利弗杰夫斯首次联手，用看似稚拙的画笔、幽默风趣的语言，带给孩子一个会说话的蜡笔世界，让孩子学会表达自己、学会坚持个性、学会尊重和宽容，在不经意中带给孩子们无限惊喜。");

        return detail;
    }
}
