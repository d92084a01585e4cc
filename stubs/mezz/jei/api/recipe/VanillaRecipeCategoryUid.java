// Stand-in for JEI 4 (1.12): the uids of the vanilla recipe categories.
package mezz.jei.api.recipe;

public final class VanillaRecipeCategoryUid {
    public static final String SMELTING = "minecraft.smelting";
}
