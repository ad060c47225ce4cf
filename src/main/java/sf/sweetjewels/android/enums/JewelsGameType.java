/*
 * Lists the two game modes, Classic and Arcade.
 */
package sf.sweetjewels.android.enums;

public enum JewelsGameType {
	Classic, Arcade;
}
