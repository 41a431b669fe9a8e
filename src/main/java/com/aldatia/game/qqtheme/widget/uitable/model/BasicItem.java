/*
 * Data for one row of a table-style list: a title, subtitle, title value, count, two drawable
 * references, a colour and a clickable flag. Each constructor sets a different subset of these
 * fields. Fields that are not given keep their defaults: -1 for the drawables and the colour,
 * empty strings for title, title value and subtitle, null for the count, and true for clickable.
 * Setters allow any field to change after construction.
 */
package com.aldatia.game.qqtheme.widget.uitable.model;

public class BasicItem implements IListItem{
    /**
     * Stays -1 unless a constructor whose first parameter is an int drawable, or setDrawable,
     * replaces it.
     */
    private int mDrawable = -1;
    private int mTitleDrawable = -1;
    private String mTitle = "";
    private String mTitleValue = "";
    private String mSubtitle = "";
    private int mColor = -1;
    /**
     * Unlike the other texts this field has no initial value, so it stays null unless a count
     * constructor or setCount supplies it.
     */
    private String mCount;

    /**
     * Only the two constructors that take a boolean _clickable, or setClickable, can make a row
     * unclickable.
     */
    private boolean mClickable = true;

    public BasicItem(String _title) {
        mTitle = _title;
    }

    public BasicItem(String _title, int _titleDrawable) {
        mTitle = _title;
        mTitleDrawable = _titleDrawable;
    }

    /**
     * afterTitle decides which field receives _subtitle: true stores it as the title value and
     * leaves the subtitle empty, and false does the reverse. For example, ("Size", true, "2 MB",
     * c) gives title value "2 MB" and subtitle "". _titlecolor goes into mColor, the same field
     * the other colour constructors set.
     */
    public BasicItem(String _title, boolean afterTitle, String _subtitle, int _titlecolor) {
        mTitle = _title;
        if (afterTitle) {
            mTitleValue = _subtitle;
        } else {
            mSubtitle = _subtitle;
        }

        mColor = _titlecolor;
    }

    public BasicItem(String _title, String _subtitle) {
        mTitle = _title;
        mSubtitle = _subtitle;
    }

    public BasicItem(String _title, String _subtitle, int _color) {
        mTitle = _title;
        mSubtitle = _subtitle;
        mColor = _color;
    }

    /**
     * This differs from the (String, String, int) form only in which field the third argument
     * fills: a String goes to the count and an int goes to the colour.
     */
    public BasicItem(String _title, String _subtitle, String _count) {
        mTitle = _title;
        mSubtitle = _subtitle;
        mCount = _count;
    }

    public BasicItem(String _title, String _subtitle, String _count, int _color) {
        mTitle = _title;
        mSubtitle = _subtitle;
        mCount = _count;
        mColor = _color;
    }

    public BasicItem(String _title, String _subtitle, String _count, boolean _clickable) {
        mTitle = _title;
        mSubtitle = _subtitle;
        mCount = _count;
        mClickable = _clickable;
    }

    /**
     * Unlike the (String, String, String, boolean) form, this one leaves the count null.
     */
    public BasicItem(String _title, String _subtitle, boolean _clickable) {
        mTitle = _title;
        mSubtitle = _subtitle;
        mClickable = _clickable;
    }

    public BasicItem(int _drawable, String _title, String _subtitle) {
        mDrawable = _drawable;
        mTitle = _title;
        mSubtitle = _subtitle;
    }

    public BasicItem(int _drawable, String _title, String _subtitle, int _color) {
        mDrawable = _drawable;
        mTitle = _title;
        mSubtitle = _subtitle;
        mColor = _color;
    }

    public BasicItem(int _drawable, String _title, String _subtitle, String _count) {
        mDrawable = _drawable;
        mTitle = _title;
        mSubtitle = _subtitle;
        mCount = _count;
    }

    public BasicItem(int _drawable, String _title, String _subtitle, String _count, int _color) {
        mDrawable = _drawable;
        mTitle = _title;
        mSubtitle = _subtitle;
        mColor = _color;
        mCount = _count;
    }

    public int getDrawable() {
        return mDrawable;
    }

    public void setDrawable(int drawable) {
        mDrawable = drawable;
    }

    public int getTitleDrawable() {
        return mTitleDrawable;
    }

    public void setTitleDrawable(int titleDrawable) {
        mTitleDrawable = titleDrawable;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitleValue() {
        return mTitleValue;
    }

    public void setTitleValue(String titleValue) {
        mTitleValue = titleValue;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(String summary) {
        mSubtitle = summary;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int mColor) {
        this.mColor = mColor;
    }

    /**
     * Satisfies IListItem and returns the constructor argument or the value from the last
     * setClickable call.
     */
    public boolean isClickable() {
        return mClickable;
    }

    public void setClickable(boolean mClickable) {
        this.mClickable = mClickable;
    }

    public String getCount() {
        return mCount;
    }

    public void setCount(String mCount) {
        this.mCount = mCount;
    }
}
