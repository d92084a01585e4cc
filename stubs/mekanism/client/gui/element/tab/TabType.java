// Stand-in for Mekanism: what a side tab opens.
package mekanism.client.gui.element.tab;

public interface TabType<TILE> {
    void onClick(TILE tile);

    int getYPos();
}
