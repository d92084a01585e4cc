// Stand-in for MEKCeuMoreMachine: the tiered isotopic centrifuge model (drawing does nothing).
package mekceumoremachine.client.model.machine;

public class ModelTierIsotopicCentrifuge {
    public void renderTier(float size) {
    }

    public void render(float size, boolean glow) {
    }
}
