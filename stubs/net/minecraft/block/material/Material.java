// Stand-in for Minecraft 1.12.2: block materials (air and liquids can be replaced).
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(true), field_151576_e = new Material(false),
            field_151573_f = new Material(false), field_151586_h = new Material(true),
            field_151575_d = new Material(false);
    private final boolean replaceable;

    public Material(boolean replaceable) {
        this.replaceable = replaceable;
    }

    public boolean func_76222_j() {
        return replaceable;
    }
}
