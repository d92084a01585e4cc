// Stand-in for Mekanism: chat colours; toString gives the formatting code.
package mekanism.api;

/**
 * Only some of Mekanism's colours, such as BLACK, ORANGE and YELLOW, are missing here.
 */
public enum EnumColor {
    DARK_BLUE('1'), DARK_GREEN('2'), DARK_RED('4'), PURPLE('5'), GREY('7'), INDIGO('9'), BRIGHT_GREEN('a'),
    AQUA('b'), RED('c'), PINK('d'), WHITE('f');

    private final String code;

    EnumColor(char c) {
        code = "\u00a7" + c;
    }

    @Override
    public String toString() {
        return code;
    }
}
