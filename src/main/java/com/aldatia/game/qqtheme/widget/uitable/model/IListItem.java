/*
 * Minimal contract for a list row that can be marked clickable or not clickable.
 */
package com.aldatia.game.qqtheme.widget.uitable.model;

public interface IListItem {
    boolean isClickable();
    void setClickable(boolean clickable);
}
