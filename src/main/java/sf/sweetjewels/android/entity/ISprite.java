/*
 * Exposes a sprite's row and column on the map and sets both.
 */
package sf.sweetjewels.android.entity;

public interface ISprite {

    public int getRow();
    public int getCol();
	public void setMapPosition(int row, int col);
}
