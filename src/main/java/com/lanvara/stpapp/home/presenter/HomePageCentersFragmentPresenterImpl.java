/*
 * Flattens the module list of home page data into one list of typed rows for the centre adapter.
 * Each module adds rows according to the first flag it matches in the if-chain of buildItems. Most
 * branches add a title row, then one or more content rows, then a divider. VIP modules go into the
 * member lists headerItems and bodyItems. These lists are cleared at the start of each build that
 * has modules, and after the loop they are spliced into the main list at a computed index, along
 * with any extra banner. Once modules exist, row 0 is always a banner row.
 */
package com.lanvara.stpapp.home.presenter;

import android.content.Context;

import com.lanvara.stpapp.bean.HomePageCateItem;
import com.lanvara.stpapp.bean.HomePageData;
import com.lanvara.stpapp.bean.HomePageMoudles;
import com.lanvara.stpapp.bean.homepage.HomepageItem;
import com.lanvara.stpapp.bean.homepage.HomepageTitleItem;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.home.adapter.HomePageCentersAdapter;
import com.lanvara.stpapp.home.ui.view.HomePageCentersFragmentView;
import com.lanvara.stpapp.utils.AccountUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页中间部分
 */
public class HomePageCentersFragmentPresenterImpl extends BasePresenter<HomePageCentersFragmentView> implements HomePageCentersFragmentPresenter {

    public static final String TAG = "HomePageCentersFragmentPresenterImpl";

    public static final int MAX_SPAN_COUNT = 8;

    /**
     * This is only the starting row length in addCategoryGrid. It is replaced by the category
     * count whenever the module has categories.
     */
    public static final int DEFAULT_SPAN_COUNT = 3;


    /**
     * These are parallel lists. Entry i of headerItems is the title row of the i-th VIP module and
     * entry i of bodyItems is its grid. They are always filled together, so the splice after the
     * loop can index both with the same i. They persist between calls.
     */
    private ArrayList<HomepageItem> bodyItems = new ArrayList<>();
    private ArrayList<HomepageItem> headerItems = new ArrayList<>();


    /**
     * The context argument is not kept or used.
     */
    public HomePageCentersFragmentPresenterImpl(Context context) {
    }

    @Override
    public List<HomepageItem> buildItems(HomePageData mHomePageData) {
        List<HomepageItem> items = null;
        if (mHomePageData != null) {
            List<HomePageMoudles> moudles = mHomePageData.getModules();
            //banner图 需要置顶但放在列表中移除后重新添加
            HomepageItem bannerItem = null;
            // Only the first banner module replaces the placeholder. This flag sends every later
            // banner to the extra-banner path.
            boolean bannerFirst = true;
            if (moudles != null && moudles.size() > 0) {

                // The VIP lists are reset only when new modules arrive. A call with no modules
                // returns an empty list and never reads them.
                if (!bodyItems.isEmpty()) {
                    bodyItems.clear();
                }
                if (!headerItems.isEmpty()) {
                    headerItems.clear();
                }

                // The placeholder at 0 keeps a banner slot even when no banner module is
                // configured, so the adapter always sees a banner row first.
                items = new ArrayList<>();
                //轮播图默认添加占位Item
                items.add(0, new HomepageItem<HomePageCateItem>(HomePageCentersAdapter.TYPE_BANNER, null));

                // The branches are exclusive and checked in order, so a module with several flags
                // is handled only by the first match. For example, a module flagged both class and
                // banner becomes a class grid.
                for (HomePageMoudles item : moudles) {
                    HomepageItem itemV = null;
                    //首页顶部主题配置
                    HomepageTitleItem top = new HomepageTitleItem(item.getId(), item.getTitle()
                            , item.getDescription(), item.getIcon(), item.getTopicname()
                            , item.isGrowthPlan(), item.isAchievement(), item.isBilingual()
                            , item.haveBaby(), item.notHaveBaby(), item.isBabyStir(), item.isBest(),
                            item.isFavorite(),item.isHabit());
                    // A title row is built for every module. The class and banner branches
                    // never add it, and the other branches add it only under their own conditions.
                    itemV = new HomepageItem(HomePageCentersAdapter.TYPE_TITLE, top);

                    // Class modules get a class divider and their grid but no title row.
                    // addCategoryGrid may also put a baby row ahead of the icons.
                    if (item.isClass()) {
                        //追加班级分割线Item
                        items.add(new HomepageItem<HomepageItem>(HomePageCentersAdapter.TYPE_CLASS_DIVIDER, null));
                        addCategoryGrid(item.getCategories(), items, item);
                    } else if (item.isBanner()) {
                        if (bannerFirst) {
                            //轮播图放在第一个位置无论配置在那个位置都需要把它挪到第一个位置
                            //移除默认添加的占位Item
                            items.remove(0);
                            // A banner configured at any position in the module list replaces the
                            // placeholder, so it ends up at row 0.
                            items.add(0, new HomepageItem<List<HomePageCateItem>>(HomePageCentersAdapter.TYPE_BANNER, item.getCategories()));
                            bannerFirst = false;
                        } else {
                            // Every banner module after the first overwrites this, so only the
                            // last one is kept.
                            bannerItem = new HomepageItem<List<HomePageCateItem>>(HomePageCentersAdapter.TYPE_EXTRA_BANNER, item.getCategories());
                        }
                    } else if (item.haveBaby()) {
                        //有宝宝了（前台显示的成长规划模块）
                        items.add(itemV);
                        //添加宝宝信息ITEM和底部背景ITEM
                        items.add(new HomepageItem(HomePageCentersAdapter.TYPE_BABY, item.getBabyInfo()));
                        items.add(new HomepageItem<HomepageItem>(HomePageCentersAdapter.TYPE_DIVIDER, null));

                    } else if (item.isAchievement()) {
                        //可以跳转到奖励模块的模块
                        items.add(itemV);
                        addAchievementItem(items, item);
                    } else if (item.isBilingual()) {
                        //双语模块
                        List<HomePageCateItem> mCategories = item.getCategories();
                        // A bilingual module without categories adds nothing, not even its title
                        // row.
                        if (mCategories != null && mCategories.size() > 0) {
                            items.add(itemV);
                            //添加中间部位的双语模块
                            addBilingualCategories(item.getCategories(), items, item);
                        }
                    } else if (item.notHaveBaby()) {
                        //还没有宝宝（前台显示的成长规划模块）
                        items.add(itemV);
                        // The no-baby row carries the whole module object rather than a piece of
                        // it.
                        addNotHaveBabyItem(items, item);
                    } else if (item.isBabyStir()) {
                        //宝宝启动模块
                        //添加到HomepageTitleItem对象中，判断是否有标题前的锁图标
                        top.setIsOpen(item.getIsopen());
                        // setIsOpen changes the same HomepageTitleItem that itemV already holds,
                        // so the lock state reaches the title row that is added here.
                        items.add(itemV);
                        addBabyStirItems(items, item);
                    } else if (item.isBest() || item.isFavorite() || item.isHabit() || item.isDefaultMod()) {
                        //优秀案例，宝宝最爱，健康习惯及常规模块，根据category判断是否添加到列表中
                        List<HomePageCateItem> mCategories = item.getCategories();
                        // Best, favorite, habit and default modules with no categories are skipped
                        // entirely, title included.
                        if (mCategories != null && mCategories.size()>0 ) {
                            items.add(itemV);
                            addCategoryGrid(item.getCategories(), items, item);
                        }
                    } else if (item.isVip()) {
                        //收费包
                        List<HomePageCateItem> mCategories = item.getCategories();
                        if (mCategories != null && mCategories.size() > 0) {
                            // VIP rows are kept out of items here. They wait for the insertion
                            // index worked out after the loop.
                            headerItems.add(itemV);
                            HomepageItem bodyItem = new HomepageItem<List<HomePageCateItem>>(HomePageCentersAdapter.TYPE_VIP_GRID, item.getCategories());
                            bodyItems.add(bodyItem);
                        }
                    }
                }
            }

            if (items == null) {
                return new ArrayList<>();
            }

            // Only the first title row is checked. If its title equals the fixed string, the
            // insertion point is three rows after it, e.g. a title at 1 gives index 4.
            int index = -1;
            //判断第一个标题是否是心理模型，如果是，则获取它header的index值
            for (int i = 0, itemS = items.size(); i < itemS; i++) {
                if (items.get(i).getType() == HomePageCentersAdapter.TYPE_TITLE) {
                    if ("\u5fc3\u7406\u6a21\u578b".equals(((HomepageTitleItem) items.get(i).getData()).getTitle())) {
                        index = i + 3;
                    }
                    break;
                }
            }

            //index等于-1说明第一个标题不是心理模型或没有title类型
            //收费模块放在默认图文模块的下面
            if (index == -1) {
                //判断是否有默认的图文模块
                for (int i = 0, moudleS = items.size(); i < moudleS; i++) {
                    // addCategoryGrid puts exactly one divider right after the last icon of each
                    // grid. Since index is overwritten on every icon row, it ends just past the
                    // divider that follows the last icon anywhere in the list. For example, a last
                    // icon at 9 gives 11.
                    if (items.get(i).getType() == HomePageCentersAdapter.TYPE_ICON) {
                        //获得最后一个默认图文模块的位置（跳过其后的分割线）
                        index = i + 2;
                    }
                }
            }

            // When no insertion point is found, the VIP rows and the extra banner are left out of
            // the result.
            if (index != -1) {
                //先添加收费模块标题
                for (int i = headerItems.size() - 1; i >= 0; i--) {
                    items.add(index, headerItems.get(i));
                    items.add(index + 1, bodyItems.get(i));
                }
                //后添加banner图模块
                if (bannerItem != null) {
                    // Each VIP pair is two rows, so the extra banner lands right after the last
                    // pair. With two pairs at index 5, it goes to 9.
                    items.add(index + headerItems.size() * 2, bannerItem);
                }
            }
        }
        // Null is returned only when the data argument is null. Data with null or empty modules
        // gives an empty list.
        return items;
    }


    /**
     * When open and holding categories, this adds a stir grid. Otherwise it adds a stir-locked row
     * carrying the isopen value. A divider always follows.
     */
    private void addBabyStirItems(List<HomepageItem> result, HomePageMoudles moudle) {
        //宝宝启动模块
        if (moudle.getIsopen() == 1 && moudle.getCategories() != null && moudle.getCategories().size() > 0) {
            //开启了的情况下
            result.add(new HomepageItem<List<HomePageCateItem>>(HomePageCentersAdapter.TYPE_STIR_GRID, moudle.getCategories()));
        } else {
            result.add(new HomepageItem<Integer>(HomePageCentersAdapter.TYPE_STIR_LOCKED, moudle.getIsopen()));
        }
        result.add(new HomepageItem<HomepageItem>(HomePageCentersAdapter.TYPE_DIVIDER, null));
    }


    /**
     * Adds an achievement row carrying the whole module, then a divider. A null list adds nothing.
     */
    private void addAchievementItem(List<HomepageItem> result, HomePageMoudles moudles) {
        if (result != null) {
            //添加提示头部ITEM
            result.add(new HomepageItem<HomePageMoudles>(HomePageCentersAdapter.TYPE_ACHIEVEMENT, moudles));
            //添加底部背景ITEM
            result.add(new HomepageItem<HomepageItem>(HomePageCentersAdapter.TYPE_DIVIDER, null));
        }
    }


    /**
     * Adds one bilingual row holding all the categories, then a divider. A null category list adds
     * nothing.
     */
    private void addBilingualCategories(List<HomePageCateItem> items, List<HomepageItem> result, HomePageMoudles moudle) {
        if (items != null) {
            HomepageItem<List<HomePageCateItem>> gridItem = new HomepageItem<List<HomePageCateItem>>(HomePageCentersAdapter.TYPE_BILINGUAL, items);
            //双语模块需要用到id 查询双语数据
            gridItem.setId(AccountUtil.getCurrentMasterId());
            //双语模块分数 存入HomePageMoudles中的starTotal
            gridItem.setStarTotal(moudle.getStarTotal());
            result.add(gridItem);
            //添加底部背景ITEM
            result.add(new HomepageItem<HomepageItem>(HomePageCentersAdapter.TYPE_DIVIDER, null));
        }

    }


    //添加到gridview的列表
    private void addCategoryGrid(List<HomePageCateItem> items, List<HomepageItem> result, HomePageMoudles moudle) {
        // size becomes the category count, so the whole category list counts as one row. Only the
        // last item is marked lineLast, and one divider follows it. For example, 4 categories
        // match count % 4 == 0 only at the 4th, giving 4 icon rows and then 1 divider.
        int size = DEFAULT_SPAN_COUNT;
        boolean isLast = false;
        //当前模块有宝宝才显示
        if (moudle.getBabyInfo() != null) {
            // The baby row comes before the icons and is added even when the module has no
            // categories.
            result.add(new HomepageItem(HomePageCentersAdapter.TYPE_BABY, moudle.getBabyInfo()));
        }
        if (items != null && !items.isEmpty()) {
            size = items.size();
            int count = 0;
            for (HomePageCateItem item : items) {
                count++;
                if (count % size == 0) {
                    //每行最后一个item
                    isLast = true;
                    item.setLineLast(true);
                }
                HomepageItem<HomePageCateItem> t = new HomepageItem<>(HomePageCentersAdapter.TYPE_ICON, item);
                // Each category object from the data is changed in place, both the module id here
                // and lineLast above.
                item.setMoudleId(moudle.getId());
                result.add(t);
                //每行最后一个item之后
                if (isLast) {
                    //添加分割线item需要独占一行
                    result.add(new HomepageItem<HomepageItem>(HomePageCentersAdapter.TYPE_DIVIDER, null));
                }
            }

            if ((count % size) != 0) {
                //数量无法被整除，则添加分割线Item
                result.add(new HomepageItem<>(HomePageCentersAdapter.TYPE_DIVIDER, null));
            }
        }
    }

    /**
     * Adds a no-baby row carrying the whole module, then a divider.
     */
    private void addNotHaveBabyItem(List<HomepageItem> result, HomePageMoudles moudles) {
        if (result != null) {
            result.add(new HomepageItem<HomePageMoudles>(HomePageCentersAdapter.TYPE_NO_BABY, moudles));
            result.add(new HomepageItem<HomepageItem>(HomePageCentersAdapter.TYPE_DIVIDER, null));
        }
    }


}
