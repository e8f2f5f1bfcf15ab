package com.lanvara.stpapp.bean;

import com.lanvara.stpapp.model.data.BabyInfoData;

import java.io.Serializable;
import java.util.List;

/**
 * One module of the home page. Its attr gives its kind. "have_baby" and "not_hava_baby" (sic) are
 * the two states of the growth plan module; HomePagePresenterImpl compares them as spelled.
 */
public class HomePageMoudles implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String ATTR_HAVE_BABY = "have_baby";
    public static final String ATTR_NOT_HAVE_BABY = "not_hava_baby";
    public static final String ATTR_ACHIEVEMENT = "achievement";
    public static final String ATTR_BILINGUAL = "bilingual";
    public static final String ATTR_BABY_STIR = "baby_stir";
    public static final String ATTR_BEST = "best";
    public static final String ATTR_FAVORITE = "favorite";
    public static final String ATTR_HABIT = "habit";
    public static final String ATTR_CLASS = "class";
    public static final String ATTR_BANNER = "banner";
    public static final String ATTR_DEFAULT = "default";
    public static final String ATTR_VIP = "vip";

    private int id;
    private String title;
    private String description;
    private String icon;
    private String topicname;

    /**
     * Kind of module, one of the ATTR_ values; the kind decides how the home page shows it.
     */
    private String attr;

    /**
     * 1 when a baby-stir module is switched on.
     */
    private int isopen;

    /**
     * Stars of the bilingual module.
     */
    private int starTotal;

    private List<HomePageCateItem> categories;

    /**
     * App side: the baby shown in the growth plan module.
     */
    private BabyInfoData babyInfo;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getTopicname() {
        return topicname;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public int getIsopen() {
        return isopen;
    }

    public int getStarTotal() {
        return starTotal;
    }

    public List<HomePageCateItem> getCategories() {
        return categories;
    }

    public BabyInfoData getBabyInfo() {
        return babyInfo;
    }

    public void setBabyInfo(BabyInfoData babyInfo) {
        this.babyInfo = babyInfo;
    }

    public boolean haveBaby() {
        return ATTR_HAVE_BABY.equals(attr);
    }

    public boolean notHaveBaby() {
        return ATTR_NOT_HAVE_BABY.equals(attr);
    }

    /**
     * The growth plan module is the one HomePagePresenterImpl fills with or without a baby.
     */
    public boolean isGrowthPlan() {
        return haveBaby() || notHaveBaby();
    }

    public boolean isAchievement() {
        return ATTR_ACHIEVEMENT.equals(attr);
    }

    public boolean isBilingual() {
        return ATTR_BILINGUAL.equals(attr);
    }

    public boolean isBabyStir() {
        return ATTR_BABY_STIR.equals(attr);
    }

    public boolean isBest() {
        return ATTR_BEST.equals(attr);
    }

    public boolean isFavorite() {
        return ATTR_FAVORITE.equals(attr);
    }

    public boolean isHabit() {
        return ATTR_HABIT.equals(attr);
    }

    public boolean isClass() {
        return ATTR_CLASS.equals(attr);
    }

    public boolean isBanner() {
        return ATTR_BANNER.equals(attr);
    }

    public boolean isDefaultMod() {
        return ATTR_DEFAULT.equals(attr);
    }

    public boolean isVip() {
        return ATTR_VIP.equals(attr);
    }
}
