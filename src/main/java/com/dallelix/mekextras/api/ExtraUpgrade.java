package com.dallelix.mekextras.api;

/**
 * The upgrades this mod adds; the name forms the Mekanism upgrade id mekanism_extras:&lt;name&gt;.
 */
public enum ExtraUpgrade {
    IONIC_MEMBRANE("ionic_membrane"),
    CREATIVE("creative");

    private final String name;

    ExtraUpgrade(String name) {
        this.name = name;
    }

    /**
     * Lower-case id part, which differs from the constant's name().
     */
    public String getName() {
        return name;
    }
}
