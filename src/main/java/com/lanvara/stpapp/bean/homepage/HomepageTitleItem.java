/*
 * Describes the title row that heads a home page module: its id, texts, icon and a set of boolean
 * flags that tell which kind of module follows, read by the list code through the is... getters.
 * Every value except isOpen is fixed at construction, and isOpen is set afterwards through
 * setIsOpen. The type has no setters for the other fields, so a changed module needs a new
 * instance.
 */
package com.lanvara.stpapp.bean.homepage;

/**
 * The title row of a home page module, with the module's kind flags.
 */
public class HomepageTitleItem {
    private int id;
    private String title;
    private String description;
    private String icon;
    private String topicname;
    private boolean growthPlan;
    private boolean babyAchievement;
    private boolean bilingual;
    private boolean haveBaby;
    private boolean notHaveBaby;
    private boolean babyStir;
    private boolean best;
    private boolean favorite;
    private boolean habit;

    /**
     * isopen of a baby-stir module: 1 when switched on.
     */
    private int isOpen;

    /**
     * Takes every field except isOpen, in declaration order; the nine boolean flags are
     * positional, so swapping two of them still compiles but marks the wrong module kind.
     */
    public HomepageTitleItem(int id, String title, String description, String icon,
            String topicname, boolean growthPlan, boolean babyAchievement, boolean bilingual,
            boolean haveBaby, boolean notHaveBaby, boolean babyStir, boolean best,
            boolean favorite, boolean habit) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.topicname = topicname;
        this.growthPlan = growthPlan;
        this.babyAchievement = babyAchievement;
        this.bilingual = bilingual;
        this.haveBaby = haveBaby;
        this.notHaveBaby = notHaveBaby;
        this.babyStir = babyStir;
        this.best = best;
        this.favorite = favorite;
        this.habit = habit;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBabyAchievement() {
        return babyAchievement;
    }

    public boolean isBilingual() {
        return bilingual;
    }

    public boolean isHaveBaby() {
        return haveBaby;
    }

    public boolean isNotHaveBaby() {
        return notHaveBaby;
    }

    public boolean isBabyStir() {
        return babyStir;
    }

    public boolean isBest() {
        return best;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public int getIsOpen() {
        return isOpen;
    }

    /**
     * The constructor does not touch isOpen, so it stays at the int default 0, which reads as not
     * switched on, until this is called.
     */
    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }
}
