// Stand-in for JEI 4 (1.12): JEI's helpers for plug-ins.
package mezz.jei.api;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
