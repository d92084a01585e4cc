// Stand-in for Mekanism: what a progress bar shows.
package mekanism.client.gui.element.progress;

public interface IProgressInfoHandler {
    double getProgress();
}
