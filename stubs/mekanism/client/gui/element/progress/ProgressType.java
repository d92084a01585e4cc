// Stand-in for Mekanism: progress bar shapes.
package mekanism.client.gui.element.progress;

public enum ProgressType {
    LARGE_RIGHT, DOWN
}
