// Stand-in for Mekanism: its config, with the options this code reads at their defaults.
package mekanism.common.config;

public class MekanismConfig {
    private static final MekanismConfig CURRENT = new MekanismConfig();
    public final General general = new General();
    public final Client client = new Client();
    public final MekCE mekce = new MekCE();

    /**
     * Mekanism returns the server's synced config here while a client is connected and its local
     * config otherwise; this stub always returns one shared instance.
     */
    public static MekanismConfig current() {
        return CURRENT;
    }

    public static class General {
        public final BoolOption allowTransmitterAlloyUpgrade = new BoolOption(true);
        public final BoolOption allowProtection = new BoolOption(true);
    }

    public static class Client {
        public final StringArrayOption jsonSelectionBoxModIdWhitelist = new StringArrayOption(new String[]{"mekanism"});
        public final BoolOption enableSelectionWireframeRendering = new BoolOption(false);
    }

    public static class MekCE {
        public final BoolOption EnableRecyclerRecipeInJei = new BoolOption(false);
    }

    public static class BoolOption {
        private boolean value;

        BoolOption(boolean value) {
            this.value = value;
        }

        public boolean val() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }

    public static class StringArrayOption {
        private String[] value;

        StringArrayOption(String[] value) {
            this.value = value;
        }

        public String[] get() {
            return value;
        }

        public void set(String[] value) {
            this.value = value;
        }
    }
}
