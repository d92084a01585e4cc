// Stand-in for Mekanism: the transmitter types and the block state property holding one.
package mekanism.common.block.states;

import java.util.Locale;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.util.IStringSerializable;

public class BlockStateTransmitter {
    public static final PropertyEnum<TransmitterType> typeProperty = PropertyEnum.func_177709_a("type", TransmitterType.class);

    public enum TransmitterType implements IStringSerializable {
        UNIVERSAL_CABLE, MECHANICAL_PIPE, PRESSURIZED_TUBE, LOGISTICAL_TRANSPORTER, THERMODYNAMIC_CONDUCTOR;

        @Override
        public String func_176610_l() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
