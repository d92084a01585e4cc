// Stand-in for the IC2 API: posted when an energy tile leaves the IC2 energy net.
package ic2.api.energy.event;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.common.eventhandler.Event;

public class EnergyTileUnloadEvent extends Event {
    public final TileEntity tile;

    public EnergyTileUnloadEvent(TileEntity tile) {
        this.tile = tile;
    }
}
