// Stand-in for JEI 4 (1.12): a value that cycles with the ticks, for animations.
package mezz.jei.api.gui;

public interface ITickTimer {
    int getValue();
}
