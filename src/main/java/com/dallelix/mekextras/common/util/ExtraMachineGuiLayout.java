package com.dallelix.mekextras.common.util;

/**
 * Shared GUI measurements for machines whose progress-bar count is generated at runtime.
 * <p>
 * The player inventory is centered across the expanded background.
 */
public final class ExtraMachineGuiLayout {

    /**
     * Width of a one-bar GUI. Wider layouts grow past it.
     */
    public static final int BASE_WIDTH = 176;
    public static final int PROCESS_START_X = 27;
    public static final int PROCESS_SPACING = 19;

    private static final int PROCESS_RIGHT_MARGIN = 34;
    private static final int PLAYER_INVENTORY_WIDTH = 162;

    private ExtraMachineGuiLayout() {
    }

    /**
     * Returns a vanilla-friendly GUI width for the requested number of progress bars.
     */
    public static int guiWidth(int processes) {
        // Counts below 1 are treated as 1. For 4 bars the last bar sits at 27 + 3*19 = 84, and 84
        // + 34 = 118 stays under 176, so the width is 176.
        int count = Math.max(1, processes);
        int lastProcessX = PROCESS_START_X + (count - 1) * PROCESS_SPACING;
        return Math.max(BASE_WIDTH, lastProcessX + PROCESS_RIGHT_MARGIN);
    }

    public static int processX(int index) {
        // Negative indexes clamp to the first slot.
        return PROCESS_START_X + Math.max(0, index) * PROCESS_SPACING;
    }

    /**
     * The power bar sits 12 px from the right edge of the GUI.
     */
    public static int powerBarX(int processes) {
        return guiWidth(processes) - 12;
    }

    public static int inventoryX(int processes) {
        // Centres the 162-px player inventory, with at least 8 px of left margin. At width 176
        // this gives (176-162)/2 = 7, so the result is 8.
        return Math.max(8, (guiWidth(processes) - PLAYER_INVENTORY_WIDTH) / 2);
    }
}
