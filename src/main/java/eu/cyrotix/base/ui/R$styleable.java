/*
 * Four groups of attribute resource ids used as styleable arrays, holding three, one, two and four
 * entries.
 */
package eu.cyrotix.base.ui;

public final class R$styleable   {
    public static final int[] attrGroupOne = { 2130903599, 2130903608, 2130904245 };
    public static final int[] attrGroupThree = { 2130903963 };
    public static final int[] attrGroupFour = { 2130903411, 2130904118 };
    public static final int[] attrGroupTwo = { 2130903642, 2130903643, 2130903644, 2130903645 };
}
