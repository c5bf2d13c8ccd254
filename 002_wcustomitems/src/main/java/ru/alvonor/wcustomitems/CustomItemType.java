package ru.alvonor.wcustomitems;

/**
 * The kind of a custom item.
 */
public enum CustomItemType {
    ARTIFACT,
    RUNE
}
